/*
 * Wires the fragment_sms_notification_settings views, plus the binding of an included
 * fragment_notification_settings_base layout, into the abstract binding. mapBindings fills a
 * twelve-slot array using both sIncludes and sViewsWithIds. The included binding lands in slot 3
 * and is stored as base. Every lifecycle step of this binding is forwarded to base: invalidation,
 * pending checks, the lifecycle owner and the bind pass. As a result, the parent and the include
 * are invalidated, checked and bound together.
 */
package ru.evranor.strelka.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.evranor.strelka.R;

/**
 * Concrete binding for fragment_sms_notification_settings. It binds no variables.
 */
public class FragmentSmsNotificationSettingsBindingImpl extends FragmentSmsNotificationSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include table is sized for all 12 slots. setIncludes(1, ...) records that the view
        // in slot 1, the inner LinearLayout, contains the fragment_notification_settings_base
        // include, whose binding takes slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1,
            new String[] {"fragment_notification_settings_base"},
            new int[] {3},
            new int[] {R.layout.fragment_notification_settings_base});
        sViewsWithIds = new SparseIntArray();
        // Plain views take slots 2 and 4 to 11. Slot 3 is skipped because the include occupies it.
        sViewsWithIds.put(R.id.settingsPhoneNumberField, 2);
        sViewsWithIds.put(R.id.smsProlongContainerLayout, 4);
        sViewsWithIds.put(R.id.smsProlongSummary, 5);
        sViewsWithIds.put(R.id.prolongButton, 6);
        sViewsWithIds.put(R.id.dropButton, 7);
        sViewsWithIds.put(R.id.assignmentConfirmedWrapper, 8);
        sViewsWithIds.put(R.id.assignmentConfirmed, 9);
        sViewsWithIds.put(R.id.assignmentHyperlink, 10);
        sViewsWithIds.put(R.id.updateButton, 11);
    }

    /**
     * All bits start set, and the constructor's invalidateAll narrows this to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentSmsNotificationSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: root 0, inner layout 1, include 3 and nine ids at 2 and 4 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentSmsNotificationSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (ru.evranor.strelka.databinding.FragmentNotificationSettingsBaseBinding) bindings[3]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[11]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // The inner LinearLayout has no id of its own, so its slot comes only from the include
        // table; its tag is cleared like the root's.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers base as a child of this binding, which must happen before invalidateAll so the
        // include is part of the first bind pass.
        setContainedBinding(this.base);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidation cascades so the included binding is also marked dirty and rebinds.
        base.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the include counts as pending for the whole binding, even when this
        // binding's own flags are zero.
        if (base.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the include so its lifecycle-aware observation follows this
        // fragment's owner.
        base.setLifecycleOwner(lifecycleOwner);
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
        // Runs the include's pending bindings after this binding has cleared its own flags, which
        // are otherwise empty.
        executeBindingsOn(base);
    }
}
