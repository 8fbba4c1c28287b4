/*
 * Gives typed access to the single message TextView of the progress_dialog layout, with static
 * factories to inflate that layout or bind an existing view. The plain overloads pass
 * DataBindingUtil's default component on to deprecated overloads, which call inflateInternal or
 * bind with R.layout.progress_dialog. The message field is set once, by the protected constructor
 * that ProgressDialogBindingImpl calls.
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
 * Abstract so that the subclass locates the message view and passes it to the constructor.
 */
public abstract class ProgressDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView message;

  /**
   * _localFieldCount is the number of observable fields for ViewDataBinding to track; the subclass
   * passes 0.
   */
  protected ProgressDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.message = message;
  }

  /**
   * When attachToRoot is true the inflated dialog view is added to root; otherwise root only
   * supplies layout parameters.
   */
  @NonNull
  public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProgressDialogBinding>inflateInternal(inflater, R.layout.progress_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is neither attached nor given layout parameters from a
    // container.
    return ViewDataBinding.<ProgressDialogBinding>inflateInternal(inflater, R.layout.progress_dialog, null, false, component);
  }

  /**
   * Binds a progress_dialog view inflated elsewhere, using the default component.
   */
  public static ProgressDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProgressDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, so the result is cast; a view from a different layout
    // would fail the cast.
    return (ProgressDialogBinding)bind(component, view, R.layout.progress_dialog);
  }
}
