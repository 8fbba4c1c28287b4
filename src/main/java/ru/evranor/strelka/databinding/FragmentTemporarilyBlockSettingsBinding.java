/*
 * Holds final references to the seven id-bearing views of the fragment_temporarily_block_settings
 * layout and offers static factories that inflate the layout or bind an already inflated view of
 * it. Each factory resolves to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_temporarily_block_settings. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(). A concrete subclass passes the views into the protected
 * constructor, which assigns each field once.
 */
package ru.evranor.strelka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import ru.evranor.strelka.R;

/**
 * Typed view references of the fragment_temporarily_block_settings layout.
 */
public abstract class FragmentTemporarilyBlockSettingsBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox assignmentConfirmed;

  @NonNull
  public final LinearLayout assignmentConfirmedWrapper;

  @NonNull
  public final TextView assignmentHyperlink;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView temporarilyBlockTitle;

  @NonNull
  public final TextView temporaryBlockStatusSummary;

  @NonNull
  public final Button updateButton;

  /**
   * Positional arguments include three TextViews and two Buttons. Swapping updateButton and
   * cancelButton, or any two TextViews, would compile and misroute clicks or text.
   */
  protected FragmentTemporarilyBlockSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox assignmentConfirmed, LinearLayout assignmentConfirmedWrapper, TextView assignmentHyperlink, Button cancelButton, TextView temporarilyBlockTitle, TextView temporaryBlockStatusSummary, Button updateButton) {
    // The superclass must be built first; it receives the component, the root and the count of
    // observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.assignmentConfirmed = assignmentConfirmed;
    this.assignmentConfirmedWrapper = assignmentConfirmedWrapper;
    this.assignmentHyperlink = assignmentHyperlink;
    this.cancelButton = cancelButton;
    this.temporarilyBlockTitle = temporarilyBlockTitle;
    this.temporaryBlockStatusSummary = temporaryBlockStatusSummary;
    this.updateButton = updateButton;
  }

  @NonNull
  public static FragmentTemporarilyBlockSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters, and attachToRoot decides whether the new view is added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTemporarilyBlockSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTemporarilyBlockSettingsBinding>inflateInternal(inflater, R.layout.fragment_temporarily_block_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTemporarilyBlockSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTemporarilyBlockSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, leaving the caller to attach the
    // returned root view.
    return ViewDataBinding.<FragmentTemporarilyBlockSettingsBinding>inflateInternal(inflater, R.layout.fragment_temporarily_block_settings, null, false, component);
  }

  public static FragmentTemporarilyBlockSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTemporarilyBlockSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding over a view inflated from this layout and narrows it to this type.
    return (FragmentTemporarilyBlockSettingsBinding)bind(component, view, R.layout.fragment_temporarily_block_settings);
  }
}
