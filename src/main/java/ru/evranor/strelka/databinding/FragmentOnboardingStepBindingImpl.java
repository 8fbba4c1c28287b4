/*
 * Concrete binding for the onboarding step layout, which includes
 * fragment_onboarding_step_content. The static tables give nine slots: the root at 0, the seven
 * ids at 1 to 7, and the included layout's binding at 8. The private constructor casts the slots
 * into the base's fields and registers stepContent as a child. executeBindings clears this
 * binding's flag and then runs the child's pending bindings, so one pass updates both.
 */
package ru.evranor.strelka.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.evranor.strelka.R;

public class FragmentOnboardingStepBindingImpl extends FragmentOnboardingStepBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root; the others follow these ids.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    // The include sits under the root (parent slot 0), lands in slot 8, and is built from
    // R.layout.fragment_onboarding_step_content; the size 9 must cover slots 0 to 8.
    sIncludes.setIncludes(0, new String[]{"fragment_onboarding_step_content"}, new int[]{8}, new int[]{R.layout.fragment_onboarding_step_content});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.border, 1);
    sViewsWithIds.put(R.id.number, 2);
    sViewsWithIds.put(R.id.overflow, 3);
    sViewsWithIds.put(R.id.overflowStatus, 4);
    sViewsWithIds.put(R.id.label, 5);
    sViewsWithIds.put(R.id.labelIcon, 6);
    sViewsWithIds.put(R.id.nfcIcon, 7);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;

  public FragmentOnboardingStepBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 must match the IncludedLayouts size: the root, seven ids and one include.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FragmentOnboardingStepBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The alphabetical base order border, label, labelIcon, nfcIcon, number, overflow,
    // overflowStatus, stepContent maps to slots 1, 5, 6, 7, 2, 3, 4, 8.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (ru.evranor.strelka.databinding.FragmentOnboardingStepContentBinding) bindings[8]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag after mapping.
    this.rootLayout.setTag(null);
    // Runs after super has set stepContent; it makes this binding the child's containing binding,
    // so the child's rebind requests go through this one.
    setContainedBinding(this.stepContent);
    setRootTag(root);
    // Runs after the mDirtyFlags initializer, which Java executes before this body even though the
    // field is declared last, so the flag ends at 1.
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
      // Reflects only this binding's own flag, not stepContent's.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables exist here, so every id reports success and is ignored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so this never requests a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Runs after the flag is cleared and outside the lock, so stepContent's pending bindings
    // execute in the same pass.
    executeBindingsOn(stepContent);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
