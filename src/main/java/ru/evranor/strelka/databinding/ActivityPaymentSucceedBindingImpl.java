/*
 * Concrete binding for the payment result layout with no includes and no bound expressions. The
 * constructor maps five slots: the unnamed root RelativeLayout and four views found by id. It
 * hands the four views to the parent constructor, clears the root's tag and calls invalidateAll.
 * The dirty flags are the only state. They are set by invalidateAll and cleared by
 * executeBindings, which has nothing else to do.
 */
package ru.evranor.strelka.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.evranor.strelka.R;
import ru.evranor.strelka.utils.PassiveVideoView;

public class ActivityPaymentSucceedBindingImpl extends ActivityPaymentSucceedBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No include tags exist in this layout, so there is no include table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 follow the ids registered here. Slot 0 is taken by the root.
        sViewsWithIds.put(R.id.confirmed, 1);
        sViewsWithIds.put(R.id.rejected, 2);
        sViewsWithIds.put(R.id.cardBackground, 3);
        sViewsWithIds.put(R.id.transportCardNumber, 4);
    }

    private final RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityPaymentSucceedBindingImpl(
            DataBindingComponent bindingComponent,
            View root
    ) {
        // Five slots cover the root plus the four id-bearing views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityPaymentSucceedBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // The local field count is 0 because nothing is observed. This is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (PassiveVideoView) bindings[1]
                , (PassiveVideoView) bindings[2]
                , (TextView) bindings[4]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's tag is cleared once it is held in mboundView0, and setRootTag then sets this
        // binding's tag on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only dirty bit in this binding. It makes hasPendingBindings true until
            // the next executeBindings.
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
        // Clearing the flags is the whole bind pass, since no expression sets any view property.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is accepted and dropped, because the layout declares none.
        return true;
    }
}
