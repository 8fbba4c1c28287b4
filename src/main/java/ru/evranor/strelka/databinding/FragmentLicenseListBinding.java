/*
 * Exposes three LinearLayouts of the license list layout as public final fields and offers two
 * static ways to get an instance. inflate creates the views of R.layout.fragment_license_list, and
 * bind attaches to views that are already inflated. Both paths go through ViewDataBinding, which
 * returns the generated subclass that fills the fields. The short overloads only add
 * DataBindingUtil.getDefaultComponent() as the component.
 */
package ru.evranor.strelka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.evranor.strelka.R;

public abstract class FragmentLicenseListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout generalLicense;

  @NonNull
  public final LinearLayout nkoLicense;

  @NonNull
  public final LinearLayout personalDataLicense;

  /**
   * Parameters are in alphabetical order by field name. The subclass passes bindings[1], [2] and
   * [3], which match this order one to one.
   */
  protected FragmentLicenseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout generalLicense,
      LinearLayout nkoLicense,
      LinearLayout personalDataLicense) {
    super(_bindingComponent, _root, _localFieldCount);
    this.generalLicense = generalLicense;
    this.nkoLicense = nkoLicense;
    this.personalDataLicense = personalDataLicense;
  }

  @NonNull
  public static FragmentLicenseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new views are added to root. When it is false, root still
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLicenseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLicenseListBinding>inflateInternal(inflater, R.layout.fragment_license_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLicenseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLicenseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view tree that the caller must add
    // to a container.
    return ViewDataBinding.<FragmentLicenseListBinding>inflateInternal(inflater, R.layout.fragment_license_list, null, false, component);
  }

  public static FragmentLicenseListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLicenseListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a tree inflated from fragment_license_list.
    return (FragmentLicenseListBinding)bind(component, view, R.layout.fragment_license_list);
  }
}
