/*
 * Holds typed references to the final screen of the new-password flow and provides the factories
 * that produce them. The inflate overloads end in inflateInternal with
 * R.layout.fragment_new_password_final_screen. The bind overloads end in bind with the same layout
 * id. Each casts the library's result to this type, and the forms without a component argument
 * pass DataBindingUtil.getDefaultComponent().
 */
package ru.evranor.strelka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import ru.evranor.strelka.R;

public abstract class FragmentNewPasswordFinalScreenBinding extends ViewDataBinding {
  @NonNull
  public final Button done;

  @NonNull
  public final TextView login;

  @NonNull
  public final TextView loginHint;

  /**
   * done, login and loginHint are stored once and never reassigned; the concrete subclass supplies
   * them in this alphabetical order.
   */
  protected FragmentNewPasswordFinalScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button done,
      TextView login,
      TextView loginHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.done = done;
    this.login = login;
    this.loginHint = loginHint;
  }

  @NonNull
  public static FragmentNewPasswordFinalScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewPasswordFinalScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout parameters and, only when attachToRoot is true, becomes the parent of the
    // inflated view.
    return ViewDataBinding.<FragmentNewPasswordFinalScreenBinding>inflateInternal(inflater, R.layout.fragment_new_password_final_screen, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewPasswordFinalScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewPasswordFinalScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the result is detached and has no container layout parameters.
    return ViewDataBinding.<FragmentNewPasswordFinalScreenBinding>inflateInternal(inflater, R.layout.fragment_new_password_final_screen, null, false, component);
  }

  public static FragmentNewPasswordFinalScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewPasswordFinalScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from this layout; nothing new is created.
    return (FragmentNewPasswordFinalScreenBinding)bind(component, view, R.layout.fragment_new_password_final_screen);
  }
}
