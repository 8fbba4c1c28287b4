/*
 * Finds the nine id-bearing views of the onboarding step layout and hands them to the typed base
 * class. A static table maps each view id to a slot, mapBindings fills an array of that size from
 * the root, and the private constructor casts the slots into the base fields. No variables or
 * observable fields are bound, so the rebind cycle only sets and clears a dirty flag.
 */
package ru.evranor.strelka.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.evranor.strelka.R;

public class FragmentOnboardingStepContentBindingImpl extends FragmentOnboardingStepContentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root; the others follow these ids.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.img, 1);
    sViewsWithIds.put(R.id.subtitle, 2);
    sViewsWithIds.put(R.id.message, 3);
    sViewsWithIds.put(R.id.one, 4);
    sViewsWithIds.put(R.id.item1, 5);
    sViewsWithIds.put(R.id.two, 6);
    sViewsWithIds.put(R.id.item2, 7);
    sViewsWithIds.put(R.id.three, 8);
    sViewsWithIds.put(R.id.item3, 9);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;

  public FragmentOnboardingStepContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 10 is slot 0 for the root plus the nine mapped ids, which gives slots 0 to 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private FragmentOnboardingStepContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast follows the table: item1 maps to 5, so bindings[5] becomes item1, and subtitle
    // maps to 2, so it comes from bindings[2].
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[6]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the root's plain tag before setRootTag stores this binding on the root for later
    // lookups through DataBindingUtil.
    this.rootLayout.setTag(null);
    setRootTag(root);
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
      return mDirtyFlags != 0;
    }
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
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
