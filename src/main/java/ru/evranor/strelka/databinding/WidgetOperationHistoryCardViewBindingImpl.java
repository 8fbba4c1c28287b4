/*
 * Builds the operation history card binding from an inflated view tree. The public constructor
 * collects views into a seven-slot array by id. The private one casts each slot to its field and
 * passes them to the parent in its parameter order. The card binds no variables and watches no
 * fields, so a binding pass only clears the dirty flag that invalidateAll sets.
 */
package ru.evranor.strelka.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.evranor.strelka.R;

public class WidgetOperationHistoryCardViewBindingImpl extends WidgetOperationHistoryCardViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root; the others follow these ids.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.operationHistoryRecyclerView, 1);
    sViewsWithIds.put(R.id.operationHistoryEmptyPlaceholder, 2);
    sViewsWithIds.put(R.id.operationHistoryProgressBar, 3);
    sViewsWithIds.put(R.id.operationHistoryRequestWrapper, 4);
    sViewsWithIds.put(R.id.operationHistoryRequestButton, 5);
    sViewsWithIds.put(R.id.operationHistoryButton, 6);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;

  public WidgetOperationHistoryCardViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 covers slot 0 for the root plus indices 1 to 6 from the id table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private WidgetOperationHistoryCardViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order: operationHistoryButton comes
    // first although its id maps to slot 6, and the recycler view from slot 1 comes fourth.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ProgressBar) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (android.widget.Button) bindings[5]
        , (android.widget.LinearLayout) bindings[4]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Tags the root with this binding, which is how DataBindingUtil.getBinding later finds it from
    // the view.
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
