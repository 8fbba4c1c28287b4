/*
 * Binding type for the widget_key_backspace layout, which exposes no view fields beyond what
 * ViewDataBinding already gives. Callers inflate a new key view or bind an existing one. Both
 * paths hand R.layout.widget_key_backspace to a ViewDataBinding helper that returns the concrete
 * subclass.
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

public abstract class WidgetKeyBackspaceBinding extends ViewDataBinding {
  /**
   * Receives no view references; the key's only view is the root, reachable through the
   * superclass.
   */
  protected WidgetKeyBackspaceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static WidgetKeyBackspaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which may be null when none is registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetKeyBackspaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the key view is added to root; otherwise root only supplies its
    // layout parameters.
    return ViewDataBinding.<WidgetKeyBackspaceBinding>inflateInternal(inflater, R.layout.widget_key_backspace, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetKeyBackspaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetKeyBackspaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WidgetKeyBackspaceBinding>inflateInternal(inflater, R.layout.widget_key_backspace, null, false, component);
  }

  /**
   * The view must come from widget_key_backspace for the cast in the overload below to hold.
   */
  public static WidgetKeyBackspaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetKeyBackspaceBinding bind(@NonNull View view, @Nullable Object component) {
    return (WidgetKeyBackspaceBinding)bind(component, view, R.layout.widget_key_backspace);
  }
}
