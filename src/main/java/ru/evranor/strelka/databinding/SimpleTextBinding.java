/*
 * Provides the inflate and bind entry points for the simple_text layout, whose binding exposes no
 * view fields. The short overloads supply DataBindingUtil's default component to deprecated
 * overloads, which call inflateInternal or bind with R.layout.simple_text. The protected
 * constructor only forwards to ViewDataBinding for SimpleTextBindingImpl to use.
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

public abstract class SimpleTextBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields to track; the subclass passes 0.
   */
  protected SimpleTextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * attachToRoot decides whether the inflated text view is added to root or only takes its layout
   * parameters.
   */
  @NonNull
  public static SimpleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SimpleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SimpleTextBinding>inflateInternal(inflater, R.layout.simple_text, root, attachToRoot, component);
  }

  @NonNull
  public static SimpleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SimpleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attachToRoot: the view is created detached.
    return ViewDataBinding.<SimpleTextBinding>inflateInternal(inflater, R.layout.simple_text, null, false, component);
  }

  /**
   * Wraps a simple_text view that is already inflated, using the default component.
   */
  public static SimpleTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SimpleTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result is cast here; a view from a different layout would throw
    // ClassCastException.
    return (SimpleTextBinding)bind(component, view, R.layout.simple_text);
  }
}
