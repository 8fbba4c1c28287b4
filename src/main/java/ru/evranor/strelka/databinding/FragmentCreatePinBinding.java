/*
 * Declares typed fields for five views of the fragment_create_pin layout and the static ways to
 * get them. The inflate overloads build a new view tree from that layout, while bind wraps a tree
 * that already exists. A subclass passes in views it has already found, and the constructor only
 * stores them. Overloads without a component argument pass DataBindingUtil.getDefaultComponent()
 * on to the deprecated ones.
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

public abstract class FragmentCreatePinBinding extends ViewDataBinding {
  @NonNull
  public final TextView exitButton;

  @NonNull
  public final GridView grid;

  @NonNull
  public final EditText pinCodeEditText;

  @NonNull
  public final LinearLayout repeatLayout;

  @NonNull
  public final EditText repeatPinCodeEditText;

  protected FragmentCreatePinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView exitButton,
      GridView grid,
      EditText pinCodeEditText,
      LinearLayout repeatLayout,
      EditText repeatPinCodeEditText) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track;
    // FragmentCreatePinBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.exitButton = exitButton;
    this.grid = grid;
    this.pinCodeEditText = pinCodeEditText;
    this.repeatLayout = repeatLayout;
    this.repeatPinCodeEditText = repeatPinCodeEditText;
  }

  @NonNull
  public static FragmentCreatePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives the inflated tree its layout params and becomes its parent when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCreatePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCreatePinBinding>inflateInternal(inflater, R.layout.fragment_create_pin, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreatePinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCreatePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the tree is inflated detached and the caller
    // must attach the returned root itself.
    return ViewDataBinding.<FragmentCreatePinBinding>inflateInternal(inflater, R.layout.fragment_create_pin, null, false, component);
  }

  public static FragmentCreatePinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreatePinBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast, so view must be the root of an inflated fragment_create_pin tree.
    return (FragmentCreatePinBinding)bind(component, view, R.layout.fragment_create_pin);
  }
}
