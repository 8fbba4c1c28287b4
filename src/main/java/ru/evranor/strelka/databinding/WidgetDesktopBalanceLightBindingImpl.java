/*
 * Fills the light balance widget's view fields and tracks whether a rebind is pending. The public
 * constructor has mapBindings collect the views into an 11-slot array using the id table. The
 * private constructor then casts each slot into the superclass constructor and requests a first
 * rebind. No variables are bound, so the dirty flag only moves between 1 after invalidateAll and 0
 * after executeBindings, which writes nothing to the views.
 */
package ru.evranor.strelka.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.evranor.strelka.R;

/**
 * Concrete binding for widget_desktop_balance_light. It binds no variables.
 */
public class WidgetDesktopBalanceLightBindingImpl extends WidgetDesktopBalanceLightBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root
        // FrameLayout, which is why mapBindings is asked for 11 slots for these 10 ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainWidgetArea, 1);
        sViewsWithIds.put(R.id.currentTransportCardNumber, 2);
        sViewsWithIds.put(R.id.currentTransportCardBalance, 3);
        sViewsWithIds.put(R.id.currentTransportCardDiscount, 4);
        sViewsWithIds.put(R.id.currentTransportCardDiscountPeriod, 5);
        sViewsWithIds.put(R.id.lastUpdateTimeTextView, 6);
        sViewsWithIds.put(R.id.refreshButton, 7);
        sViewsWithIds.put(R.id.refreshProgressBar, 8);
        sViewsWithIds.put(R.id.widgetErrorView, 9);
        sViewsWithIds.put(R.id.widgetErrorText, 10);
    }

    /**
     * Starts with every bit set, so the binding reads as dirty even before the constructor's
     * invalidateAll narrows it to 1. It is read and written only under this object's lock.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public WidgetDesktopBalanceLightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tree and returns the views it finds, indexed by the slot
        // numbers above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private WidgetDesktopBalanceLightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass parameter order, not slot order. For example,
        // currentTransportCardBalance is slot 3 but the first view argument, and
        // currentTransportCardNumber is slot 2 but the fourth.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.Button) bindings[7]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag after mapping, and setRootTag then records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings, which resets the flag to 0.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction or any invalidateAll until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId and object and reports success without storing anything, since
        // this binding keeps no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are registered and no change ever
        // marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the dirty flag, because there are no expressions to apply to the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
