/*
 * Binds the outer trip-info layout: a root FrameLayout at slot 0, the included scroll layout's
 * binding at slot 1, and a ProgressBar at slot 2. The included binding is registered as contained
 * and receives every invalidate, pending check and execute call from this one. It forwards the
 * same calls to the trip-info binding inside it, so one executeBindings here reaches all three
 * levels.
 */
package ru.evranor.strelka.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.evranor.strelka.R;

public class FragmentTripInfoWithProgressBarBindingImpl extends FragmentTripInfoWithProgressBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root, the included binding and the progress bar. The include is looked
        // up inside the root at slot 0, and its binding is stored at slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"fragment_trip_info_updated_scroll"},
            new int[] {1},
            new int[] {R.layout.fragment_trip_info_updated_scroll});
        // The progress bar is the only view found by id. It takes slot 2, after the include, so
        // every slot stays unique.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 2);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentTripInfoWithProgressBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentTripInfoWithProgressBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts match the slots: a binding object at 1 and a ProgressBar at 2.
        super(bindingComponent, root, 0
            , (FragmentTripInfoUpdatedScrollBinding) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Done before invalidateAll, so the rebind request the cascade triggers in the child goes
        // through this binding.
        setContainedBinding(this.contentLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Dirties the scroll binding, which in turn dirties the trip-info binding it contains.
        contentLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // One child check covers both nested levels, since the scroll binding also asks its own
        // child.
        if (contentLayout.hasPendingBindings()) {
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
        // executeBindingsOn runs the child's pending bindings, and the child's executeBindings
        // clears its own flag and then its child's.
        executeBindingsOn(contentLayout);
    }
}
