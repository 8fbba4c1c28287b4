/*
 * Builds the main screen binding from a twelve-slot array, with the CoordinatorLayout root in slot
 * 0 and eleven views in slots 1 to 11, reordered into the superclass's alphabetical parameter
 * list. No variables or observable fields feed any view, so a rebind only clears the dirty flag.
 * mDirtyFlags is read and written under the binding's own lock: invalidateAll sets it to 0x1, and
 * executeBindings resets it to 0.
 */
package ru.evranor.strelka.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.evranor.strelka.R;

public class FragmentMainScreenBindingImpl extends FragmentMainScreenBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root; the others follow these ids.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appbar, 1);
    sViewsWithIds.put(R.id.cardSelectorView, 2);
    sViewsWithIds.put(R.id.swipeRefreshLayout, 3);
    sViewsWithIds.put(R.id.scrollBugPlaceholder, 4);
    sViewsWithIds.put(R.id.defaultVirtualCardLayout, 5);
    sViewsWithIds.put(R.id.defaultVirtualCardNfcStatus, 6);
    sViewsWithIds.put(R.id.defaultVirtualCardTextView, 7);
    sViewsWithIds.put(R.id.turnOnNfcCardView, 8);
    sViewsWithIds.put(R.id.setupAppForNfcCardView, 9);
    sViewsWithIds.put(R.id.cardsListLinearLayout, 10);
    sViewsWithIds.put(R.id.balanceInfoCardView, 11);
  }
  // views
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

  public FragmentMainScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Twelve slots: the root slot plus the eleven ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private FragmentMainScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts reorder slots into parameter order. For example, balanceInfoCardView is second by
    // name but read from slot 11, and swipeRefreshLayout is tenth but read from slot 3.
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (ru.evranor.strelka.ui.widgets.cards.BalanceInfoCardView) bindings[11]
        , (ru.evranor.strelka.ui.widgets.selector.CardSelector) bindings[2]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.view.View) bindings[4]
        , (ru.evranor.strelka.ui.widgets.cards.SetupAppForNfcCardView) bindings[9]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
        , (ru.evranor.strelka.ui.widgets.cards.TurnOnNfcCardView) bindings[8]
        );
    this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    // Clears the layout tag that located the root, before setRootTag stores this binding on root.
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
      // Reading inside the lock means the 64-bit value is seen whole, since Java does not
      // guarantee atomic reads of a non-volatile long.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Returns true for any variableId and value, storing nothing.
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
