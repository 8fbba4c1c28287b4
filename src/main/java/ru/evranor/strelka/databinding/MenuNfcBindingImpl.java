/*
 * Concrete binding for menu_nfc. It maps the tree into two slots: the root LinearLayout in slot 0,
 * kept privately, and the blinking icon in slot 1, passed to the parent. Construction links the
 * root to this binding and requests a first pass. With no variables, that pass only clears the
 * single dirty bit.
 */
package ru.evranor.strelka.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.evranor.strelka.R;

public class MenuNfcBindingImpl extends MenuNfcBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The icon gets slot 1 because slot 0 is the root, giving the array size 2.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.blinking_icon, 1);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;

  public MenuNfcBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings runs before the private constructor, so the icon exists by the time the parent
    // stores it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private MenuNfcBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ru.evranor.strelka.ui.widgets.BlinkingImageView) bindings[1]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag used during mapping; setRootTag then stores this binding on the root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // The pass is scheduled rather than run here, so pending state lasts until executeBindings.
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
    // Accepts any variable id without storing a value, since the layout declares none.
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
      // Clearing the flags is all the pass does; no view is modified.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
