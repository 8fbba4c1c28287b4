/*
 * Builds the concrete binding for fragment_feedback by resolving its fourteen views in one pass
 * and handing thirteen of them to the typed base class. sViewsWithIds maps each view id to a slot
 * in the bindings array, with slot 0 holding the ScrollView root, and the private constructor
 * picks views out of that array by slot number. A dirty-flag long, read and written under the
 * instance lock, records whether a rebind is pending. invalidateAll sets it and executeBindings
 * clears it, and with no variables or observed fields nothing else touches it.
 */
package ru.evranor.strelka.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.evranor.strelka.R;

/**
 * Concrete binding for fragment_feedback. It binds no variables.
 */
public class FragmentFeedbackBindingImpl extends FragmentFeedbackBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers run from 1 to 13 and must stay in step with the indexes used in the private
        // constructor. Adding a view needs a new slot here, a larger count passed to mapBindings
        // and a new cast below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.emailLayout, 1);
        sViewsWithIds.put(R.id.email, 2);
        sViewsWithIds.put(R.id.cityLayout, 3);
        sViewsWithIds.put(R.id.city, 4);
        sViewsWithIds.put(R.id.routeLayout, 5);
        sViewsWithIds.put(R.id.route, 6);
        sViewsWithIds.put(R.id.themeLayout, 7);
        sViewsWithIds.put(R.id.theme, 8);
        sViewsWithIds.put(R.id.messageLayout, 9);
        sViewsWithIds.put(R.id.message, 10);
        sViewsWithIds.put(R.id.selectedImageView, 11);
        sViewsWithIds.put(R.id.attachPhotoButton, 12);
        sViewsWithIds.put(R.id.sendButton, 13);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array: 13 mapped ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's alphabetical field order, not slot order; for example
        // attachPhotoButton, first in the list, comes from slot 12, and email comes from slot 2.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.Button) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            );
        // Casting slot 0 to ScrollView means the layout's root must be a ScrollView, or
        // construction fails with a ClassCastException.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that later lookups from that view return this
        // object. invalidateAll then marks the new binding dirty and requests its first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only flag used, so after construction hasPendingBindings returns
                // true until executeBindings has run.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
