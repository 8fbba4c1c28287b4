/*
 * Builds the login binding over a six-slot array: slot 0 is the root LinearLayout, slots 1 and 2
 * hold the bindings of two included layouts, and slots 3 to 5 hold views with ids. Both included
 * bindings are registered as children. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each act on this binding first and then on cl and offers. This binding's own
 * mDirtyFlags only records that a rebind is due.
 */
package ru.evranor.strelka.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.evranor.strelka.R;

public class FragmentLoginBindingImpl extends FragmentLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for all six slots. The call below declares that the view in slot 0 includes
        // captcha_layout into slot 1 and partial_offers_list into slot 2, so mapBindings creates
        // bindings for those slots instead of plain views.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"captcha_layout", "partial_offers_list"},
            new int[] {1, 2},
            new int[] {R.layout.captcha_layout, R.layout.partial_offers_list});
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 5 come after the two include slots, and the constructor's casts depend on
        // these numbers.
        sViewsWithIds.put(R.id.inputLogin, 3);
        sViewsWithIds.put(R.id.argeementCheckbox, 4);
        sViewsWithIds.put(R.id.loginSignIn, 5);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[4]
            , (ru.evranor.strelka.databinding.CaptchaLayoutBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.EditText) bindings[3]
            , (android.widget.Button) bindings[5]
            , (ru.evranor.strelka.databinding.PartialOffersListBinding) bindings[2]
            );
        // container is the root view here (slot 0), so this clears the root's layout tag before
        // setRootTag links root to this binding.
        this.container.setTag(null);
        // Registers each included binding as contained in this one, so a rebind requested by a
        // child goes through this binding.
        setContainedBinding(this.cl);
        setContainedBinding(this.offers);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // The children are invalidated too, so a full rebind also covers cl and offers.
        cl.invalidateAll();
        offers.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child makes this binding pending, even when its own flags are 0.
        if (cl.hasPendingBindings()) {
            return true;
        }
        if (offers.hasPendingBindings()) {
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
        // Passes the owner down so that both included bindings use the same lifecycle owner as
        // this one.
        super.setLifecycleOwner(lifecycleOwner);
        cl.setLifecycleOwner(lifecycleOwner);
        offers.setLifecycleOwner(lifecycleOwner);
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
        // After this binding's flags are cleared, the pending bindings of each child run as part
        // of the same pass, cl first and then offers.
        executeBindingsOn(cl);
        executeBindingsOn(offers);
    }
}
