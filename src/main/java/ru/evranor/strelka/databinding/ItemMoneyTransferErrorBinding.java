/*
 * Holds a single typed reference, the error text view of item_money_transfer_error, and offers
 * static factories that inflate that layout or wrap a view already inflated from it. The inflate
 * overloads end in ViewDataBinding.inflateInternal and the bind overloads in ViewDataBinding.bind,
 * each passing the layout id, so the data binding mapper chooses the concrete subclass returned.
 * There are no bindable variables; callers set the error text on moneyTransferErrorText
 * themselves.
 */
package ru.evranor.strelka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.evranor.strelka.R;

public abstract class ItemMoneyTransferErrorBinding extends ViewDataBinding {
  @NonNull
  public final TextView moneyTransferErrorText;

  protected ItemMoneyTransferErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView moneyTransferErrorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moneyTransferErrorText = moneyTransferErrorText;
  }

  @NonNull
  public static ItemMoneyTransferErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Relies on DataBindingUtil's default component, which is null unless one was registered with
    // setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMoneyTransferErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMoneyTransferErrorBinding>inflateInternal(inflater, R.layout.item_money_transfer_error, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMoneyTransferErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMoneyTransferErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMoneyTransferErrorBinding>inflateInternal(inflater, R.layout.item_money_transfer_error, null, false, component);
  }

  public static ItemMoneyTransferErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMoneyTransferErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind is typed to the base class.
    return (ItemMoneyTransferErrorBinding)bind(component, view, R.layout.item_money_transfer_error);
  }
}
