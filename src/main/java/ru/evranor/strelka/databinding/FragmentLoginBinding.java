/*
 * Holds the login layout's views together with the bindings of its two included layouts, typed
 * CaptchaLayoutBinding and PartialOffersListBinding, so callers reach the included views through
 * cl and offers. The subclass fills every field from its bindings array, and container is the
 * layout's root. Static inflate and bind methods create or adopt the views of
 * R.layout.fragment_login via ViewDataBinding, using the default component when none is given.
 */
package ru.evranor.strelka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import ru.evranor.strelka.R;

public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox argeementCheckbox;

  /**
   * A nested binding rather than a View. The subclass registers it as contained and forwards
   * invalidation, pending checks, rebinds and the lifecycle owner to it.
   */
  @NonNull
  public final CaptchaLayoutBinding cl;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EditText inputLogin;

  @NonNull
  public final Button loginSignIn;

  @NonNull
  public final PartialOffersListBinding offers;

  /**
   * Parameters are in alphabetical order by field name, not slot order: the subclass passes slots
   * 4, 1, 0, 3, 5 and 2.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox argeementCheckbox,
      CaptchaLayoutBinding cl,
      LinearLayout container,
      EditText inputLogin,
      Button loginSignIn,
      PartialOffersListBinding offers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.argeementCheckbox = argeementCheckbox;
    this.cl = cl;
    this.container = container;
    this.inputLogin = inputLogin;
    this.loginSignIn = loginSignIn;
    this.offers = offers;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the views are not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached tree, because there is no parent and attachToRoot is false.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  public static FragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a tree inflated from fragment_login.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
