/*
 * Binds a layout that holds two included layouts, each with its own child binding. mapBindings
 * builds these into slots 3 and 4; slot 3 becomes the parent field cl and slot 4 stays private as
 * mboundView4. Each lifecycle method forwards to both children after its own work, so
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings treat the three
 * bindings as one unit. This binding itself still tracks only a single dirty flag.
 */
package ru.evranor.strelka.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.evranor.strelka.R;

/**
 * Concrete binding for fragment_email_notification_settings. It binds no variables.
 */
public class FragmentEmailNotificationSettingsBindingImpl extends FragmentEmailNotificationSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Both includes sit inside the LinearLayout at slot 1. The include tags captcha_layout and
        // fragment_notification_settings_base are built from the matching layouts into slots 3 and
        // 4, which is why IncludedLayouts is sized 6, for slots 0 to 5.
        sIncludes.setIncludes(1,
            new String[] {"captcha_layout", "fragment_notification_settings_base"},
            new int[] {3, 4},
            new int[] {R.layout.captcha_layout, R.layout.fragment_notification_settings_base});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.settingsEmailField, 2);
        sViewsWithIds.put(R.id.updateButton, 5);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final ru.evranor.strelka.databinding.FragmentNotificationSettingsBaseBinding mboundView4;

    public FragmentEmailNotificationSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 covers slots 0 to 5: the root, the LinearLayout, the two ids and the two includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentEmailNotificationSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ru.evranor.strelka.databinding.CaptchaLayoutBinding) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[5]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (ru.evranor.strelka.databinding.FragmentNotificationSettingsBaseBinding) bindings[4];
        // Registers each child with this binding as its container, so a child's rebind requests
        // are passed up to this binding.
        setContainedBinding(this.cl);
        setContainedBinding(this.mboundView4);
        setRootTag(root);
        // Must come after both child fields are assigned, because invalidateAll calls into cl and
        // mboundView4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        cl.invalidateAll();
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child also counts, so the result is true if any of the three
        // bindings is dirty.
        if (cl.hasPendingBindings()) {
            return true;
        }
        if (mboundView4.hasPendingBindings()) {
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
        cl.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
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
        // This binding's own flags are cleared first; then each child runs its pending bindings
        // through executeBindingsOn.
        executeBindingsOn(cl);
        executeBindingsOn(mboundView4);
    }
}
