/*
 * Exposes the sixteen views of the fragment_deposit_return_settings layout as public final fields,
 * including this app's MoneyTransferErrorList widget, and offers static inflate and bind factories
 * that return them. A subclass finds the views and passes them to the protected constructor in its
 * declared order; the fields then stay fixed for the binding's life. Overloads without a component
 * argument forward to the deprecated ones with DataBindingUtil.getDefaultComponent(), and those
 * call into ViewDataBinding with the layout id.
 */
package ru.evranor.strelka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import ru.evranor.strelka.ui.widgets.MoneyTransferErrorList;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.evranor.strelka.R;

public abstract class FragmentDepositReturnSettingsBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox assignmentConfirmed;

  @NonNull
  public final TextView assignmentHyperlink;

  @NonNull
  public final LinearLayout bankAdditionalRequisitesLayout;

  @NonNull
  public final EditText bankNameEditText;

  @NonNull
  public final EditText bicEditText;

  @NonNull
  public final TextView bicValidatorTextView;

  @NonNull
  public final EditText clientAccountEditText;

  @NonNull
  public final TextView clientAccountValidatorTextView;

  @NonNull
  public final EditText clientFirstNameEditText;

  @NonNull
  public final EditText clientLastNameEditText;

  @NonNull
  public final EditText clientMiddleNameEditText;

  @NonNull
  public final EditText correspondentAccountEditText;

  @NonNull
  public final EditText couponEditText;

  @NonNull
  public final Button depositReturnCompleteButton;

  @NonNull
  public final LinearLayout moneyTransferErrorListLayout;

  @NonNull
  public final MoneyTransferErrorList moneyTransferErrorsListView;

  /**
   * The parameter order is the contract with the subclass, which passes views by position. Several
   * parameters share the type EditText, so swapping two of them still compiles but wires the wrong
   * views to the fields.
   */
  protected FragmentDepositReturnSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox assignmentConfirmed,
      TextView assignmentHyperlink,
      LinearLayout bankAdditionalRequisitesLayout,
      EditText bankNameEditText,
      EditText bicEditText,
      TextView bicValidatorTextView,
      EditText clientAccountEditText,
      TextView clientAccountValidatorTextView,
      EditText clientFirstNameEditText,
      EditText clientLastNameEditText,
      EditText clientMiddleNameEditText,
      EditText correspondentAccountEditText,
      EditText couponEditText,
      Button depositReturnCompleteButton,
      LinearLayout moneyTransferErrorListLayout,
      MoneyTransferErrorList moneyTransferErrorsListView) {
    // _localFieldCount sizes the parent's list of observed fields; with no observable variables,
    // the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.assignmentConfirmed = assignmentConfirmed;
    this.assignmentHyperlink = assignmentHyperlink;
    this.bankAdditionalRequisitesLayout = bankAdditionalRequisitesLayout;
    this.bankNameEditText = bankNameEditText;
    this.bicEditText = bicEditText;
    this.bicValidatorTextView = bicValidatorTextView;
    this.clientAccountEditText = clientAccountEditText;
    this.clientAccountValidatorTextView = clientAccountValidatorTextView;
    this.clientFirstNameEditText = clientFirstNameEditText;
    this.clientLastNameEditText = clientLastNameEditText;
    this.clientMiddleNameEditText = clientMiddleNameEditText;
    this.correspondentAccountEditText = correspondentAccountEditText;
    this.couponEditText = couponEditText;
    this.depositReturnCompleteButton = depositReturnCompleteButton;
    this.moneyTransferErrorListLayout = moneyTransferErrorListLayout;
    this.moneyTransferErrorsListView = moneyTransferErrorsListView;
  }

  @NonNull
  public static FragmentDepositReturnSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives the new tree its layout params and, when attachToRoot is true, becomes its
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDepositReturnSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil, which picks the binding class
    // registered for this layout id; the result is returned as this type.
    return ViewDataBinding.<FragmentDepositReturnSettingsBinding>inflateInternal(inflater, R.layout.fragment_deposit_return_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDepositReturnSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDepositReturnSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and attachToRoot false, so the caller must add the root
    // view itself.
    return ViewDataBinding.<FragmentDepositReturnSettingsBinding>inflateInternal(inflater, R.layout.fragment_deposit_return_settings, null, false, component);
  }

  public static FragmentDepositReturnSettingsBinding bind(@NonNull View view) {
    // Builds a binding over an existing view tree rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDepositReturnSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is matched against this layout id, and the cast holds only when view is the root of
    // a fragment_deposit_return_settings tree.
    return (FragmentDepositReturnSettingsBinding)bind(component, view, R.layout.fragment_deposit_return_settings);
  }
}
