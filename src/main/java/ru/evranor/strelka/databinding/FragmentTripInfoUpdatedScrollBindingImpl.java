/*
 * Binds the scrolling wrapper layout: the root ScrollView sits at slot 0, and the included
 * trip-info layout's binding sits at slot 1, which becomes tripInfoUpdated. The nested binding is
 * registered as contained, and each lifecycle call is forwarded to it. invalidateAll marks both
 * bindings dirty, hasPendingBindings reports pending work in either, and executeBindings clears
 * its own flag before running the child's pending bindings.
 */
package ru.evranor.strelka.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.evranor.strelka.R;

public class FragmentTripInfoUpdatedScrollBindingImpl extends FragmentTripInfoUpdatedScrollBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two slots in total. The include of fragment_trip_info_updated is looked up inside the
        // view at slot 0 (the root), and its binding is stored at slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0,
            new String[] {"fragment_trip_info_updated"},
            new int[] {1},
            new int[] {R.layout.fragment_trip_info_updated});
        // No view needs an id-based slot, because the only referenced child is reached through the
        // include.
        sViewsWithIds = null;
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentTripInfoUpdatedScrollBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 2 covers the root and the included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentTripInfoUpdatedScrollBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds a binding object rather than a view, hence the cast to
        // FragmentTripInfoUpdatedBinding.
        super(bindingComponent, root, 0
            , (FragmentTripInfoUpdatedBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Ties the child to this binding as its container, so rebind requests the child makes go
        // through this binding instead of being scheduled on their own.
        setContainedBinding(this.tripInfoUpdated);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Cascades the invalidation so the included views are marked dirty as well.
        tripInfoUpdated.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work in the child even when this binding's own flag is already clear.
        if (tripInfoUpdated.hasPendingBindings()) {
            return true;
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
        // Runs after the flag reset, so the included binding is rebound in the same pass.
        executeBindingsOn(tripInfoUpdated);
    }
}
