/*
 * Concrete binding for the overlay layout. The constructor maps two slots: the unnamed root
 * LinearLayout and the icon found by id. It clears the root's tag, sets the root tag and calls
 * invalidateAll. It has no includes, variables or observed fields. When it is contained in the
 * capture binding, that parent calls its invalidateAll and hasPendingBindings, and runs its
 * executeBindings through executeBindingsOn.
 */
package ru.evranor.strelka.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.evranor.strelka.R;

public class CustomBarcodeScannerOverlayBindingImpl extends CustomBarcodeScannerOverlayBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The icon's id is given slot 1. Slot 0 goes to the root.
        sViewsWithIds.put(R.id.qr_code_scan_icon, 1);
    }

    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public CustomBarcodeScannerOverlayBindingImpl(
            DataBindingComponent bindingComponent,
            View root
    ) {
        // Two slots are needed: the root and the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private CustomBarcodeScannerOverlayBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared after mapping, before setRootTag gives it this binding's tag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 is used. The capture binding's hasPendingBindings sees it through hint.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared, and no views are updated because no expressions exist.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
