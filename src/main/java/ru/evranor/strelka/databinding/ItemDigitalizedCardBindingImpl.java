/*
 * Builds the card-row binding from an inflated tree. mapBindings fills a six-slot array with the
 * root and the five id-tagged text views, the private constructor casts those slots into the
 * parent's order, and the root is tagged so the binding can be found from it. Nothing is bound or
 * observed, so the dirty mask only moves from set, by invalidateAll, to cleared, by
 * executeBindings, and no view is ever written.
 */
package ru.evranor.strelka.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.evranor.strelka.R;

public class ItemDigitalizedCardBindingImpl extends ItemDigitalizedCardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root; the others follow these ids.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleTextView, 1);
    sViewsWithIds.put(R.id.isActiveTextView, 2);
    sViewsWithIds.put(R.id.isDefaultTextView, 3);
    sViewsWithIds.put(R.id.paymentKeysTextView, 4);
    sViewsWithIds.put(R.id.stateTextView, 5);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;

  public ItemDigitalizedCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ItemDigitalizedCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bindings[2], the view with R.id.isActiveTextView, goes first and bindings[1], the title,
    // goes last; reordering either the id table or this list without the other mixes up the
    // fields.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Stores this binding on the root so DataBindingUtil.getBinding can return it later.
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
