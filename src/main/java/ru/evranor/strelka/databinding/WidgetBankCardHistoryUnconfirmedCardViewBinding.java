/*
 * Holds typed references to the confirm button and the MaskedEditText of the
 * widget_bank_card_history_unconfirmed_card_view layout, each assigned once in the constructor.
 * Inflation always runs through inflateInternal with that layout id, and binding an existing tree
 * runs through the parent's bind. Overloads without a component pass DataBindingUtil's default
 * one.
 */
package ru.evranor.strelka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import ru.evranor.strelka.ui.widgets.bankcards.MaskedEditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.evranor.strelka.R;

public abstract class WidgetBankCardHistoryUnconfirmedCardViewBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final MaskedEditText digits;

  /**
   * Arguments come in alphabetical field order, so btnConfirm precedes digits even though the
   * layout maps digits to slot 1 and btnConfirm to slot 2.
   */
  protected WidgetBankCardHistoryUnconfirmedCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm,
      MaskedEditText digits) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.digits = digits;
  }

  @NonNull
  public static WidgetBankCardHistoryUnconfirmedCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetBankCardHistoryUnconfirmedCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the layout is added to root; otherwise root at
    // most supplies layout parameters.
    return ViewDataBinding.<WidgetBankCardHistoryUnconfirmedCardViewBinding>inflateInternal(inflater, R.layout.widget_bank_card_history_unconfirmed_card_view, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetBankCardHistoryUnconfirmedCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetBankCardHistoryUnconfirmedCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false leave the returned tree unattached.
    return ViewDataBinding.<WidgetBankCardHistoryUnconfirmedCardViewBinding>inflateInternal(inflater, R.layout.widget_bank_card_history_unconfirmed_card_view, null, false, component);
  }

  public static WidgetBankCardHistoryUnconfirmedCardViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetBankCardHistoryUnconfirmedCardViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The parent's bind is typed to ViewDataBinding, so the result is cast to this class.
    return (WidgetBankCardHistoryUnconfirmedCardViewBinding)bind(component, view, R.layout.widget_bank_card_history_unconfirmed_card_view);
  }
}
