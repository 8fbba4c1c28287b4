/*
 * Holds typed references to the ViewPager2 and the LinearLayout point container of the
 * widget_bank_cards_selector layout, assigned once in the constructor. The inflate overloads build
 * views from that layout through inflateInternal, and the bind overloads wrap an inflated tree
 * through the parent's bind. Each falls back to DataBindingUtil's default component when none is
 * passed.
 */
package ru.evranor.strelka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.evranor.strelka.R;

public abstract class WidgetBankCardsSelectorBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final LinearLayout pointContainerView;

  /**
   * Parameters follow alphabetical field order, which here matches the slot order 1 and 2.
   */
  protected WidgetBankCardsSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 pager,
      LinearLayout pointContainerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
    this.pointContainerView = pointContainerView;
  }

  @NonNull
  public static WidgetBankCardsSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetBankCardsSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true with a non-null root adds the layout to root; false leaves it unattached.
    return ViewDataBinding.<WidgetBankCardsSelectorBinding>inflateInternal(inflater, R.layout.widget_bank_cards_selector, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetBankCardsSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetBankCardsSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the caller attaches the returned tree.
    return ViewDataBinding.<WidgetBankCardsSelectorBinding>inflateInternal(inflater, R.layout.widget_bank_cards_selector, null, false, component);
  }

  public static WidgetBankCardsSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetBankCardsSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the parent's ViewDataBinding result to this class.
    return (WidgetBankCardsSelectorBinding)bind(component, view, R.layout.widget_bank_cards_selector);
  }
}
