/*
 * Inflates the toolbar_spinner layout or binds an existing view of it, exposing its Spinner as
 * toolbarSpinner. The overloads without a component supply DataBindingUtil's default component and
 * forward to the deprecated overloads, which pass R.layout.toolbar_spinner to ViewDataBinding.
 * ToolbarSpinnerBindingImpl takes the Spinner from the mapped view array and hands it to the
 * constructor, so the field is set once and never reassigned.
 */
package ru.evranor.strelka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.evranor.strelka.R;

/**
 * Typed reference to the spinner put into the toolbar.
 */
public abstract class ToolbarSpinnerBinding extends ViewDataBinding {
  /**
   * Final and filled in the constructor, so it refers to the same Spinner for the binding's
   * lifetime; ToolbarSpinnerBindingImpl takes it from slot 1.
   */
  @NonNull
  public final Spinner toolbarSpinner;

  /**
   * Views arrive in alphabetical field order.
   */
  protected ToolbarSpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Spinner toolbarSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarSpinner = toolbarSpinner;
  }

  @NonNull
  public static ToolbarSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolbarSpinnerBinding>inflateInternal(inflater, R.layout.toolbar_spinner, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is returned unattached.
    return ViewDataBinding.<ToolbarSpinnerBinding>inflateInternal(inflater, R.layout.toolbar_spinner, null, false, component);
  }

  public static ToolbarSpinnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarSpinnerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from toolbar_spinner, since the layout id chooses the binding class.
    return (ToolbarSpinnerBinding)bind(component, view, R.layout.toolbar_spinner);
  }
}
