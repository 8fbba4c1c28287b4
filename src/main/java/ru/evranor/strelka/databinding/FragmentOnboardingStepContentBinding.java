/*
 * Gives a fragment typed references to the nine views of the fragment_onboarding_step_content
 * layout, one ImageView and eight TextViews. The inflate overloads build a new view tree together
 * with its binding, and the bind overloads wrap a tree that already exists. Each route ends in a
 * ViewDataBinding helper that creates the concrete subclass. The fields are final and set once, so
 * a binding always refers to the views of its own tree.
 */
package ru.evranor.strelka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.evranor.strelka.R;

/**
 * Typed references to an onboarding step's text: picture, subtitle, message and three numbered items.
 */
public abstract class FragmentOnboardingStepContentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView item1;

  @NonNull
  public final TextView item2;

  @NonNull
  public final TextView item3;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView one;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView three;

  @NonNull
  public final TextView two;

  /**
   * Views arrive in alphabetical field order.
   */
  protected FragmentOnboardingStepContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView img, TextView item1, TextView item2, TextView item3, TextView message, TextView one, TextView subtitle, TextView three, TextView two) {
    // The superclass keeps the root view and the component; the local field count is how many
    // observable fields it tracks, and the concrete subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.message = message;
    this.one = one;
    this.subtitle = subtitle;
    this.three = three;
    this.two = two;
  }

  @NonNull
  public static FragmentOnboardingStepContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardingStepContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only lends layout
    // parameters, and a null root gives none.
    return ViewDataBinding.<FragmentOnboardingStepContentBinding>inflateInternal(inflater, R.layout.fragment_onboarding_step_content, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOnboardingStepContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardingStepContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOnboardingStepContentBinding>inflateInternal(inflater, R.layout.fragment_onboarding_step_content, null, false, component);
  }

  public static FragmentOnboardingStepContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOnboardingStepContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from this layout, since the lookup is keyed by
    // that layout id.
    return (FragmentOnboardingStepContentBinding)bind(component, view, R.layout.fragment_onboarding_step_content);
  }
}
