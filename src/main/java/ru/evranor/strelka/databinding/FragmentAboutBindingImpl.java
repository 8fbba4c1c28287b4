/*
 * Builds the concrete binding for fragment_about. The public constructor collects the root and six
 * id-bearing views into a 7-slot array with mapBindings. The private constructor passes those
 * views up in the parent's parameter order and keeps the root LinearLayout itself. A one-bit dirty
 * flag, guarded by the instance lock, is set by invalidateAll, reported by hasPendingBindings and
 * cleared by executeBindings, which updates no views.
 */
package ru.evranor.strelka.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.evranor.strelka.R;

public class FragmentAboutBindingImpl extends FragmentAboutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // versionButton through personalDataPolicy take slots 1 to 6; with the root in slot 0 that
        // gives the 7 slots requested from mapBindings.
        sViewsWithIds.put(R.id.versionButton, 1);
        sViewsWithIds.put(R.id.versionInfoTextView, 2);
        sViewsWithIds.put(R.id.aboutButton, 3);
        sViewsWithIds.put(R.id.aboutCardButton, 4);
        sViewsWithIds.put(R.id.contactInfoButton, 5);
        sViewsWithIds.put(R.id.personalDataPolicy, 6);
    }
    /**
     * Every bit set at first; the constructor's invalidateAll lowers it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // aboutButton is the parent's first parameter but was registered at slot 3, so it is read
        // from bindings[3]. versionInfoTextView, the last parameter, comes from slot 2.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Kept apart because no public field covers the root. Slot 0 must hold a LinearLayout, or
        // this cast throws ClassCastException.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag has served its purpose once mapBindings has run. Clearing it lets
        // setRootTag put this binding on the view instead.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules a pending rebind instead of running executeBindings right away, so repeated
        // invalidations before the rebind runs cost one pass.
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
        // Zero local fields were declared to the parent, so no observed change can trigger a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing to 0 is the whole rebind; hasPendingBindings returns false afterwards until
            // the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
