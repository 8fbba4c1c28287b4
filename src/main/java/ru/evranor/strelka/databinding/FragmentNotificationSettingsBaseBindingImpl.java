/*
 * mapBindings walks the inflated tree and fills ten slots: the root at 0, then the nine ids in
 * table order. The private constructor casts each slot to the type the base expects and keeps the
 * root as mboundView0. The dirty flag goes from all ones at field initialization, to 1 after
 * invalidateAll in the constructor, to 0 once executeBindings has run, and hasPendingBindings
 * looks only at that flag.
 */
package ru.evranor.strelka.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.evranor.strelka.R;

/**
 * Concrete binding for fragment_notification_settings_base. It binds no variables.
 */
public class FragmentNotificationSettingsBaseBindingImpl extends FragmentNotificationSettingsBaseBinding {

    /**
     * Null: no included binding layouts, so there are no include slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Table order fixes the slot numbers: onlineNotificationAndLowBalanceSettings is 1, and
        // dailyReportEnabledSwitch is 9.
        sViewsWithIds.put(R.id.onlineNotificationAndLowBalanceSettings, 1);
        sViewsWithIds.put(R.id.topUpCheckbox, 2);
        sViewsWithIds.put(R.id.passCheckbox, 3);
        sViewsWithIds.put(R.id.blockingCheckbox, 4);
        sViewsWithIds.put(R.id.lowBalanceCheckbox, 5);
        sViewsWithIds.put(R.id.selectAmountTextBlock, 6);
        sViewsWithIds.put(R.id.dailyReportSettings, 7);
        sViewsWithIds.put(R.id.dailyReportEnabledSwitchTitle, 8);
        sViewsWithIds.put(R.id.dailyReportEnabledSwitch, 9);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentNotificationSettingsBaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the root slot plus the nine ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentNotificationSettingsBaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order is alphabetical, so the slots go 4, 9, 8, 7, 5, 1, 3, 6, 2; for example,
        // blockingCheckbox is the first argument but sits in slot 4. Any change to the id table
        // must be matched here, or a cast hits a view of the wrong type.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.CheckBox) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then records this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the flag at 1, so a first pass is pending.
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
            // Nonzero, including the initial all-ones, means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is reported as set, though nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a rebind does here.
            mDirtyFlags = 0;
        }
    }
}
