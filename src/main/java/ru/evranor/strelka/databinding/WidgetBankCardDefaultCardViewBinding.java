/*
 * Gives typed access to the switch in the widget_bank_card_default_card_view layout. The inflate
 * overloads build the views from that layout, and the bind overloads wrap views that are already
 * inflated. All of them end in the parent's inflateInternal or bind with that layout id, using
 * DataBindingUtil's default component when none is given.
 */
package ru.evranor.strelka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.SwitchCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.evranor.strelka.R;

public abstract class WidgetBankCardDefaultCardViewBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat swDefault;

  protected WidgetBankCardDefaultCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat swDefault) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swDefault = swDefault;
  }

  @NonNull
  public static WidgetBankCardDefaultCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetBankCardDefaultCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the new layout is added to root; with false,
    // root only supplies layout parameters and the caller attaches the view.
    return ViewDataBinding.<WidgetBankCardDefaultCardViewBinding>inflateInternal(inflater, R.layout.widget_bank_card_default_card_view, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetBankCardDefaultCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetBankCardDefaultCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the returned tree has no parent and the caller must add it
    // to a hierarchy.
    return ViewDataBinding.<WidgetBankCardDefaultCardViewBinding>inflateInternal(inflater, R.layout.widget_bank_card_default_card_view, null, false, component);
  }

  public static WidgetBankCardDefaultCardViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetBankCardDefaultCardViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (WidgetBankCardDefaultCardViewBinding)bind(component, view, R.layout.widget_bank_card_default_card_view);
  }
}
