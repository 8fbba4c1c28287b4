/*
 * Gives a fragment typed references to the four views of the fragment_pin_code_setting layout: a
 * button, a password field and two text views. inflate creates the tree and binding together,
 * while bind attaches a binding to a root that already exists. Both go through ViewDataBinding
 * helpers that create the concrete subclass, which fills the four final fields once.
 */
package ru.evranor.strelka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import ru.evranor.strelka.R;

public abstract class FragmentPinCodeSettingBinding extends ViewDataBinding {
  @NonNull
  public final Button changePincode;

  @NonNull
  public final EditText editTextPassword;

  @NonNull
  public final TextView forgetPassword;

  @NonNull
  public final TextView numberTextView;

  protected FragmentPinCodeSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button changePincode,
      EditText editTextPassword,
      TextView forgetPassword,
      TextView numberTextView) {
    // The superclass keeps the root and the component; the subclass passes 0 because it observes
    // no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.changePincode = changePincode;
    this.editTextPassword = editTextPassword;
    this.forgetPassword = forgetPassword;
    this.numberTextView = numberTextView;
  }

  @NonNull
  public static FragmentPinCodeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, null unless DataBindingUtil.setDefaultComponent stored one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPinCodeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPinCodeSettingBinding>inflateInternal(inflater, R.layout.fragment_pin_code_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPinCodeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPinCodeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the returned tree is detached and has no parent layout
    // parameters.
    return ViewDataBinding.<FragmentPinCodeSettingBinding>inflateInternal(inflater, R.layout.fragment_pin_code_setting, null, false, component);
  }

  public static FragmentPinCodeSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPinCodeSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of this layout's tree.
    return (FragmentPinCodeSettingBinding)bind(component, view, R.layout.fragment_pin_code_setting);
  }
}
