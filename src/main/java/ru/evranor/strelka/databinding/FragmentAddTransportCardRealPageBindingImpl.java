/*
 * Builds the concrete binding for fragment_add_transport_card_real_page. The public constructor
 * fills a 7-slot array with mapBindings. The root in slot 0 is passed straight into the
 * addRealCardLayout field, so, unlike the other bindings, no separate root field is needed. The
 * dirty flag follows the same cycle under the instance lock: invalidateAll sets it,
 * hasPendingBindings reports it and executeBindings clears it without updating views.
 */
package ru.evranor.strelka.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.evranor.strelka.R;

public class FragmentAddTransportCardRealPageBindingImpl extends FragmentAddTransportCardRealPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Six ids in slots 1 to 6, with the root in slot 0, give the 7 slots asked of mapBindings.
        sViewsWithIds.put(R.id.card_number, 1);
        sViewsWithIds.put(R.id.cardNumberValidationLayout, 2);
        sViewsWithIds.put(R.id.required_message, 3);
        sViewsWithIds.put(R.id.scanBarcodeImageView, 4);
        sViewsWithIds.put(R.id.card_name, 5);
        sViewsWithIds.put(R.id.save_button, 6);
    }
    /**
     * Every bit set initially; invalidateAll in the constructor brings it down to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentAddTransportCardRealPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentAddTransportCardRealPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0], the root, doubles as addRealCardLayout, so that field must be the layout's
        // root. cardName comes from slot 5 and cardNumber from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[4]
            );
        // Uses the field because the parent has already stored the root there. Clearing its tag
        // lets setRootTag put this binding on it.
        this.addRealCardLayout.setTag(null);
        setRootTag(root);
        // Marks the page dirty and queues its first rebind during construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true.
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
        // No local fields are registered with the parent, so no change here ever dirties the
        // binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The rebind only clears the flag; the edit texts, button and image are left as they
            // are.
            mDirtyFlags = 0;
        }
    }
}
