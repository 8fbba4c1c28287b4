/*
 * Concrete binding for the captcha layout, which has no includes or expressions. The constructor
 * maps four slots. Slot 0 is the root, which is stored in the parent's capchaLayout field rather
 * than a private field. Slots 1 to 3 are the id-bearing edit text and images. After clearing the
 * root tag and setting the root tag, it calls invalidateAll. The dirty flags are its only state,
 * and executeBindings just clears them.
 */
package ru.evranor.strelka.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.evranor.strelka.R;

public class CaptchaLayoutBindingImpl extends CaptchaLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot order here (text 1, picture 2, reload 3) is what the private constructor
        // depends on when it casts.
        sViewsWithIds.put(R.id.captchaText, 1);
        sViewsWithIds.put(R.id.captchaPic, 2);
        sViewsWithIds.put(R.id.captchaReload, 3);
    }

    /**
     * -1L keeps the binding dirty until the constructor's invalidateAll sets 0x1.
     */
    private long mDirtyFlags = -1L;

    public CaptchaLayoutBindingImpl(
            DataBindingComponent bindingComponent,
            View root
    ) {
        // Four slots are needed: the root plus three views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CaptchaLayoutBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (AppCompatImageView) bindings[2]
                , (AppCompatImageView) bindings[3]
                , (AppCompatEditText) bindings[1]
        );
        // The root is referenced through the inherited field, so its tag is cleared there instead
        // of through a separate mboundView0.
        this.capchaLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // No local fields are observed, so changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared, and with no bound expressions no views are touched.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
