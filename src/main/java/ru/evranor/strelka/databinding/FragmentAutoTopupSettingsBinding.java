/*
 * Exposes the autotopupEnabledSwitchTitle TextView and the updateButton of
 * fragment_auto_topup_settings as final fields. The static inflate overloads build the view
 * hierarchy through ViewDataBinding.inflateInternal, and the bind overloads wrap an existing view
 * through ViewDataBinding.bind; both pass R.layout.fragment_auto_topup_settings. Overloads without
 * a component argument fall back to DataBindingUtil.getDefaultComponent().
 * FragmentAutoTopupSettingsBindingImpl casts the two views out of its mapped slots and passes them
 * to the protected constructor.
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

/**
 * Typed view references of the fragment_auto_topup_settings layout.
 */
public abstract class FragmentAutoTopupSettingsBinding extends ViewDataBinding {
  @NonNull
  public final TextView autotopupEnabledSwitchTitle;

  @NonNull
  public final Button updateButton;

  /**
   * The views are positional, TextView first and Button second; _localFieldCount goes to
   * ViewDataBinding, and the subclass passes 0.
   */
  protected FragmentAutoTopupSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView autotopupEnabledSwitchTitle, Button updateButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autotopupEnabledSwitchTitle = autotopupEnabledSwitchTitle;
    this.updateButton = updateButton;
  }

  @NonNull
  public static FragmentAutoTopupSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAutoTopupSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAutoTopupSettingsBinding>inflateInternal(inflater, R.layout.fragment_auto_topup_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAutoTopupSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAutoTopupSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false leaves the hierarchy unattached, so the caller must add getRoot()
    // itself.
    return ViewDataBinding.<FragmentAutoTopupSettingsBinding>inflateInternal(inflater, R.layout.fragment_auto_topup_settings, null, false, component);
  }

  public static FragmentAutoTopupSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAutoTopupSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_auto_topup_settings.
    return (FragmentAutoTopupSettingsBinding)bind(component, view, R.layout.fragment_auto_topup_settings);
  }
}
