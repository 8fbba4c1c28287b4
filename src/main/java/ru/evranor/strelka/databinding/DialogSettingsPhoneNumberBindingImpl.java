/*
 * Connects the views of dialog_settings_phone_number to DialogSettingsPhoneNumberBinding and
 * tracks whether a rebind is pending. mapBindings fills a 3-slot array: the root in slot 0 and the
 * two id'd views in slots 1 and 2. The private constructor casts each slot, clears the root's tag,
 * records the root through setRootTag and calls invalidateAll. Nothing is bound, so
 * executeBindings only clears mDirtyFlags.
 */
package ru.evranor.strelka.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.evranor.strelka.R;

public class DialogSettingsPhoneNumberBindingImpl extends DialogSettingsPhoneNumberBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // captionText goes to slot 1 and editText to slot 2; the size passed to mapBindings must
        // be the highest slot plus one.
        sViewsWithIds.put(R.id.captionText, 1);
        sViewsWithIds.put(R.id.editText, 2);
    }
    /**
     * The flag is read and written only inside synchronized(this); a nonzero value makes
     * hasPendingBindings return true.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public DialogSettingsPhoneNumberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogSettingsPhoneNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 must be a TextView and slot 2 an EditText, in the base constructor's parameter
        // order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and requests the first rebind, which runs executeBindings and
        // clears it.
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
        // Returns true for any variable id without keeping the value.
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
