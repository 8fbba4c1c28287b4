/*
 * Connects the fragment_send_transport_card_history views to the abstract binding and keeps a
 * pending-rebind flag. mapBindings fills an eight-slot array from the root view using
 * sViewsWithIds. The private constructor then casts each slot into the superclass field of
 * matching position. The dirty flag is set by invalidateAll, read by hasPendingBindings and
 * cleared by executeBindings, each under the instance lock.
 */
package ru.evranor.strelka.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.evranor.strelka.R;

/**
 * Concrete binding for fragment_send_transport_card_history. It binds no variables.
 */
public class FragmentSendTransportCardHistoryBindingImpl extends FragmentSendTransportCardHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Assigns each id a slot, with slot 0 kept for the root. For example, includeTripInfo gets
        // 3 and includeTopUpInfo gets 4, yet the constructor passes bindings[4] before bindings[3]
        // because the superclass parameters follow a different order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.filterDateFromSelector, 1);
        sViewsWithIds.put(R.id.filterDateToSelector, 2);
        sViewsWithIds.put(R.id.includeTripInfo, 3);
        sViewsWithIds.put(R.id.includeTopUpInfo, 4);
        sViewsWithIds.put(R.id.emailToSendReport, 5);
        sViewsWithIds.put(R.id.fileFormat, 6);
        sViewsWithIds.put(R.id.buildReport, 7);
    }

    /**
     * Starts with every bit set, and invalidateAll in the constructor replaces it with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentSendTransportCardHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root at 0 plus the seven ids at 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentSendTransportCardHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (android.widget.Spinner) bindings[6]
            , (ru.evranor.strelka.ui.widgets.DateSelector) bindings[1]
            , (ru.evranor.strelka.ui.widgets.DateSelector) bindings[2]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.CheckBox) bindings[3]
            );
        // The layout's root must be a ScrollView; if it changes type, this cast fails with
        // ClassCastException when the binding is created.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules a bind pass after the flag is set, so hasPendingBindings reports true until
        // executeBindings runs.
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
            // No variables exist, so every id is answered with true.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound from data here; the pass only resets the flag.
            mDirtyFlags = 0;
        }
    }
}
