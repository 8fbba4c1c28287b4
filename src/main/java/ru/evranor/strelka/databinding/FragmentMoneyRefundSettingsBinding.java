/*
 * Gives typed, final access to the views of the fragment_money_refund_settings layout, so callers
 * reach each widget through a field instead of looking it up by id. The static inflate and bind
 * methods are the entry points. The overloads without a component fetch DataBindingUtil's default
 * one and forward it to the Object-taking variants, which call into ViewDataBinding with this
 * layout's resource id. This abstract class only stores the view references; a subclass supplies
 * them through the protected constructor and handles rebinding.
 */
package ru.evranor.strelka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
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

public abstract class FragmentMoneyRefundSettingsBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox assignmentConfirmed;

  @NonNull
  public final LinearLayout assignmentConfirmedWrapper;

  @NonNull
  public final TextView assignmentHyperlink;

  @NonNull
  public final LinearLayout bankAdditionalRequisitesChangeLayout;

  @NonNull
  public final LinearLayout bankAdditionalRequisitesLayout;

  @NonNull
  public final EditText bankNameChangeEditText;

  @NonNull
  public final EditText bankNameEditText;

  @NonNull
  public final EditText bicChangeEditText;

  @NonNull
  public final TextView bicChangeValidatorTextView;

  @NonNull
  public final EditText bicEditText;

  @NonNull
  public final TextView bicValidatorTextView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final LinearLayout cancelMoneyRefundLinearLayout;

  @NonNull
  public final EditText clientAccountChangeEditText;

  @NonNull
  public final TextView clientAccountChangeValidatorTextView;

  @NonNull
  public final EditText clientAccountEditText;

  @NonNull
  public final TextView clientAccountValidatorTextView;

  @NonNull
  public final LinearLayout completeMoneyRefundLinearLayout;

  @NonNull
  public final Button completeRefundButton;

  @NonNull
  public final EditText correspondentAccountChangeEditText;

  @NonNull
  public final EditText correspondentAccountEditText;

  @NonNull
  public final LinearLayout moneyRefundBankErrorMessage;

  @NonNull
  public final LinearLayout moneyTransferCancelLayout;

  @NonNull
  public final TextView moneyTransferCancelSummaryTextView;

  @NonNull
  public final LinearLayout moneyTransferErrorListLayout;

  /**
   * Typed as the app's own MoneyTransferErrorList widget rather than a platform view, so the view
   * at this id in the layout must be of that class or the subclass's cast to it fails with a
   * ClassCastException.
   */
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
  public final Button planRefundButton;

  @NonNull
  public final Button updateRefundButton;

  /**
   * The view parameters come in the same alphabetical order as the fields, not in layout order,
   * and a subclass must pass them in exactly this order; many of them share a type (several
   * EditText, LinearLayout and TextView arguments), so a swapped pair still compiles but wires the
   * wrong view to a field.
   */
  protected FragmentMoneyRefundSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox assignmentConfirmed, LinearLayout assignmentConfirmedWrapper,
      TextView assignmentHyperlink, LinearLayout bankAdditionalRequisitesChangeLayout,
      LinearLayout bankAdditionalRequisitesLayout, EditText bankNameChangeEditText,
      EditText bankNameEditText, EditText bicChangeEditText,
      TextView bicChangeValidatorTextView, EditText bicEditText, TextView bicValidatorTextView,
      Button cancelButton, LinearLayout cancelMoneyRefundLinearLayout,
      EditText clientAccountChangeEditText, TextView clientAccountChangeValidatorTextView,
      EditText clientAccountEditText, TextView clientAccountValidatorTextView,
      LinearLayout completeMoneyRefundLinearLayout, Button completeRefundButton,
      EditText correspondentAccountChangeEditText, EditText correspondentAccountEditText,
      LinearLayout moneyRefundBankErrorMessage, LinearLayout moneyTransferCancelLayout,
      TextView moneyTransferCancelSummaryTextView, LinearLayout moneyTransferErrorListLayout,
      MoneyTransferErrorList moneyTransferErrorsListView, LinearLayout moneyTransferMainLayout,
      RadioButton moneyTransferReasonBroken, RadioButton moneyTransferReasonLost,
      RadioGroup moneyTransferReasonRadioGroup, RadioButton moneyTransferReasonRefused,
      Button planRefundButton, Button updateRefundButton) {
    // _localFieldCount tells ViewDataBinding how many observable fields this binding tracks; the
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.assignmentConfirmed = assignmentConfirmed;
    this.assignmentConfirmedWrapper = assignmentConfirmedWrapper;
    this.assignmentHyperlink = assignmentHyperlink;
    this.bankAdditionalRequisitesChangeLayout = bankAdditionalRequisitesChangeLayout;
    this.bankAdditionalRequisitesLayout = bankAdditionalRequisitesLayout;
    this.bankNameChangeEditText = bankNameChangeEditText;
    this.bankNameEditText = bankNameEditText;
    this.bicChangeEditText = bicChangeEditText;
    this.bicChangeValidatorTextView = bicChangeValidatorTextView;
    this.bicEditText = bicEditText;
    this.bicValidatorTextView = bicValidatorTextView;
    this.cancelButton = cancelButton;
    this.cancelMoneyRefundLinearLayout = cancelMoneyRefundLinearLayout;
    this.clientAccountChangeEditText = clientAccountChangeEditText;
    this.clientAccountChangeValidatorTextView = clientAccountChangeValidatorTextView;
    this.clientAccountEditText = clientAccountEditText;
    this.clientAccountValidatorTextView = clientAccountValidatorTextView;
    this.completeMoneyRefundLinearLayout = completeMoneyRefundLinearLayout;
    this.completeRefundButton = completeRefundButton;
    this.correspondentAccountChangeEditText = correspondentAccountChangeEditText;
    this.correspondentAccountEditText = correspondentAccountEditText;
    this.moneyRefundBankErrorMessage = moneyRefundBankErrorMessage;
    this.moneyTransferCancelLayout = moneyTransferCancelLayout;
    this.moneyTransferCancelSummaryTextView = moneyTransferCancelSummaryTextView;
    this.moneyTransferErrorListLayout = moneyTransferErrorListLayout;
    this.moneyTransferErrorsListView = moneyTransferErrorsListView;
    this.moneyTransferMainLayout = moneyTransferMainLayout;
    this.moneyTransferReasonBroken = moneyTransferReasonBroken;
    this.moneyTransferReasonLost = moneyTransferReasonLost;
    this.moneyTransferReasonRadioGroup = moneyTransferReasonRadioGroup;
    this.moneyTransferReasonRefused = moneyTransferReasonRefused;
    this.planRefundButton = planRefundButton;
    this.updateRefundButton = updateRefundButton;
  }

  @NonNull
  public static FragmentMoneyRefundSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever DataBindingUtil holds as its default component, which is null unless one was
    // set there, and inflates through the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMoneyRefundSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_money_refund_settings under the given parent,
    // honouring the attach flag, and returns the binding created for the inflated root view.
    return ViewDataBinding.<FragmentMoneyRefundSettingsBinding>inflateInternal(inflater, R.layout.fragment_money_refund_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMoneyRefundSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component; the two-argument form below inflates with no parent
    // and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMoneyRefundSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated tree standalone: the caller must
    // add the root view to a container itself, and the root's layout_ attributes get no parent to
    // be resolved against.
    return ViewDataBinding.<FragmentMoneyRefundSettingsBinding>inflateInternal(inflater, R.layout.fragment_money_refund_settings, null, false, component);
  }

  public static FragmentMoneyRefundSettingsBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentMoneyRefundSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind finds or creates the binding for this view under this layout id and
    // returns it as a plain ViewDataBinding, so the cast is what narrows it to this class.
    return (FragmentMoneyRefundSettingsBinding)bind(component, view, R.layout.fragment_money_refund_settings);
  }
}
