/*
 * Binding type for the widget_key layout, exposing its single TextView as title. Callers inflate a
 * new key or bind an existing view. Both routes pass R.layout.widget_key to a ViewDataBinding
 * helper that returns the concrete subclass with title filled in.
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

public abstract class WidgetKeyBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  /**
   * title is the only view reference and is assigned once here.
   */
  protected WidgetKeyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  @NonNull
  public static WidgetKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component when the caller gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The new key view joins root only when attachToRoot is true; otherwise root just provides its
    // layout parameters.
    return ViewDataBinding.<WidgetKeyBinding>inflateInternal(inflater, R.layout.widget_key, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetKeyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, by way of the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WidgetKeyBinding>inflateInternal(inflater, R.layout.widget_key, null, false, component);
  }

  /**
   * Requires a view inflated from widget_key, since the overload below casts the result to this
   * type.
   */
  public static WidgetKeyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetKeyBinding bind(@NonNull View view, @Nullable Object component) {
    return (WidgetKeyBinding)bind(component, view, R.layout.widget_key);
  }
}
