/*
 * Builds the services card binding from an inflated view tree. The public constructor gathers the
 * root and the nine id-listed views into a ten-slot array. The private one casts each slot and
 * passes them to the parent, and invalidateAll then flags a rebind. No variables or observed
 * fields exist here, so a binding pass does nothing beyond clearing the dirty flag, and
 * setVariable keeps nothing it is given.
 */
package ru.evranor.strelka.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.evranor.strelka.R;

public class WidgetServicesCardViewBindingImpl extends WidgetServicesCardViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root; the others follow these ids.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.notificationFeaturesUnavailableTextView, 1);
    sViewsWithIds.put(R.id.notificationFeaturesLayout, 2);
    sViewsWithIds.put(R.id.cardServiceButton, 3);
    sViewsWithIds.put(R.id.pushNotificationSettingsButton, 4);
    sViewsWithIds.put(R.id.pushNotificationSettingsSwitch, 5);
    sViewsWithIds.put(R.id.autoTopUpSettingsButton, 6);
    sViewsWithIds.put(R.id.autoTopUpSettingsSwitch, 7);
    sViewsWithIds.put(R.id.temporarilyBlockedButton, 8);
    sViewsWithIds.put(R.id.temporarilyBlockedSettingsSwitch, 9);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;

  public WidgetServicesCardViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 is slot 0 plus indices 1 to 9 from the table above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private WidgetServicesCardViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent's order is alphabetical by field, so slots are shuffled: autoTopUpSettingsButton
    // takes bindings[6] first, and notificationFeaturesUnavailableTextView, slot 1, comes fifth.
    // Changing the id table without updating these indices would hand a view to the wrong field or
    // fail a cast.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[6]
        , (androidx.appcompat.widget.SwitchCompat) bindings[7]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.LinearLayout) bindings[4]
        , (androidx.appcompat.widget.SwitchCompat) bindings[5]
        , (android.widget.LinearLayout) bindings[8]
        , (androidx.appcompat.widget.SwitchCompat) bindings[9]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Replaces the all-ones starting value with the single bit 0x1 and schedules a pass of
    // executeBindings.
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
