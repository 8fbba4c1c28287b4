/*
 * Holds final references to the onboarding step layout: seven plain views and stepContent, which
 * is a nested binding for an included layout rather than a View. The inflate overloads go through
 * inflateInternal with R.layout.fragment_onboarding_step, and the bind overloads through bind with
 * the same id. Each casts the result to this type, and the forms without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package ru.evranor.strelka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.evranor.strelka.R;

/**
 * Typed references to an onboarding step: the card picture's views and the included step content.
 */
public abstract class FragmentOnboardingStepBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View border;

  @NonNull
  public final LinearLayout label;

  @NonNull
  public final ImageView labelIcon;

  @NonNull
  public final ImageView nfcIcon;

  @NonNull
  public final TextView number;

  @NonNull
  public final ImageView overflow;

  @NonNull
  public final TextView overflowStatus;

  /**
   * This field is a binding, not a view: its root and its fields belong to the included layout,
   * and the concrete subclass runs its pending bindings whenever this binding executes.
   */
  @NonNull
  public final FragmentOnboardingStepContentBinding stepContent;

  /**
   * Views arrive in alphabetical field order.
   */
  protected FragmentOnboardingStepBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View border, LinearLayout label, ImageView labelIcon, ImageView nfcIcon, TextView number, ImageView overflow, TextView overflowStatus, FragmentOnboardingStepContentBinding stepContent) {
    // _localFieldCount is the number of observed fields given to ViewDataBinding; the concrete
    // subclass passes 0. All eight fields are final and set only here.
    super(_bindingComponent, _root, _localFieldCount);
    this.border = border;
    this.label = label;
    this.labelIcon = labelIcon;
    this.nfcIcon = nfcIcon;
    this.number = number;
    this.overflow = overflow;
    this.overflowStatus = overflowStatus;
    this.stepContent = stepContent;
  }

  @NonNull
  public static FragmentOnboardingStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardingStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater.inflate, root supplies layout parameters and takes the view only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentOnboardingStepBinding>inflateInternal(inflater, R.layout.fragment_onboarding_step, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOnboardingStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardingStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the result has no container layout parameters.
    return ViewDataBinding.<FragmentOnboardingStepBinding>inflateInternal(inflater, R.layout.fragment_onboarding_step, null, false, component);
  }

  public static FragmentOnboardingStepBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOnboardingStepBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated step view, including its include, without inflating anything.
    return (FragmentOnboardingStepBinding)bind(component, view, R.layout.fragment_onboarding_step);
  }
}
