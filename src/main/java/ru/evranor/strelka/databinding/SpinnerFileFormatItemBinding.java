/*
 * Inflates the spinner_file_format_item layout or binds an already inflated view of it, and
 * returns the layout's binding. The overloads without a component add DataBindingUtil's default
 * component and forward to the deprecated overloads, which hand the layout id to ViewDataBinding.
 * No view fields are declared, so callers reach the layout's views only through getRoot().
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
 * Typed view references of the spinner_file_format_item layout.
 */
public abstract class SpinnerFileFormatItemBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * SpinnerFileFormatItemBindingImpl passes 0.
   */
  protected SpinnerFileFormatItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SpinnerFileFormatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SpinnerFileFormatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SpinnerFileFormatItemBinding>inflateInternal(inflater, R.layout.spinner_file_format_item, root, attachToRoot, component);
  }

  @NonNull
  public static SpinnerFileFormatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SpinnerFileFormatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, LayoutInflater ignores the root's layout_
    // attributes, so the caller supplies layout parameters when adding the view.
    return ViewDataBinding.<SpinnerFileFormatItemBinding>inflateInternal(inflater, R.layout.spinner_file_format_item, null, false, component);
  }

  public static SpinnerFileFormatItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpinnerFileFormatItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding class is created for the view, so the view passed in must
    // come from spinner_file_format_item.
    return (SpinnerFileFormatItemBinding)bind(component, view, R.layout.spinner_file_format_item);
  }
}
