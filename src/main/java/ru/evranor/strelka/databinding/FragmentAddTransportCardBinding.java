/*
 * Holds the five views of fragment_add_transport_card that code addresses directly: a ViewPager, a
 * TabLayout, a FrameLayout, a TextView and an AspectRatioImageView. Two inflate paths create the
 * layout, with or without a parent, and two bind paths wrap an existing tree. All four paths end
 * in ViewDataBinding with R.layout.fragment_add_transport_card. The concrete subclass returned for
 * that layout id fills the public final fields through the protected constructor.
 */
package ru.evranor.strelka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import ru.evranor.strelka.R;
import ru.evranor.strelka.ui.widgets.AspectRatioImageView;

public abstract class FragmentAddTransportCardBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager addCardViewPager;

  @NonNull
  public final FrameLayout arrowImage;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final TabLayout selectCardTypeTabView;

  @NonNull
  public final AspectRatioImageView titleBackgroundImageView;

  /**
   * Parameters are ordered alphabetically by field name. Unlike the sibling bindings, every type
   * differs here, so a misordered subclass fails to compile.
   */
  protected FragmentAddTransportCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewPager addCardViewPager, FrameLayout arrowImage, TextView cardNumber,
      TabLayout selectCardTypeTabView, AspectRatioImageView titleBackgroundImageView) {
    // Must run first: the superclass keeps the root and the local field count before any view is
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.addCardViewPager = addCardViewPager;
    this.arrowImage = arrowImage;
    this.cardNumber = cardNumber;
    this.selectCardTypeTabView = selectCardTypeTabView;
    this.titleBackgroundImageView = titleBackgroundImageView;
  }

  @NonNull
  public static FragmentAddTransportCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot true the new tree joins that parent, yet the binding wraps
    // the tree's own root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddTransportCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is passed through unchanged to ViewDataBinding.inflateInternal, which
    // inflates the layout and builds the binding registered for its id.
    return ViewDataBinding.<FragmentAddTransportCardBinding>inflateInternal(inflater, R.layout.fragment_add_transport_card, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddTransportCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and, through the overload below, no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddTransportCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the returned root is detached and has no parent layout
    // parameters.
    return ViewDataBinding.<FragmentAddTransportCardBinding>inflateInternal(inflater, R.layout.fragment_add_transport_card, null, false, component);
  }

  public static FragmentAddTransportCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddTransportCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The tree passed in must have come from fragment_add_transport_card, since the binding class
    // is chosen by that layout id and then cast.
    return (FragmentAddTransportCardBinding)bind(component, view, R.layout.fragment_add_transport_card);
  }
}
