/*
 * Concrete binding for the in-app messages layout. The constructor collects the tagged views into
 * an array, gives the pager, container and title to the parent, and keeps the LinearLayout root
 * itself. No data expressions are bound, so one dirty flag marks whether a rebind is pending.
 * invalidateAll sets it and asks for a rebind, executeBindings clears it, and hasPendingBindings
 * reads it.
 */
package ru.evranor.strelka.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.evranor.strelka.R;

public class FragmentInAppMessagesBindingImpl extends FragmentInAppMessagesBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps view ids to bindings slots 1 to 3; slot 0 is kept for the root, which is why the
    // constructor asks mapBindings for 4 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.topicTitle, 1);
    sViewsWithIds.put(R.id.pointContainerView, 2);
    sViewsWithIds.put(R.id.inAppMessages, 3);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;

  public FragmentInAppMessagesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentInAppMessagesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.viewpager.widget.ViewPager) bindings[3]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    // Field initialisers have already set -1 after super(); invalidateAll below replaces it with
    // 1, so a rebind is pending until executeBindings runs.
    this.mDirtyFlags = -1;
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Removes the tag mapBindings used to place the root in slot 0.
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
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any id and value without storing it.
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
      // Resetting the flag to 0 is the whole rebind, as there is nothing to evaluate.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
