/*
 * Exposes the single CheckBox of the fragment_fingerprint_management layout and offers static
 * factories that inflate that layout or attach to a view that is already inflated. Overloads
 * without a component argument fetch DataBindingUtil's default component and delegate to the
 * overloads that take one. Those pass R.layout.fragment_fingerprint_management to ViewDataBinding.
 */
package ru.evranor.strelka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import ru.evranor.strelka.R;

public abstract class FragmentFingerprintManagementBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox enableFingerprintCheckbox;

  /**
   * A subclass must resolve the checkbox before calling this constructor, since the field is final
   * and is set only here.
   */
  protected FragmentFingerprintManagementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox enableFingerprintCheckbox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.enableFingerprintCheckbox = enableFingerprintCheckbox;
  }

  @NonNull
  public static FragmentFingerprintManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFingerprintManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is left
    // unattached.
    return ViewDataBinding.<FragmentFingerprintManagementBinding>inflateInternal(inflater, R.layout.fragment_fingerprint_management, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFingerprintManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFingerprintManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must place the returned root view in a hierarchy.
    return ViewDataBinding.<FragmentFingerprintManagementBinding>inflateInternal(inflater, R.layout.fragment_fingerprint_management, null, false, component);
  }

  public static FragmentFingerprintManagementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFingerprintManagementBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFingerprintManagementBinding)bind(component, view, R.layout.fragment_fingerprint_management);
  }
}
