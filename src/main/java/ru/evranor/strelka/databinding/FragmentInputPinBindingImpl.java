/*
 * Creates the concrete FragmentInputPinBinding by resolving eight views in one pass: the
 * LinearLayout root in slot 0 and seven id-mapped views in slots 1 to 7. The private constructor
 * passes those seven to the superclass by slot number. A dirty-flag long under the instance lock
 * tracks a pending rebind. invalidateAll sets it to 1 and requests a rebind, executeBindings
 * resets it to 0, and with no variables or observed fields nothing else changes it.
 */
package ru.evranor.strelka.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.evranor.strelka.R;

public class FragmentInputPinBindingImpl extends FragmentInputPinBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots are numbered in the order the ids are put here, so pinCode is 1 and grid is 7.
        sViewsWithIds.put(R.id.pinCode, 1);
        sViewsWithIds.put(R.id.pinCodeEditText, 2);
        sViewsWithIds.put(R.id.fingerprintInfoLayout, 3);
        sViewsWithIds.put(R.id.fingerprintTextView, 4);
        sViewsWithIds.put(R.id.forgotPinButton, 5);
        sViewsWithIds.put(R.id.gridPlaceholder, 6);
        sViewsWithIds.put(R.id.grid, 7);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentInputPinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 8 slots: the root at index 0 plus seven mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentInputPinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in alphabetical id order, not slot order. The first is
        // fingerprintInfoLayout from slot 3, and the last two are pinCode from slot 1 and
        // pinCodeEditText from slot 2. The casts require forgotPinButton to be a TextView and
        // pinCode a LinearLayout in the layout, or construction throws a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.GridView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.EditText) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so that later lookups from that view find it.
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
        // Accepts any id and stores nothing, because this binding has no variables.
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
            mDirtyFlags = 0;
        }
    }
}
