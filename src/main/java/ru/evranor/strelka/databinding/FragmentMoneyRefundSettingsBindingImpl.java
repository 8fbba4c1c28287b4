/*
 * Wires concrete views into the refund settings binding. A static table gives each view id in the
 * layout a slot number, mapBindings fills a 34-entry array from the root by that table, and the
 * private constructor hands the entries to the parent's constructor by slot. No variables or
 * observable fields are handled, so the binding cycle comes down to one dirty flag. The
 * constructor sets it through invalidateAll, which schedules a pass; executeBindings clears it;
 * hasPendingBindings reports it. The flag is read and written only under the instance's lock.
 */
package ru.evranor.strelka.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.evranor.strelka.R;

public class FragmentMoneyRefundSettingsBindingImpl extends FragmentMoneyRefundSettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are R.id values and values are slots in the array built by mapBindings; slot 0
        // holds the root ScrollView, so numbering starts at 1. For example,
        // R.id.moneyTransferReason_Lost maps to 6, and bindings[6] is what the constructor passes
        // as moneyTransferReasonLost.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.moneyTransferErrorListLayout, 1);
        sViewsWithIds.put(R.id.moneyTransferErrorsListView, 2);
        sViewsWithIds.put(R.id.moneyRefundBankErrorMessage, 3);
        sViewsWithIds.put(R.id.moneyTransferMainLayout, 4);
        sViewsWithIds.put(R.id.moneyTransferReasonRadioGroup, 5);
        sViewsWithIds.put(R.id.moneyTransferReason_Lost, 6);
        sViewsWithIds.put(R.id.moneyTransferReason_Refused, 7);
        sViewsWithIds.put(R.id.moneyTransferReason_Broken, 8);
        sViewsWithIds.put(R.id.bicEditText, 9);
        sViewsWithIds.put(R.id.bicValidatorTextView, 10);
        sViewsWithIds.put(R.id.bankAdditionalRequisitesLayout, 11);
        sViewsWithIds.put(R.id.bankNameEditText, 12);
        sViewsWithIds.put(R.id.correspondentAccountEditText, 13);
        sViewsWithIds.put(R.id.clientAccountEditText, 14);
        sViewsWithIds.put(R.id.clientAccountValidatorTextView, 15);
        sViewsWithIds.put(R.id.assignmentConfirmedWrapper, 16);
        sViewsWithIds.put(R.id.assignmentConfirmed, 17);
        sViewsWithIds.put(R.id.assignmentHyperlink, 18);
        sViewsWithIds.put(R.id.planRefundButton, 19);
        sViewsWithIds.put(R.id.moneyTransferCancelLayout, 20);
        sViewsWithIds.put(R.id.completeMoneyRefundLinearLayout, 21);
        sViewsWithIds.put(R.id.moneyTransferCancelSummaryTextView, 22);
        sViewsWithIds.put(R.id.completeRefundButton, 23);
        sViewsWithIds.put(R.id.bicChangeEditText, 24);
        sViewsWithIds.put(R.id.bicChangeValidatorTextView, 25);
        sViewsWithIds.put(R.id.bankAdditionalRequisitesChangeLayout, 26);
        sViewsWithIds.put(R.id.bankNameChangeEditText, 27);
        sViewsWithIds.put(R.id.correspondentAccountChangeEditText, 28);
        sViewsWithIds.put(R.id.clientAccountChangeEditText, 29);
        sViewsWithIds.put(R.id.clientAccountChangeValidatorTextView, 30);
        sViewsWithIds.put(R.id.updateRefundButton, 31);
        sViewsWithIds.put(R.id.cancelMoneyRefundLinearLayout, 32);
        sViewsWithIds.put(R.id.cancelButton, 33);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentMoneyRefundSettingsBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 is one more than the highest slot, 33, so the array covers slots 0 to 33; adding an
        // id to the table needs this count raised with it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private FragmentMoneyRefundSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The leading 0 registers no observable fields. Each entry is picked by slot and cast to
        // the type the parent expects, in the parent's alphabetical parameter order. A view of
        // another class at an id fails its cast here with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.EditText) bindings[27]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.Button) bindings[33]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.EditText) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.EditText) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.Button) bindings[23]
            , (android.widget.EditText) bindings[28]
            , (android.widget.EditText) bindings[13]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[1]
            , (ru.evranor.strelka.ui.widgets.MoneyTransferErrorList) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioGroup) bindings[5]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.Button) bindings[19]
            , (android.widget.Button) bindings[31]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the layout marker tag that mapBindings read on the root; setRootTag then stores
        // this binding on the root, so later bind calls can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts with every bit set, and its initializer has already run here because
        // instance initializers execute right after the parent constructor returns; invalidateAll
        // overwrites it with 1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind asks ViewDataBinding to schedule a pass that ends in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Reports success for every variable id without storing anything.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, no change notice can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply to views, so a pass only clears the flag, and
            // hasPendingBindings then returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
