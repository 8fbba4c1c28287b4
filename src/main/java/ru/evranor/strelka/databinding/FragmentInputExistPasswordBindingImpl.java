/*
 * Concrete binding for the existing-password layout, which nests a strelka_logo_header include.
 * The constructor maps 9 tagged slots, gives the six named views to the parent, and keeps the
 * ScrollView root and the inner LinearLayout. It also keeps the header's own binding and registers
 * it as a child. Every lifecycle step is forwarded to that child: invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings. A rebind is pending while this
 * binding's dirty flag is set or the header reports pending bindings.
 */
package ru.evranor.strelka.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.evranor.strelka.R;

public class FragmentInputExistPasswordBindingImpl extends FragmentInputExistPasswordBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // 9 is the number of slots, indexes 0 to 8: root, content layout, header, then the six named
    // views.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    // The include lives inside the view in slot 1 (the content layout), and its binding is placed
    // in slot 2.
    sIncludes.setIncludes(1, 
        new String[] {"strelka_logo_header"},
        new int[] {2},
        new int[] {R.layout.strelka_logo_header});
    sViewsWithIds = new SparseIntArray();
    // Named views take slots 3 to 8, after the root, the content layout and the include.
    sViewsWithIds.put(R.id.edit_text_password, 3);
    sViewsWithIds.put(R.id.attempt_msg, 4);
    sViewsWithIds.put(R.id.forget_button, 5);
    sViewsWithIds.put(R.id.set_pin_code_checkbox, 6);
    sViewsWithIds.put(R.id.assignmentHyperlink, 7);
    sViewsWithIds.put(R.id.resume_button, 8);
  }
  // views
  @NonNull
  private final android.widget.ScrollView scrollView;
  @NonNull
  private final android.widget.LinearLayout contentLayout;
  @NonNull
  private final ru.evranor.strelka.databinding.StrelkaLogoHeaderBinding strelkaLogoHeader;

  public FragmentInputExistPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FragmentInputExistPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[7]
        , (ru.evranor.strelka.ui.views.HtmlTextView) bindings[4]
        , (android.widget.EditText) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.Button) bindings[8]
        , (android.widget.CheckBox) bindings[6]
        );
    // The field initialiser has already stored -1 after super(); invalidateAll below sets it to 1
    // and also invalidates the header.
    this.mDirtyFlags = -1;
    this.scrollView = (android.widget.ScrollView) bindings[0];
    this.scrollView.setTag(null);
    this.contentLayout = (android.widget.LinearLayout) bindings[1];
    // Slots 0 and 1 were found by their tags; clearing them drops those markers once the views are
    // mapped.
    this.contentLayout.setTag(null);
    this.strelkaLogoHeader = (ru.evranor.strelka.databinding.StrelkaLogoHeaderBinding) bindings[2];
    // Registers the header as a child binding, which the forwarding calls below rely on.
    setContainedBinding(this.strelkaLogoHeader);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Invalidates the header too, so a full rebind refreshes both layouts.
    strelkaLogoHeader.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Even with this binding clean, the nested header can still have work pending, so both are
    // checked.
    if (strelkaLogoHeader.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id and value; nothing is kept.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The header gets the same owner, so both bindings follow one lifecycle.
    strelkaLogoHeader.setLifecycleOwner(lifecycleOwner);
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
    // This binding has nothing to evaluate itself, so after clearing its flag it only runs the
    // header's pending bindings.
    executeBindingsOn(strelkaLogoHeader);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
