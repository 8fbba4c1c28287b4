/*
 * Builds the concrete binding for fragment_add_transport_card, whose root is a ScrollView. The
 * public constructor gathers the root and five id-bearing views into a 6-slot array with
 * mapBindings, then the private constructor hands the five views to the parent and keeps the root.
 * A dirty flag guarded by the instance lock is raised by invalidateAll, read by hasPendingBindings
 * and cleared by executeBindings. executeBindings writes to no view.
 */
package ru.evranor.strelka.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.evranor.strelka.R;

public class FragmentAddTransportCardBindingImpl extends FragmentAddTransportCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 for the five views, plus slot 0 for the root, make the array size of 6 used
        // below.
        sViewsWithIds.put(R.id.arrow_image, 1);
        sViewsWithIds.put(R.id.titleBackgroundImageView, 2);
        sViewsWithIds.put(R.id.card_number, 3);
        sViewsWithIds.put(R.id.selectCardTypeTabView, 4);
        sViewsWithIds.put(R.id.addCardViewPager, 5);
    }
    /**
     * The all-ones start value is replaced with 0x1 by invalidateAll during construction.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.ScrollView rootLayout;

    public FragmentAddTransportCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentAddTransportCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // addCardViewPager leads the parent's parameters but is slot 5, the last registered, so
        // bindings[5] is passed first and arrowImage from slot 1 follows.
        super(bindingComponent, root, 0
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (ru.evranor.strelka.ui.widgets.AspectRatioImageView) bindings[2]
            );
        // Slot 0 must be a ScrollView; any other root type would make this cast throw
        // ClassCastException.
        this.rootLayout = (android.widget.ScrollView) bindings[0];
        this.rootLayout.setTag(null);
        // Puts this binding on the root view after its old tag was cleared, so
        // DataBindingUtil.getBinding on the root finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit marks the whole binding dirty; nothing finer is tracked.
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
        // Returns false because no local field is observed, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flag under the lock so hasPendingBindings sees the cleared value.
            mDirtyFlags = 0;
        }
    }
}
