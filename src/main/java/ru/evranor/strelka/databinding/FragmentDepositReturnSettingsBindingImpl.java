/*
 * Maps sixteen ids to slots 1 through 16 of a 17-slot array, casts each slot to its widget type
 * and passes them to FragmentDepositReturnSettingsBinding, keeping the root ScrollView privately
 * in mboundView0. No variables are bound, so the only state is mDirtyFlags, guarded by
 * synchronized(this). invalidateAll sets it to 1 and requests a rebind, hasPendingBindings reports
 * whether it is non-zero, and executeBindings resets it.
 */
package ru.evranor.strelka.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.evranor.strelka.R;

public class FragmentDepositReturnSettingsBindingImpl extends FragmentDepositReturnSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number here must match a cast in the private constructor; slot 0 is kept for
        // the root and is not listed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.moneyTransferErrorListLayout, 1);
        sViewsWithIds.put(R.id.moneyTransferErrorsListView, 2);
        sViewsWithIds.put(R.id.couponEditText, 3);
        sViewsWithIds.put(R.id.clientLastNameEditText, 4);
        sViewsWithIds.put(R.id.clientFirstNameEditText, 5);
        sViewsWithIds.put(R.id.clientMiddleNameEditText, 6);
        sViewsWithIds.put(R.id.bicEditText, 7);
        sViewsWithIds.put(R.id.bicValidatorTextView, 8);
        sViewsWithIds.put(R.id.bankAdditionalRequisitesLayout, 9);
        sViewsWithIds.put(R.id.bankNameEditText, 10);
        sViewsWithIds.put(R.id.correspondentAccountEditText, 11);
        sViewsWithIds.put(R.id.clientAccountEditText, 12);
        sViewsWithIds.put(R.id.clientAccountValidatorTextView, 13);
        sViewsWithIds.put(R.id.assignmentConfirmed, 14);
        sViewsWithIds.put(R.id.assignmentHyperlink, 15);
        sViewsWithIds.put(R.id.depositReturnCompleteButton, 16);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentDepositReturnSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 counts the root in slot 0 plus the sixteen ids above, so adding an id means raising
        // this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentDepositReturnSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are listed in the parent's parameter order, so slots appear out of sequence: the
        // first argument, the CheckBox, comes from slot 14, and the last, the error list, from
        // slot 2.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[3]
            , (android.widget.Button) bindings[16]
            , (android.widget.LinearLayout) bindings[1]
            , (ru.evranor.strelka.ui.widgets.MoneyTransferErrorList) bindings[2]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's layout tag after mapping; setRootTag then attaches this binding to
        // root so it can be retrieved from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Stores nothing and returns true for any id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change triggers a rebind; none are registered, since the
        // count passed up is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
