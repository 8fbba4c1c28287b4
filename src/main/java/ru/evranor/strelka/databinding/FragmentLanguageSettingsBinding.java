/*
 * Exposes the RadioGroup of the fragment_language_settings layout and its three RadioButtons as
 * final typed fields. It also offers static factories that inflate the layout or attach to an
 * existing view. Overloads without a component argument fetch DataBindingUtil's default component
 * and delegate to the overloads that take one, which pass R.layout.fragment_language_settings to
 * ViewDataBinding. The constructor only stores the references, so a subclass must resolve the
 * views first.
 */
package ru.evranor.strelka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import ru.evranor.strelka.R;

/**
 * Typed view references of the fragment_language_settings layout.
 */
public abstract class FragmentLanguageSettingsBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton defaultLanguage;

  @NonNull
  public final RadioButton english;

  @NonNull
  public final RadioGroup languageGroup;

  @NonNull
  public final RadioButton russian;

  /**
   * Parameters follow alphabetical field order, so a subclass must pass defaultLanguage, english,
   * languageGroup and russian in that sequence; the group sits third, between the buttons.
   */
  protected FragmentLanguageSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioButton defaultLanguage, RadioButton english, RadioGroup languageGroup, RadioButton russian) {
    super(_bindingComponent, _root, _localFieldCount);
    this.defaultLanguage = defaultLanguage;
    this.english = english;
    this.languageGroup = languageGroup;
    this.russian = russian;
  }

  @NonNull
  public static FragmentLanguageSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLanguageSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is left
    // unattached.
    return ViewDataBinding.<FragmentLanguageSettingsBinding>inflateInternal(inflater, R.layout.fragment_language_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLanguageSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLanguageSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned root view to a hierarchy itself.
    return ViewDataBinding.<FragmentLanguageSettingsBinding>inflateInternal(inflater, R.layout.fragment_language_settings, null, false, component);
  }

  public static FragmentLanguageSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing a component other than the default only matters if the layout uses binding adapters
   * that need it.
   */
  @Deprecated
  public static FragmentLanguageSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLanguageSettingsBinding)bind(component, view, R.layout.fragment_language_settings);
  }
}
