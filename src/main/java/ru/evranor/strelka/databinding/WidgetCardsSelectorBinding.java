/*
 * Same view set as the bank cards selector, but tied to widget_cards_selector. The four-argument
 * inflate and the two-argument bind do the work through the parent's inflateInternal and bind with
 * that layout id. The other overloads forward with DataBindingUtil's default component.
 */
package ru.evranor.strelka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import ru.evranor.strelka.R;

/**
 * Typed references to the card selector: the card pager and the page points under it.
 */
public abstract class WidgetCardsSelectorBinding extends ViewDataBinding {
  /**
   * Filled from mapping slot 1 by the Impl subclass.
   */
  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final LinearLayout pointContainerView;

  /**
   * Views arrive in alphabetical field order.
   */
  protected WidgetCardsSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 pager, LinearLayout pointContainerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
    this.pointContainerView = pointContainerView;
  }

  @NonNull
  public static WidgetCardsSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetCardsSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A true attachToRoot with a non-null root adds the layout to root; with false the caller
    // attaches it and root only supplies layout parameters.
    return ViewDataBinding.<WidgetCardsSelectorBinding>inflateInternal(inflater, R.layout.widget_cards_selector, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetCardsSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the null-root overload, so the result has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetCardsSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WidgetCardsSelectorBinding>inflateInternal(inflater, R.layout.widget_cards_selector, null, false, component);
  }

  public static WidgetCardsSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetCardsSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    // The parent's bind returns a ViewDataBinding, so the result is cast to this class.
    return (WidgetCardsSelectorBinding)bind(component, view, R.layout.widget_cards_selector);
  }
}
