/*
 * Holds typed references to the three views of the fragment_identification_settings layout, a
 * submit button and two text views, and offers static factories that either inflate that layout or
 * attach to a view tree that already exists. The overloads without a component argument fetch
 * DataBindingUtil's default component and delegate to the overload that takes one. The layout id
 * is then handed to ViewDataBinding.inflateInternal or ViewDataBinding.bind. Subclasses pass the
 * view instances into the protected constructor, and the final fields hold them from then on.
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

public abstract class FragmentIdentificationSettingsBinding extends ViewDataBinding {
  @NonNull
  public final Button identificationSubmit;

  @NonNull
  public final TextView identificationSummary;

  @NonNull
  public final TextView identificationTitle;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; it is passed
   * straight to ViewDataBinding, along with the component and root view.
   */
  protected FragmentIdentificationSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button identificationSubmit, TextView identificationSummary,
      TextView identificationTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.identificationSubmit = identificationSubmit;
    this.identificationSummary = identificationSummary;
    this.identificationTitle = identificationTitle;
  }

  @NonNull
  public static FragmentIdentificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIdentificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters, as LayoutInflater does.
    return ViewDataBinding.<FragmentIdentificationSettingsBinding>inflateInternal(inflater, R.layout.fragment_identification_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIdentificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIdentificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return ViewDataBinding.<FragmentIdentificationSettingsBinding>inflateInternal(inflater, R.layout.fragment_identification_settings, null, false, component);
  }

  public static FragmentIdentificationSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIdentificationSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view is the root of a fragment_identification_settings tree,
    // since that layout id picks the binding class.
    return (FragmentIdentificationSettingsBinding)bind(component, view, R.layout.fragment_identification_settings);
  }
}
