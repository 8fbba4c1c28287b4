/*
 * Gives typed access to the error-list widget of the dialog_money_transfer_errors layout and to
 * the static entry points that produce a binding for it. The inflate overloads build a new view
 * tree, while bind wraps a tree that already exists. Overloads without a component argument
 * forward to the deprecated ones, passing DataBindingUtil's default component. Every path ends in
 * the library's inflateInternal or bind, which create the generated subclass registered for this
 * layout id, because this type is abstract.
 */
package ru.evranor.strelka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import ru.evranor.strelka.ui.widgets.MoneyTransferErrorList;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.evranor.strelka.R;

public abstract class DialogMoneyTransferErrorsBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the view the subclass mapped, and never reassigned.
   */
  @NonNull
  public final MoneyTransferErrorList moneyTransferErrorsListView;

  protected DialogMoneyTransferErrorsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MoneyTransferErrorList moneyTransferErrorsListView) {
    // The parent keeps the component and root; the local-field count tells it how many observables
    // the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.moneyTransferErrorsListView = moneyTransferErrorsListView;
  }

  @NonNull
  public static DialogMoneyTransferErrorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shortcut that supplies the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMoneyTransferErrorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root; when false, root only
    // supplies layout parameters for the new root view.
    return ViewDataBinding.<DialogMoneyTransferErrorsBinding>inflateInternal(inflater, R.layout.dialog_money_transfer_errors, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMoneyTransferErrorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMoneyTransferErrorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller must add the returned root
    // to a container itself.
    return ViewDataBinding.<DialogMoneyTransferErrorsBinding>inflateInternal(inflater, R.layout.dialog_money_transfer_errors, null, false, component);
  }

  public static DialogMoneyTransferErrorsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMoneyTransferErrorsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the runtime returning the subclass mapped to this layout id.
    return (DialogMoneyTransferErrorsBinding)bind(component, view, R.layout.dialog_money_transfer_errors);
  }
}
