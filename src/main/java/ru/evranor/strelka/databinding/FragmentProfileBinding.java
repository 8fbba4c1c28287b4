/*
 * Holds typed references to the fragment_profile layout's two LinearLayout buttons and two
 * TextViews, filled once by the constructor from views the subclass found. The static inflate and
 * bind overloads funnel into inflateInternal or bind with R.layout.fragment_profile. The overloads
 * without a component argument first fetch DataBindingUtil's default component and forward it.
 */
package ru.evranor.strelka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import ru.evranor.strelka.R;

public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emailButton;

  @NonNull
  public final TextView emailInfo;

  @NonNull
  public final LinearLayout phoneButton;

  @NonNull
  public final TextView phoneInfo;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the view arguments must arrive in this
   * order, since each is stored by position.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout emailButton,
      TextView emailInfo,
      LinearLayout phoneButton,
      TextView phoneInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailButton = emailButton;
    this.emailInfo = emailInfo;
    this.phoneButton = phoneButton;
    this.phoneInfo = phoneInfo;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the view is not attached and gets no layout parameters from a
    // parent.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  public static FragmentProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the view and layout id to the library's bind; the cast relies on fragment_profile
    // mapping to this type.
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
