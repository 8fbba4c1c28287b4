/*
 * Gives a fragment typed references to the eight TextViews of the fragment_preferences layout,
 * from fingerprintManagement to virtualCardSetup. The inflate overloads build the tree and its
 * binding in one step, and the bind overloads attach a binding to a tree that already exists. Each
 * path ends in a ViewDataBinding helper that creates a concrete subclass, which hands the eight
 * views to the constructor once.
 */
package ru.evranor.strelka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import ru.evranor.strelka.R;

/**
 * Typed view references of the fragment_preferences layout.
 */
public abstract class FragmentPreferencesBinding extends ViewDataBinding {
  @NonNull
  public final TextView fingerprintManagement;

  @NonNull
  public final TextView language;

  @NonNull
  public final TextView logout;

  @NonNull
  public final TextView pin;

  @NonNull
  public final TextView profile;

  @NonNull
  public final TextView strelkaSite;

  @NonNull
  public final TextView userAgreement;

  @NonNull
  public final TextView virtualCardSetup;

  protected FragmentPreferencesBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView fingerprintManagement, TextView language, TextView logout, TextView pin, TextView profile, TextView strelkaSite, TextView userAgreement, TextView virtualCardSetup) {
    // The superclass keeps the root view and the component; the fields below are assigned in the
    // same order as the parameters.
    super(_bindingComponent, _root, _localFieldCount);
    this.fingerprintManagement = fingerprintManagement;
    this.language = language;
    this.logout = logout;
    this.pin = pin;
    this.profile = profile;
    this.strelkaSite = strelkaSite;
    this.userAgreement = userAgreement;
    this.virtualCardSetup = virtualCardSetup;
  }

  @NonNull
  public static FragmentPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, null unless DataBindingUtil.setDefaultComponent stored one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentPreferencesBinding>inflateInternal(inflater, R.layout.fragment_preferences, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPreferencesBinding>inflateInternal(inflater, R.layout.fragment_preferences, null, false, component);
  }

  public static FragmentPreferencesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPreferencesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_preferences tree for the cast to hold.
    return (FragmentPreferencesBinding)bind(component, view, R.layout.fragment_preferences);
  }
}
