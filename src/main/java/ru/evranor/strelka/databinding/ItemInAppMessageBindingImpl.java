/*
 * Turns an inflated item_in_app_message tree into the typed binding. mapBindings collects the root
 * and four id-tagged views into a five-slot array, the private constructor casts each slot to the
 * parent's field type, and the root is tagged with this binding. invalidateAll then sets bit 0 of
 * the dirty mask and schedules a rebind. executeBindings clears the mask without touching any
 * view.
 */
package ru.evranor.strelka.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.evranor.strelka.R;

/**
 * Concrete binding for item_in_app_message. It binds no variables.
 */
public class ItemInAppMessageBindingImpl extends ItemInAppMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // messageDate takes slot 1 here but is the second constructor argument, after messageBody
        // from slot 3.
        sViewsWithIds.put(R.id.messageDate, 1);
        sViewsWithIds.put(R.id.messageTime, 2);
        sViewsWithIds.put(R.id.messageBody, 3);
        sViewsWithIds.put(R.id.separatorLine, 4);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemInAppMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemInAppMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[4]
            );
        // The root is reached through the inherited messageRootLayout, which came from slot 0, so
        // its layout tag can only be cleared after super has stored it.
        this.messageRootLayout.setTag(null);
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
            // Any non-zero mask counts as pending, including the all-ones initial value.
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
            mDirtyFlags = 0;
        }
    }
}
