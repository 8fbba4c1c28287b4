/*
 * Gives typed access to the single text view of the dialog_card_delete layout. It also offers
 * static factories that either inflate that layout or bind to a view already inflated from it.
 * Each overload without a component looks up DataBindingUtil's default component and forwards to
 * its deprecated variant. That variant passes R.layout.dialog_card_delete to the ViewDataBinding
 * helpers, which create the concrete subclass.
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
 * Typed reference to the text of the delete-card dialog.
 */
public abstract class DialogCardDeleteBinding extends ViewDataBinding {
  /**
   * Final and set only in the constructor, so it keeps pointing at the view found when the binding
   * was built.
   */
  @NonNull
  public final TextView deleteCardTextView;

  /**
   * Views arrive in alphabetical field order.
   */
  protected DialogCardDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView deleteCardTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteCardTextView = deleteCardTextView;
  }

  /**
   * With a null root the inflated view is returned unattached; with attachToRoot true it is added
   * to root as a child.
   */
  @NonNull
  public static DialogCardDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCardDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCardDeleteBinding>inflateInternal(inflater, R.layout.dialog_card_delete, root, attachToRoot, component);
  }

  /**
   * Behaves like passing a null root and false, so the caller adds the returned view to a dialog
   * or parent itself.
   */
  @NonNull
  public static DialogCardDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCardDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCardDeleteBinding>inflateInternal(inflater, R.layout.dialog_card_delete, null, false, component);
  }

  /**
   * Binds to an existing view from dialog_card_delete using the default component, instead of
   * inflating a new one.
   */
  public static DialogCardDeleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCardDeleteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the library creates this layout's binding type for the layout id
    // given.
    return (DialogCardDeleteBinding)bind(component, view, R.layout.dialog_card_delete);
  }
}
