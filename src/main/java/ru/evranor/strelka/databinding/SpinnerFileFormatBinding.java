/*
 * Offers the inflate and bind factories for the spinner_file_format layout, which exposes no views
 * as fields. The short overloads supply DataBindingUtil's default component to deprecated
 * overloads that call inflateInternal or bind with R.layout.spinner_file_format. The constructor
 * only forwards to ViewDataBinding, which SpinnerFileFormatBindingImpl calls with 0 observed
 * fields.
 */
package ru.evranor.strelka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import ru.evranor.strelka.R;

/**
 * Typed view references of the spinner_file_format layout.
 */
public abstract class SpinnerFileFormatBinding extends ViewDataBinding {
  /**
   * The root and the observable field count go straight to ViewDataBinding; no views are stored
   * here.
   */
  protected SpinnerFileFormatBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * When attachToRoot is true the item is added to root; when false, root only provides layout
   * parameters.
   */
  @NonNull
  public static SpinnerFileFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SpinnerFileFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SpinnerFileFormatBinding>inflateInternal(inflater, R.layout.spinner_file_format, root, attachToRoot, component);
  }

  @NonNull
  public static SpinnerFileFormatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SpinnerFileFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving the view detached and without container layout
    // parameters.
    return ViewDataBinding.<SpinnerFileFormatBinding>inflateInternal(inflater, R.layout.spinner_file_format, null, false, component);
  }

  /**
   * Wraps a spinner_file_format view that is already inflated, with the default component.
   */
  public static SpinnerFileFormatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpinnerFileFormatBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the base bind is narrowed to this type; a view from another layout fails the
    // cast.
    return (SpinnerFileFormatBinding)bind(component, view, R.layout.spinner_file_format);
  }
}
