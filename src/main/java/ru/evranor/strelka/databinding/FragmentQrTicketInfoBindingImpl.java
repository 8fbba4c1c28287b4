/*
 * Concrete binding for the QR ticket details layout. mapBindings fills twelve slots from the id
 * table, and the private constructor casts them into the base class's typed fields, including the
 * root coordinator in slot 0. Because the root is already a public field, no private root
 * reference is kept. With no variables or observed fields, the dirty-flag cycle only marks,
 * reports and clears a single bit.
 */
package ru.evranor.strelka.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.evranor.strelka.R;

public class FragmentQrTicketInfoBindingImpl extends FragmentQrTicketInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each id gets its own slot starting at 1; slot 0 is the root coordinator, which the table
        // does not list.
        sViewsWithIds.put(R.id.main_appbar, 1);
        sViewsWithIds.put(R.id.main_collapsing, 2);
        sViewsWithIds.put(R.id.aspectRatioImageView, 3);
        sViewsWithIds.put(R.id.seriesAndNumber, 4);
        sViewsWithIds.put(R.id.routeNum, 5);
        sViewsWithIds.put(R.id.transportTypeTitle, 6);
        sViewsWithIds.put(R.id.transportProviderTitle, 7);
        sViewsWithIds.put(R.id.createDate, 8);
        sViewsWithIds.put(R.id.expireDate, 9);
        sViewsWithIds.put(R.id.price, 10);
        sViewsWithIds.put(R.id.useTicket, 11);
    }

    public FragmentQrTicketInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 12 is the root plus the eleven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentQrTicketInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's alphabetical order, so the slot indices jump.
        // For example, createDate is slot 8 and the coordinator is slot 0.
        super(bindingComponent, root, 0
            , (ru.evranor.strelka.ui.widgets.AspectRatioImageView) bindings[3]
            , (ru.evranor.strelka.ui.widgets.DialogCaptionValueView) bindings[8]
            , (ru.evranor.strelka.ui.widgets.DialogCaptionValueView) bindings[9]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (ru.evranor.strelka.ui.widgets.DialogCaptionValueView) bindings[10]
            , (ru.evranor.strelka.ui.widgets.DialogCaptionValueView) bindings[5]
            , (ru.evranor.strelka.ui.widgets.DialogCaptionValueView) bindings[4]
            , (ru.evranor.strelka.ui.widgets.DialogCaptionValueView) bindings[7]
            , (ru.evranor.strelka.ui.widgets.DialogCaptionValueView) bindings[6]
            , (android.widget.Button) bindings[11]
            );
        // The root's tag is cleared through its public field before setRootTag links the root view
        // to this binding.
        this.mainActivityCoordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because executeBindings updates no views; any nonzero value
                // counts as pending.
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
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared under the same lock that invalidateAll uses to set it.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
