/*
 * Holds typed references to seven views of the fragment_input_pin layout. These are a PIN
 * EditText, a GridView and its placeholder LinearLayout, a pinCode LinearLayout, a forgot-PIN
 * text, and a fingerprint info layout with its text. Static factories create the binding by
 * inflating that layout or by binding to a tree that is already inflated. The overloads without a
 * component fetch DataBindingUtil's default component and delegate to the ones that take it. Those
 * pass the layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind. A subclass hands
 * over the views through the protected constructor, and each field stays final after that.
 */
package ru.evranor.strelka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.evranor.strelka.R;

public abstract class FragmentInputPinBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout fingerprintInfoLayout;

  @NonNull
  public final TextView fingerprintTextView;

  @NonNull
  public final TextView forgotPinButton;

  @NonNull
  public final GridView grid;

  @NonNull
  public final LinearLayout gridPlaceholder;

  @NonNull
  public final LinearLayout pinCode;

  @NonNull
  public final EditText pinCodeEditText;

  /**
   * Passes the component, root and count of observed fields up to ViewDataBinding, then stores
   * each of the seven views exactly as received.
   */
  protected FragmentInputPinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout fingerprintInfoLayout, TextView fingerprintTextView, TextView forgotPinButton,
      GridView grid, LinearLayout gridPlaceholder, LinearLayout pinCode,
      EditText pinCodeEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fingerprintInfoLayout = fingerprintInfoLayout;
    this.fingerprintTextView = fingerprintTextView;
    this.forgotPinButton = forgotPinButton;
    this.grid = grid;
    this.gridPlaceholder = gridPlaceholder;
    this.pinCode = pinCode;
    this.pinCodeEditText = pinCodeEditText;
  }

  @NonNull
  public static FragmentInputPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInputPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the inflated tree is attached to root; if false, root only lends
    // layout parameters for the new tree.
    return ViewDataBinding.<FragmentInputPinBinding>inflateInternal(inflater, R.layout.fragment_input_pin, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInputPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInputPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached, so the caller is responsible for adding getRoot() to
    // its own container.
    return ViewDataBinding.<FragmentInputPinBinding>inflateInternal(inflater, R.layout.fragment_input_pin, null, false, component);
  }

  public static FragmentInputPinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInputPinBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the view is the root of a fragment_input_pin tree, since
    // ViewDataBinding picks the binding class from that layout id.
    return (FragmentInputPinBinding)bind(component, view, R.layout.fragment_input_pin);
  }
}
