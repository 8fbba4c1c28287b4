/*
 * Concrete binding that turns the inflated barcode capture hierarchy into fields and nests the
 * overlay binding inside itself. The public constructor asks mapBindings for five slots, using the
 * static include and id tables. The private constructor casts those slots into the fields, clears
 * the tags on the unnamed containers and registers hint as a contained binding. It then calls
 * invalidateAll to schedule the first pass. A long of dirty bits records pending work.
 * executeBindings clears it and forwards to hint, while hasPendingBindings and setLifecycleOwner
 * also cover hint.
 */
package ru.evranor.strelka.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import ru.evranor.strelka.R;

public class ActivityBarcodeZxingCaptureBindingImpl extends ActivityBarcodeZxingCaptureBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are 5 slots: root 0, LinearLayout 1, included overlay binding 2, scanner 3 and
        // toolbar 4. setIncludes(1, …) declares that the view in slot 1 holds the include whose
        // binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, new String[]{"custom_barcode_scanner_overlay"}, new int[]{2}, new int[]{R.layout.custom_barcode_scanner_overlay});
        // Views that have ids but no expressions get fixed slots so that mapBindings can place
        // them in the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.zxing_barcode_scanner, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
    }

    private final RelativeLayout mboundView0;
    private final LinearLayout mboundView1;
    /**
     * -1L marks every bit dirty until the constructor's invalidateAll replaces it with 2L.
     */
    private long mDirtyFlags = -1L;

    public ActivityBarcodeZxingCaptureBindingImpl(
            DataBindingComponent bindingComponent,
            View root
    ) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityBarcodeZxingCaptureBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // The local field count of 1 covers hint, which is observed as local field 0 and handled
        // in onFieldChange.
        super(bindingComponent, root, 1
                , (CustomBarcodeScannerOverlayBinding) bindings[2]
                , (Toolbar) bindings[4]
                , (DecoratedBarcodeView) bindings[3]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // mapBindings found these views by their tags. Once a view is held in a field, its tag is
        // cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Contained registration routes hint's rebind requests through this binding instead of
        // letting it schedule on its own.
        setContainedBinding(this.hint);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This sets bit 0x2, separate from the 0x1 bit that onChangeHint sets. The included
            // binding is invalidated as well, so both layouts rebind on the next pass.
            mDirtyFlags = 2L;
        }
        hint.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is still pending in hint even when this binding's own flags are clear, so both must
        // be checked.
        if (hint.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed down so that the included layout observes with the same lifecycle.
        hint.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHint((CustomBarcodeScannerOverlayBinding) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 is the whole-object change. It sets bit 0x1 and returns true so that the base
     * class schedules a rebind. Other ids return false and cause no rebind.
     */
    private boolean onChangeHint(CustomBarcodeScannerOverlayBinding Hint, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared inside the lock before hint's bindings run, so a change raised
            // during the run sets fresh bits instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(hint);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so any id is accepted, the value is ignored and true
        // is returned.
        return true;
    }
}
