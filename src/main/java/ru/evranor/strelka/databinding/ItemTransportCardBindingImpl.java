/*
 * Concrete binding for item_transport_card. It maps the view tree into sixteen slots, with the
 * root FrameLayout in slot 0 and fifteen id'd views after it. It passes those fifteen up to the
 * parent, keeps the root privately, and links the root to this binding. No variables exist, so a
 * binding pass only clears the one dirty bit that invalidateAll sets.
 */
package ru.evranor.strelka.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.evranor.strelka.R;

public class ItemTransportCardBindingImpl extends ItemTransportCardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots run 1 to 15 because slot 0 holds the root, which makes mapBindings' size 16. For
    // example, card_number gets slot 9 and is passed up as cardNumber.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.cardLayout, 1);
    sViewsWithIds.put(R.id.virtualBorder, 2);
    sViewsWithIds.put(R.id.cardBackground, 3);
    sViewsWithIds.put(R.id.virtualLabel, 4);
    sViewsWithIds.put(R.id.virtualLabelTxt, 5);
    sViewsWithIds.put(R.id.virtualLabelIcon, 6);
    sViewsWithIds.put(R.id.nfcIcon, 7);
    sViewsWithIds.put(R.id.cardOverflow, 8);
    sViewsWithIds.put(R.id.card_number, 9);
    sViewsWithIds.put(R.id.card_status, 10);
    sViewsWithIds.put(R.id.card_status_icon, 11);
    sViewsWithIds.put(R.id.cardMenu, 12);
    sViewsWithIds.put(R.id.addInfoLayout, 13);
    sViewsWithIds.put(R.id.scanBarcodeLayout, 14);
    sViewsWithIds.put(R.id.fingerprintTextView, 15);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout rootLayout;

  public ItemTransportCardBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 16 must stay one above the highest slot in sViewsWithIds, or the last view would
    // fall outside the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private ItemTransportCardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's alphabetical parameter order, so the slot indexes jump around.
    // The first argument, addInfoLayout, comes from slot 13. cardLayout is slot 1 but is the third
    // argument.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.ImageButton) bindings[12]
        , (android.widget.TextView) bindings[9]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.TextView) bindings[10]
        , (android.widget.ImageButton) bindings[11]
        , (android.widget.TextView) bindings[15]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.LinearLayout) bindings[14]
        , (android.view.View) bindings[2]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[5]
        );
    // The root is not one of the parent's fields, so it is cast from slot 0 and held here.
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    // Clears the root's tag used by mapping, then setRootTag stores this binding on the root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // requestRebind defers the pass, so hasPendingBindings stays true until executeBindings runs.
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
    // The layout has no variables, so any id is reported as set and the value is discarded.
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
      // Clearing the flags is the whole pass; no view is changed.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
