/*
 * Exposes three LinearLayout views of the dialog_select_action_for_transport_card layout as final
 * fields, along with the static factories that produce a binding for it. Callers inflate a new
 * tree with an inflate overload or wrap an existing one with bind. Overloads without a component
 * argument pass DataBindingUtil's default to the deprecated forms. Those call the library's
 * inflateInternal or bind with this layout id to build the generated subclass. That subclass maps
 * the views by id and supplies them in this constructor's parameter order.
 */
package ru.evranor.strelka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.evranor.strelka.R;

/**
 * Typed references to the three actions of a transport card's dialog.
 */
public abstract class DialogSelectActionForTransportCardBinding extends ViewDataBinding {
  /**
   * All three fields are assigned once by the constructor and never reassigned.
   */
  @NonNull
  public final LinearLayout defaultTextView;

  @NonNull
  public final LinearLayout deleteTextView;

  @NonNull
  public final LinearLayout editTextView;

  /**
   * Views arrive in alphabetical field order.
   */
  protected DialogSelectActionForTransportCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout defaultTextView, LinearLayout deleteTextView, LinearLayout editTextView) {
    // The parent stores the root and component; the count sizes its table of watched observables,
    // which the subclass leaves at zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.defaultTextView = defaultTextView;
    this.deleteTextView = deleteTextView;
    this.editTextView = editTextView;
  }

  @NonNull
  public static DialogSelectActionForTransportCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component shortcut to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectActionForTransportCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<DialogSelectActionForTransportCardBinding>inflateInternal(inflater, R.layout.dialog_select_action_for_transport_card, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectActionForTransportCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must place the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectActionForTransportCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<DialogSelectActionForTransportCardBinding>inflateInternal(inflater, R.layout.dialog_select_action_for_transport_card, null, false, component);
  }

  public static DialogSelectActionForTransportCardBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectActionForTransportCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the runtime creating the subclass registered for this layout id.
    return (DialogSelectActionForTransportCardBinding)bind(component, view, R.layout.dialog_select_action_for_transport_card);
  }
}
