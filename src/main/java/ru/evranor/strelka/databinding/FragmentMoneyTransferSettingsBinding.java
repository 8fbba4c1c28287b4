/*
 * Exposes the views of fragment_money_transfer_settings as typed final fields, for code that
 * drives this transfer settings screen. Callers obtain an instance through the static inflate or
 * bind methods. The overloads lacking a component read DataBindingUtil's default and pass it to
 * the deprecated variants, which hand this layout's id to ViewDataBinding. Wiring the fields to
 * actual views is left to a subclass, through the protected constructor.
 */
package ru.evranor.strelka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.evranor.strelka.R;
import ru.evranor.strelka.ui.widgets.MoneyTransferErrorList;
import ru.evranor.strelka.ui.widgets.SameSelectActSpinner;

public abstract class FragmentMoneyTransferSettingsBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox assignmentConfirmed;

  @NonNull
  public final LinearLayout assignmentConfirmedWrapper;

  @NonNull
  public final TextView assignmentHyperlink;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button changeCardButton;

  /**
   * changeCardSpinner and targetCardSpinner both use the app's SameSelectActSpinner class, so the
   * views at those ids must be of that class for the subclass's casts to succeed.
   */
  @NonNull
  public final SameSelectActSpinner changeCardSpinner;

  @NonNull
  public final Button completeTransferButton;

  @NonNull
  public final LinearLayout moneyTransferCancelLayout;

  @NonNull
  public final TextView moneyTransferCancelSummaryTextView;

  @NonNull
  public final LinearLayout moneyTransferErrorListLayout;

  @NonNull
  public final MoneyTransferErrorList moneyTransferErrorsListView;

  @NonNull
  public final LinearLayout moneyTransferMainLayout;

  @NonNull
  public final RadioButton moneyTransferReasonBroken;

  @NonNull
  public final RadioButton moneyTransferReasonLost;

  @NonNull
  public final RadioGroup moneyTransferReasonRadioGroup;

  @NonNull
  public final RadioButton moneyTransferReasonRefused;

  @NonNull
  public final LinearLayout paymentSourceMakePaymentHolder;

  @NonNull
  public final Button planTransferButton;

  @NonNull
  public final SameSelectActSpinner targetCardSpinner;

  /**
   * Arguments follow the fields' alphabetical order, not layout order; four Button arguments and
   * several LinearLayout ones share types, so a misordered call still compiles but binds the wrong
   * view to a field.
   */
  protected FragmentMoneyTransferSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox assignmentConfirmed, LinearLayout assignmentConfirmedWrapper,
      TextView assignmentHyperlink, Button cancelButton, Button changeCardButton,
      SameSelectActSpinner changeCardSpinner, Button completeTransferButton,
      LinearLayout moneyTransferCancelLayout, TextView moneyTransferCancelSummaryTextView,
      LinearLayout moneyTransferErrorListLayout, MoneyTransferErrorList moneyTransferErrorsListView,
      LinearLayout moneyTransferMainLayout, RadioButton moneyTransferReasonBroken,
      RadioButton moneyTransferReasonLost, RadioGroup moneyTransferReasonRadioGroup,
      RadioButton moneyTransferReasonRefused, LinearLayout paymentSourceMakePaymentHolder,
      Button planTransferButton, SameSelectActSpinner targetCardSpinner) {
    // The subclass passes 0, so no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.assignmentConfirmed = assignmentConfirmed;
    this.assignmentConfirmedWrapper = assignmentConfirmedWrapper;
    this.assignmentHyperlink = assignmentHyperlink;
    this.cancelButton = cancelButton;
    this.changeCardButton = changeCardButton;
    this.changeCardSpinner = changeCardSpinner;
    this.completeTransferButton = completeTransferButton;
    this.moneyTransferCancelLayout = moneyTransferCancelLayout;
    this.moneyTransferCancelSummaryTextView = moneyTransferCancelSummaryTextView;
    this.moneyTransferErrorListLayout = moneyTransferErrorListLayout;
    this.moneyTransferErrorsListView = moneyTransferErrorsListView;
    this.moneyTransferMainLayout = moneyTransferMainLayout;
    this.moneyTransferReasonBroken = moneyTransferReasonBroken;
    this.moneyTransferReasonLost = moneyTransferReasonLost;
    this.moneyTransferReasonRadioGroup = moneyTransferReasonRadioGroup;
    this.moneyTransferReasonRefused = moneyTransferReasonRefused;
    this.paymentSourceMakePaymentHolder = paymentSourceMakePaymentHolder;
    this.planTransferButton = planTransferButton;
    this.targetCardSpinner = targetCardSpinner;
  }

  @NonNull
  public static FragmentMoneyTransferSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes DataBindingUtil's default component, which is null unless one was set, and forwards to
    // the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMoneyTransferSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_money_transfer_settings under the given parent,
    // attaching it only if attachToRoot is true, and returns the binding made for the new root.
    return ViewDataBinding.<FragmentMoneyTransferSettingsBinding>inflateInternal(inflater, R.layout.fragment_money_transfer_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMoneyTransferSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards the default component to the two-argument form, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMoneyTransferSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the caller has to add the returned root view to a
    // container itself.
    return ViewDataBinding.<FragmentMoneyTransferSettingsBinding>inflateInternal(inflater, R.layout.fragment_money_transfer_settings, null, false, component);
  }

  public static FragmentMoneyTransferSettingsBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentMoneyTransferSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the view's binding as a ViewDataBinding for this layout id; the
    // cast narrows it to this class.
    return (FragmentMoneyTransferSettingsBinding)bind(component, view, R.layout.fragment_money_transfer_settings);
  }
}
