/*
 * Concrete binding for a layout whose top level holds two views instead of one root. The
 * constructor maps the roots array into two slots with no include or id tables. The surface and
 * viewfinder are taken from those slots, their tags are cleared and every root is tagged.
 * invalidateAll then schedules the first pass. The dirty flags are the only state, and
 * executeBindings just clears them.
 */
package ru.evranor.strelka.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.journeyapps.barcodescanner.ViewfinderView;

import ru.evranor.strelka.ui.barcodes.embeddedzxing.BarcodeScanner;

public class CustomBarcodeScannerBindingImpl extends CustomBarcodeScannerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Both tables are null. The two views are found as top-level roots, not by include or id.
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    /**
     * The View[] parameter means mapBindings walks each top-level view. Slot 0 is the surface and
     * slot 1 is the viewfinder.
     */
    public CustomBarcodeScannerBindingImpl(
            DataBindingComponent bindingComponent,
            View[] roots
    ) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }

    private CustomBarcodeScannerBindingImpl(
            DataBindingComponent bindingComponent,
            View[] roots,
            Object[] bindings
    ) {
        // The base class keeps only roots[0] as its root, which is the scanner surface.
        super(bindingComponent, roots[0], 0
                , (BarcodeScanner) bindings[0]
                , (ViewfinderView) bindings[1]
        );
        this.zxingBarcodeSurface.setTag(null);
        this.zxingViewfinderView.setTag(null);
        // Every top-level view is tagged with this binding, not only the first.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 marks the binding dirty so that hasPendingBindings reports true until
            // executeBindings runs.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass, because no expressions bind these views.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
