/*
 * Wires the transfer settings views into the abstract binding. A static table assigns each view id
 * a slot, mapBindings collects the views from the root into a 20-entry array, and the private
 * constructor passes those entries to the parent by slot. Binding has no expressions, so it comes
 * down to a lock-guarded dirty flag, set by invalidateAll and cleared by executeBindings.
 */
package ru.evranor.strelka.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.evranor.strelka.R;

public class FragmentMoneyTransferSettingsBindingImpl extends FragmentMoneyTransferSettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each R.id to its slot in the bindings array, leaving slot 0 for the root
        // ScrollView; R.id.targetCardSpinner, for instance, maps to 9, and bindings[9] becomes the
        // parent's last argument, targetCardSpinner.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.moneyTransferErrorListLayout, 1);
        sViewsWithIds.put(R.id.moneyTransferErrorsListView, 2);
        sViewsWithIds.put(R.id.moneyTransferMainLayout, 3);
        sViewsWithIds.put(R.id.moneyTransferReasonRadioGroup, 4);
        sViewsWithIds.put(R.id.moneyTransferReason_Lost, 5);
        sViewsWithIds.put(R.id.moneyTransferReason_Refused, 6);
        sViewsWithIds.put(R.id.moneyTransferReason_Broken, 7);
        sViewsWithIds.put(R.id.paymentSourceMakePaymentHolder, 8);
        sViewsWithIds.put(R.id.targetCardSpinner, 9);
        sViewsWithIds.put(R.id.assignmentConfirmedWrapper, 10);
        sViewsWithIds.put(R.id.assignmentConfirmed, 11);
        sViewsWithIds.put(R.id.assignmentHyperlink, 12);
        sViewsWithIds.put(R.id.planTransferButton, 13);
        sViewsWithIds.put(R.id.moneyTransferCancelLayout, 14);
        sViewsWithIds.put(R.id.moneyTransferCancelSummaryTextView, 15);
        sViewsWithIds.put(R.id.completeTransferButton, 16);
        sViewsWithIds.put(R.id.changeCardSpinner, 17);
        sViewsWithIds.put(R.id.changeCardButton, 18);
        sViewsWithIds.put(R.id.cancelButton, 19);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentMoneyTransferSettingsBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is one more than the highest slot, 19, so the array spans slots 0 to 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentMoneyTransferSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Entries are cast to the parent's parameter types in its alphabetical order; a view of
        // the wrong class at an id fails here with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.Button) bindings[19]
            , (android.widget.Button) bindings[18]
            , (ru.evranor.strelka.ui.widgets.SameSelectActSpinner) bindings[17]
            , (android.widget.Button) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[1]
            , (ru.evranor.strelka.ui.widgets.MoneyTransferErrorList) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.Button) bindings[13]
            , (ru.evranor.strelka.ui.widgets.SameSelectActSpinner) bindings[9]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // The marker tag on the root is cleared before setRootTag stores this binding there for
        // later bind lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value of mDirtyFlags with a single set bit, which
                // keeps hasPendingBindings true until the scheduled pass runs.
                mDirtyFlags = 0x1L;
        }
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to push to the views, a binding pass just clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
