/*
 * Exposes the three views of the dialog_new_card_detected layout, two TextViews and a ProgressBar,
 * as final fields, and supplies static factories for a binding of that layout. The inflate
 * overloads create a fresh view tree, and bind wraps one already inflated. Forms without a
 * component argument pass DataBindingUtil's default component to the deprecated forms, which call
 * the library's inflateInternal or bind with this layout id. The generated subclass locates the
 * views and passes them to the constructor in the order its parameters declare.
 */
package ru.evranor.strelka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.evranor.strelka.R;

/**
 * Typed references to the unknown-card dialog: the number, the balance and its progress bar.
 */
public abstract class DialogNewCardDetectedBinding extends ViewDataBinding {
  /**
   * Each of the three fields is assigned once by the constructor and never changed.
   */
  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final TextView creditsNum;

  @NonNull
  public final ProgressBar creditsProgressBar;

  /**
   * Views arrive in alphabetical field order.
   */
  protected DialogNewCardDetectedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cardNumber, TextView creditsNum, ProgressBar creditsProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardNumber = cardNumber;
    this.creditsNum = creditsNum;
    this.creditsProgressBar = creditsProgressBar;
  }

  @NonNull
  public static DialogNewCardDetectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component shortcut to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewCardDetectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether root becomes the parent or only supplies layout parameters.
    return ViewDataBinding.<DialogNewCardDetectedBinding>inflateInternal(inflater, R.layout.dialog_new_card_detected, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNewCardDetectedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewCardDetectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<DialogNewCardDetectedBinding>inflateInternal(inflater, R.layout.dialog_new_card_detected, null, false, component);
  }

  public static DialogNewCardDetectedBinding bind(@NonNull View view) {
    // Wraps a view already inflated from dialog_new_card_detected.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNewCardDetectedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the runtime creates the subclass registered for this layout id.
    return (DialogNewCardDetectedBinding)bind(component, view, R.layout.dialog_new_card_detected);
  }
}
