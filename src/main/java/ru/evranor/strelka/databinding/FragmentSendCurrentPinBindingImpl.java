/*
 * Wires the fragment_send_current_pin views into the abstract binding and tracks whether a rebind
 * is pending. The public constructor lets mapBindings walk the root into a nine-slot array,
 * placing each id-bearing view by sViewsWithIds. The private constructor casts those slots into
 * the superclass fields. mDirtyFlags is the only mutable state: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it, each under the instance lock.
 */
package ru.evranor.strelka.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.evranor.strelka.R;

/**
 * Concrete binding for fragment_send_current_pin. It binds no variables.
 */
public class FragmentSendCurrentPinBindingImpl extends FragmentSendCurrentPinBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array, and slot 0 stays reserved for the
        // root. For example, R.id.redirectToPortalButton maps to 7, so bindings[7] is later cast
        // to Button and stored as redirectToPortalButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.confirmedCardCodeRestoreModeLayout, 1);
        sViewsWithIds.put(R.id.sendPinChannelRadioGroup, 2);
        sViewsWithIds.put(R.id.sendPinChannelPhoneRadioButton, 3);
        sViewsWithIds.put(R.id.sendPinChannelEmailRadioButton, 4);
        sViewsWithIds.put(R.id.sendPinButton, 5);
        sViewsWithIds.put(R.id.unconfirmedCardCodeRestoreModeLayout, 6);
        sViewsWithIds.put(R.id.redirectToPortalButton, 7);
        sViewsWithIds.put(R.id.sharePortalLinkButton, 8);
    }

    /**
     * Starts with every bit set, and the constructor then narrows it to 0x1 through invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSendCurrentPinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 9 must cover the root slot plus the eight slots listed in sViewsWithIds; a new
        // id needs both a new slot and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSendCurrentPinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[5]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioGroup) bindings[2]
            , (android.widget.Button) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings read from the root view. setRootTag then stores this binding
        // on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a bind pass, so hasPendingBindings reports true
        // until executeBindings runs.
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
            // The layout declares no variables, so any id is reported as set and nothing is
            // stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a bind pass only resets the dirty flags to zero.
            mDirtyFlags = 0;
        }
    }
}
