/*
 * Exposes the six named views of the fragment_input_exist_password layout: a password field, a
 * message HtmlTextView, a forget link, a resume button, a PIN checkbox and a hyperlink text.
 * Static factories build the binding from that layout, either by inflating it or by binding to a
 * tree that is already inflated. The overloads that omit the component fetch DataBindingUtil's
 * default one and call the overload that takes it. That overload passes the layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. The fields are set once in the
 * protected constructor and are final afterwards.
 */
package ru.evranor.strelka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.evranor.strelka.R;
import ru.evranor.strelka.ui.views.HtmlTextView;

public abstract class FragmentInputExistPasswordBinding extends ViewDataBinding {
  @NonNull
  public final TextView assignmentHyperlink;

  @NonNull
  public final HtmlTextView attemptMsg;

  @NonNull
  public final EditText editTextPassword;

  @NonNull
  public final TextView forgetButton;

  @NonNull
  public final Button resumeButton;

  @NonNull
  public final CheckBox setPinCodeCheckbox;

  /**
   * Hands the component, root and watched-field count to ViewDataBinding, then keeps the six views
   * a subclass has mapped; attemptMsg is typed as the app's HtmlTextView, not a plain TextView.
   */
  protected FragmentInputExistPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView assignmentHyperlink, HtmlTextView attemptMsg,
      EditText editTextPassword, TextView forgetButton, Button resumeButton,
      CheckBox setPinCodeCheckbox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assignmentHyperlink = assignmentHyperlink;
    this.attemptMsg = attemptMsg;
    this.editTextPassword = editTextPassword;
    this.forgetButton = forgetButton;
    this.resumeButton = resumeButton;
    this.setPinCodeCheckbox = setPinCodeCheckbox;
  }

  @NonNull
  public static FragmentInputExistPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInputExistPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return ViewDataBinding.<FragmentInputExistPasswordBinding>inflateInternal(inflater, R.layout.fragment_input_exist_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInputExistPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInputExistPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the tree with no parent and unattached; the caller adds getRoot() to its container.
    return ViewDataBinding.<FragmentInputExistPasswordBinding>inflateInternal(inflater, R.layout.fragment_input_exist_password, null, false, component);
  }

  public static FragmentInputExistPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInputExistPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view that roots a fragment_input_exist_password tree, as the
    // layout id chooses the binding class.
    return (FragmentInputExistPasswordBinding)bind(component, view, R.layout.fragment_input_exist_password);
  }
}
