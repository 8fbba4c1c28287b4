/*
 * Concrete binding for the QR ticket purchase layout. mapBindings fills thirteen slots from the id
 * table, and the private constructor casts slots 1 to 12 into the base class's typed fields,
 * keeping slot 0 as the root ScrollView. The layout declares no variables or observed fields, so
 * the dirty-flag cycle only marks, reports and clears a single bit.
 */
package ru.evranor.strelka.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.evranor.strelka.R;

public class FragmentQrTicketAddBindingImpl extends FragmentQrTicketAddBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers follow the id table: each id gets its own index, and index 0 stays reserved
        // for the root.
        sViewsWithIds.put(R.id.aspectRatioImageView, 1);
        sViewsWithIds.put(R.id.shadow_image, 2);
        sViewsWithIds.put(R.id.firstStage, 3);
        sViewsWithIds.put(R.id.cities, 4);
        sViewsWithIds.put(R.id.transportTypes, 5);
        sViewsWithIds.put(R.id.routes, 6);
        sViewsWithIds.put(R.id.secondStage, 7);
        sViewsWithIds.put(R.id.routeNum, 8);
        sViewsWithIds.put(R.id.transportTypeTitle, 9);
        sViewsWithIds.put(R.id.transportProviderTitle, 10);
        sViewsWithIds.put(R.id.price, 11);
        sViewsWithIds.put(R.id.buyTicket, 12);
    }
    @NonNull
    private final android.widget.ScrollView rootScrollView;

    public FragmentQrTicketAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 13 is the root plus the twelve ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentQrTicketAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the base constructor's alphabetical parameter order, so the indices
        // jump. For example, buyTicket comes from slot 12 but is the second argument, and cities
        // from slot 4 is the third.
        super(bindingComponent, root, 0
            , (ru.evranor.strelka.ui.widgets.AspectRatioImageView) bindings[1]
            , (android.widget.Button) bindings[12]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (ru.evranor.strelka.ui.widgets.DialogCaptionValueView) bindings[11]
            , (ru.evranor.strelka.ui.widgets.DialogCaptionValueView) bindings[8]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (ru.evranor.strelka.ui.widgets.DialogCaptionValueView) bindings[10]
            , (ru.evranor.strelka.ui.widgets.DialogCaptionValueView) bindings[9]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[5]
            );
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        // The root's tag is cleared before setRootTag links the root view to this binding.
        this.rootScrollView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag with 0x1 and asks for a rebind.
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
