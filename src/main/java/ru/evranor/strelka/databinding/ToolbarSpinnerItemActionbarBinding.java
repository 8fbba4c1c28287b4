/*
 * Inflates toolbar_spinner_item_actionbar or binds an existing view of it, exposing its TextView
 * as text1. The overloads without a component use DataBindingUtil's default component and forward
 * to the deprecated overloads, which hand the layout id to ViewDataBinding.
 * ToolbarSpinnerItemActionbarBindingImpl passes slot 0, the layout root, as text1, so text1 and
 * getRoot() refer to the same view.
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
 * Typed reference to the closed toolbar spinner's text; the text is the root.
 */
public abstract class ToolbarSpinnerItemActionbarBinding extends ViewDataBinding {
  /**
   * Set from slot 0 of the mapped array, so changing its text or attributes changes the root view
   * itself.
   */
  @NonNull
  public final TextView text1;

  /**
   * Views arrive in alphabetical field order.
   */
  protected ToolbarSpinnerItemActionbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView text1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text1 = text1;
  }

  @NonNull
  public static ToolbarSpinnerItemActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarSpinnerItemActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a parent with attachToRoot false resolves the TextView's layout_ attributes against
    // that parent without adding the view to it.
    return ViewDataBinding.<ToolbarSpinnerItemActionbarBinding>inflateInternal(inflater, R.layout.toolbar_spinner_item_actionbar, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarSpinnerItemActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarSpinnerItemActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the TextView's layout_ attributes are ignored.
    return ViewDataBinding.<ToolbarSpinnerItemActionbarBinding>inflateInternal(inflater, R.layout.toolbar_spinner_item_actionbar, null, false, component);
  }

  public static ToolbarSpinnerItemActionbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarSpinnerItemActionbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be one inflated from toolbar_spinner_item_actionbar, since the layout id
    // chooses the binding class.
    return (ToolbarSpinnerItemActionbarBinding)bind(component, view, R.layout.toolbar_spinner_item_actionbar);
  }
}
