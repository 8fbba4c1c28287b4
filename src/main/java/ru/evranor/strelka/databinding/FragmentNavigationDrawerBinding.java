/*
 * Keeps nine TextView references from the navigation drawer layout as public final fields. The
 * protected constructor only stores the nine views it is given, in alphabetical parameter order,
 * and the fields never change afterwards. The static inflate methods create
 * R.layout.fragment_navigation_drawer through ViewDataBinding.inflateInternal, and bind wraps an
 * existing view tree. The overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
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

public abstract class FragmentNavigationDrawerBinding extends ViewDataBinding {
  /**
   * Typed as TextView. This binding attaches no click handling, so callers must add any listeners
   * themselves.
   */
  @NonNull
  public final TextView aboutButton;

  @NonNull
  public final TextView feedbackButton;

  @NonNull
  public final TextView ideaButton;

  @NonNull
  public final TextView inAppMessagesButton;

  /**
   * The only field here not named as a button; it is still a TextView like the others.
   */
  @NonNull
  public final TextView loginTextView;

  @NonNull
  public final TextView paymentSourcesButton;

  @NonNull
  public final TextView qrTicketsButton;

  @NonNull
  public final TextView settingsButton;

  @NonNull
  public final TextView transportCardsButton;

  /**
   * The order must match the field names alphabetically, because a subclass passes views by
   * position and a swap would put a view into the wrong field without any error.
   */
  protected FragmentNavigationDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aboutButton, TextView feedbackButton, TextView ideaButton, TextView inAppMessagesButton, TextView loginTextView, TextView paymentSourcesButton, TextView qrTicketsButton, TextView settingsButton, TextView transportCardsButton) {
    // _localFieldCount is handed to ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutButton = aboutButton;
    this.feedbackButton = feedbackButton;
    this.ideaButton = ideaButton;
    this.inAppMessagesButton = inAppMessagesButton;
    this.loginTextView = loginTextView;
    this.paymentSourcesButton = paymentSourcesButton;
    this.qrTicketsButton = qrTicketsButton;
    this.settingsButton = settingsButton;
    this.transportCardsButton = transportCardsButton;
  }

  @NonNull
  public static FragmentNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters for the inflated root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNavigationDrawerBinding>inflateInternal(inflater, R.layout.fragment_navigation_drawer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the returned tree.
    return ViewDataBinding.<FragmentNavigationDrawerBinding>inflateInternal(inflater, R.layout.fragment_navigation_drawer, null, false, component);
  }

  public static FragmentNavigationDrawerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNavigationDrawerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a tree inflated from fragment_navigation_drawer.
    return (FragmentNavigationDrawerBinding)bind(component, view, R.layout.fragment_navigation_drawer);
  }
}
