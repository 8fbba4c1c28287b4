/*
 * Provides typed references to eight views of the fragment_authorization layout: two EditText
 * inputs, a Button, a CheckBox, an HtmlTextView and three TextViews. Inflate overloads create the
 * layout, with or without a parent, and bind overloads wrap an existing tree. All of them funnel
 * into ViewDataBinding with R.layout.fragment_authorization, which returns the subclass registered
 * for that layout id. That subclass assigns the public final fields once, through the protected
 * constructor.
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

public abstract class FragmentAuthorizationBinding extends ViewDataBinding {
  @NonNull
  public final TextView assignmentHyperlink;

  @NonNull
  public final HtmlTextView attemptMsg;

  @NonNull
  public final TextView forgetButton;

  @NonNull
  public final EditText loginEditText;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final Button resumeButton;

  @NonNull
  public final CheckBox setPinCodeCheckbox;

  @NonNull
  public final TextView signUpButton;

  /**
   * Parameters run in alphabetical field order. loginEditText and passwordEditText share EditText,
   * and three TextViews share a type, so a subclass that swapped two of them would compile while
   * mixing up inputs or links.
   */
  protected FragmentAuthorizationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView assignmentHyperlink, HtmlTextView attemptMsg, TextView forgetButton,
      EditText loginEditText, EditText passwordEditText, Button resumeButton,
      CheckBox setPinCodeCheckbox, TextView signUpButton) {
    // Runs before the assignments so the superclass holds the root and local field count first.
    super(_bindingComponent, _root, _localFieldCount);
    this.assignmentHyperlink = assignmentHyperlink;
    this.attemptMsg = attemptMsg;
    this.forgetButton = forgetButton;
    this.loginEditText = loginEditText;
    this.passwordEditText = passwordEditText;
    this.resumeButton = resumeButton;
    this.setPinCodeCheckbox = setPinCodeCheckbox;
    this.signUpButton = signUpButton;
  }

  @NonNull
  public static FragmentAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the tree joins root, but the binding wraps the layout's own top
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The caller's component goes unchanged to inflateInternal, which inflates
    // R.layout.fragment_authorization and creates its binding.
    return ViewDataBinding.<FragmentAuthorizationBinding>inflateInternal(inflater, R.layout.fragment_authorization, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAuthorizationBinding inflate(@NonNull LayoutInflater inflater) {
    // Default component and, through the next overload, no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root without parent layout parameters until the caller attaches it.
    return ViewDataBinding.<FragmentAuthorizationBinding>inflateInternal(inflater, R.layout.fragment_authorization, null, false, component);
  }

  public static FragmentAuthorizationBinding bind(@NonNull View view) {
    // Default component; the view should be a tree inflated from fragment_authorization so the
    // layout id lookup yields this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAuthorizationBinding bind(@NonNull View view, @Nullable Object component) {
    // The shared ViewDataBinding.bind picks the class from the layout id, and the result is cast
    // back to this type.
    return (FragmentAuthorizationBinding)bind(component, view, R.layout.fragment_authorization);
  }
}
