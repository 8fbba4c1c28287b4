/*
 * Builds the concrete binding for dialog_trip_info. The public constructor walks the inflated tree
 * once with mapBindings and collects the root plus eleven id-bearing views into a 12-slot array.
 * The private constructor hands those views to the parent in its parameter order. Only the
 * dirty-flag cycle remains as state: invalidateAll marks the binding dirty and queues a rebind,
 * hasPendingBindings reports that mark, and executeBindings clears it without touching any view.
 * mDirtyFlags is read and written only inside synchronized blocks on this instance.
 */
package ru.evranor.strelka.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.evranor.strelka.R;

public class DialogTripInfoBindingImpl extends DialogTripInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 belongs to the root, so ids
        // start at 1, and the array size of 12 passed to mapBindings is one more than the highest
        // slot, 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.transport_card_number, 1);
        sViewsWithIds.put(R.id.trip_date_time, 2);
        sViewsWithIds.put(R.id.carrier, 3);
        sViewsWithIds.put(R.id.route_description, 4);
        sViewsWithIds.put(R.id.trip_number, 5);
        sViewsWithIds.put(R.id.zone_in_title, 6);
        sViewsWithIds.put(R.id.zone_out_title, 7);
        sViewsWithIds.put(R.id.ticket_series, 8);
        sViewsWithIds.put(R.id.ticket_number, 9);
        sViewsWithIds.put(R.id.trip_cost, 10);
        sViewsWithIds.put(R.id.current_date, 11);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces this with 0x1
     * before the binding is handed out.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public DialogTripInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs before the private constructor, so the views are located once here and
        // passed down as an array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogTripInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots come from sViewsWithIds, not from argument order. carrier is registered at slot 3,
        // so bindings[3] is passed first; currentDate sits at slot 11 and is passed second.
        super(bindingComponent, root, 0
            , (ru.evranor.strelka.ui.widgets.DialogCaptionValueView) bindings[3]
            , (ru.evranor.strelka.ui.widgets.DialogCaptionValueView) bindings[11]
            , (ru.evranor.strelka.ui.widgets.DialogCaptionValueView) bindings[4]
            , (ru.evranor.strelka.ui.widgets.DialogCaptionValueView) bindings[9]
            , (ru.evranor.strelka.ui.widgets.DialogCaptionValueView) bindings[8]
            , (ru.evranor.strelka.ui.widgets.DialogCaptionValueView) bindings[1]
            , (ru.evranor.strelka.ui.widgets.DialogCaptionValueView) bindings[10]
            , (ru.evranor.strelka.ui.widgets.DialogCaptionValueView) bindings[2]
            , (ru.evranor.strelka.ui.widgets.DialogCaptionValueView) bindings[5]
            , (ru.evranor.strelka.ui.widgets.DialogCaptionValueView) bindings[6]
            , (ru.evranor.strelka.ui.widgets.DialogCaptionValueView) bindings[7]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // mapBindings has already read the root's tag, so the tag is cleared here. setRootTag then
        // stores this binding on the root, so DataBindingUtil.getBinding on that view finds it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and queues the first rebind while it is still being constructed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough; any nonzero value keeps hasPendingBindings true until
                // executeBindings resets it.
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
        // With zero local fields passed to the parent, nothing is observed, so a field change
        // never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the dirty flag; no widget is written here, so the views keep whatever
            // the layout or callers put in them.
            mDirtyFlags = 0;
        }
    }
}
