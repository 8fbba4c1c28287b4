/*
 * Inflates toolbar_spinner_item_dropdown or binds an existing view of it, exposing its TextView as
 * text1. The overloads that lack a component fetch DataBindingUtil's default one and forward to
 * the deprecated overloads, which pass R.layout.toolbar_spinner_item_dropdown to ViewDataBinding.
 * ToolbarSpinnerItemDropdownBindingImpl passes the layout root as text1, so text1 is the same
 * object that getRoot() returns.
 */
package ru.evranor.strelka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.evranor.strelka.R;

/**
 * Typed reference to a toolbar spinner dropdown row; the text is the root.
 */
public abstract class ToolbarSpinnerItemDropdownBinding extends ViewDataBinding {
  /**
   * Taken from slot 0 of the mapped views, so it is the row's root and no separate container
   * exists.
   */
  @NonNull
  public final TextView text1;

  /**
   * Views arrive in alphabetical field order.
   */
  protected ToolbarSpinnerItemDropdownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView text1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text1 = text1;
  }

  @NonNull
  public static ToolbarSpinnerItemDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; a null root leaves the row's layout_ attributes
    // unresolved.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarSpinnerItemDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolbarSpinnerItemDropdownBinding>inflateInternal(inflater, R.layout.toolbar_spinner_item_dropdown, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarSpinnerItemDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarSpinnerItemDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns an unattached row whose layout_ attributes are not applied.
    return ViewDataBinding.<ToolbarSpinnerItemDropdownBinding>inflateInternal(inflater, R.layout.toolbar_spinner_item_dropdown, null, false, component);
  }

  public static ToolbarSpinnerItemDropdownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarSpinnerItemDropdownBinding bind(@NonNull View view, @Nullable Object component) {
    // A view from a different layout maps to a different binding class, so this cast holds only
    // for toolbar_spinner_item_dropdown views.
    return (ToolbarSpinnerItemDropdownBinding)bind(component, view, R.layout.toolbar_spinner_item_dropdown);
  }
}
