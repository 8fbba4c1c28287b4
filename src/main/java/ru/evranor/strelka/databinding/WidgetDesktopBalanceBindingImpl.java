/*
 * Maps the inflated widget_desktop_balance tree into fourteen slots and hands thirteen of them to
 * the parent, keeping slot 0 as the root FrameLayout. A single dirty flag, set by invalidateAll
 * and cleared by executeBindings, tracks whether a rebind is pending. Since executeBindings writes
 * to no view, a rebind only resets that flag.
 */
package ru.evranor.strelka.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.evranor.strelka.R;

/**
 * Concrete binding for widget_desktop_balance. It binds no variables.
 */
public class WidgetDesktopBalanceBindingImpl extends WidgetDesktopBalanceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainWidgetArea, 1);
        sViewsWithIds.put(R.id.currentTransportCardImage, 2);
        sViewsWithIds.put(R.id.currentTransportCardNumber, 3);
        sViewsWithIds.put(R.id.currentTransportCardBalance, 4);
        sViewsWithIds.put(R.id.currentTransportCardDiscount, 5);
        sViewsWithIds.put(R.id.currentTransportCardDiscountPeriod, 6);
        sViewsWithIds.put(R.id.lastUpdateTimeTextView, 7);
        sViewsWithIds.put(R.id.refreshButton, 8);
        sViewsWithIds.put(R.id.refreshProgressBar, 9);
        sViewsWithIds.put(R.id.refillButton, 10);
        sViewsWithIds.put(R.id.widgetErrorView, 11);
        sViewsWithIds.put(R.id.currentTransportCardNumber2, 12);
        // Thirteen ids take slots 1 to 13 and the root takes slot 0, which is why mapBindings is
        // asked for 14.
        sViewsWithIds.put(R.id.widgetErrorText, 13);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public WidgetDesktopBalanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private WidgetDesktopBalanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the parent's parameter list, which is alphabetical: slot 4 comes
        // first as currentTransportCardBalance, and slot 8 is passed after slot 10 because
        // refreshButton sorts after refillButton.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[8]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            );
        // Unlike the other widget bindings here, the root is a FrameLayout, so this cast fails if
        // the layout's root type changes.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks the framework to schedule a rebind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs, because invalidateAll leaves bit
            // 1 set.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
