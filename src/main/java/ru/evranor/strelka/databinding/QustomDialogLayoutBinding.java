/*
 * Exposes the title TextView, the custom content FrameLayout and the divider View of
 * qustom_dialog_layout, with static factories that inflate that layout or bind a view already
 * built from it. Non-deprecated overloads supply DataBindingUtil's default component to deprecated
 * ones. These call inflateInternal or bind with R.layout.qustom_dialog_layout. The three final
 * fields are filled only through the protected constructor.
 */
package ru.evranor.strelka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.evranor.strelka.R;

/**
 * Abstract so that the subclass can find the three views and pass them to the constructor.
 */
public abstract class QustomDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView alertTitle;

  /**
   * customPanel is a FrameLayout that callers can add their own content to.
   */
  @NonNull
  public final FrameLayout customPanel;

  /**
   * titleDivider is typed as a plain View, so only View methods are available on it without a
   * cast.
   */
  @NonNull
  public final View titleDivider;

  /**
   * The views arrive in the order title, panel, divider, which QustomDialogLayoutBindingImpl takes
   * from slots 1, 2 and 3.
   */
  protected QustomDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView alertTitle, FrameLayout customPanel, View titleDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertTitle = alertTitle;
    this.customPanel = customPanel;
    this.titleDivider = titleDivider;
  }

  /**
   * attachToRoot chooses between adding the inflated view to root and only taking root's layout
   * parameters.
   */
  @NonNull
  public static QustomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QustomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QustomDialogLayoutBinding>inflateInternal(inflater, R.layout.qustom_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  public static QustomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QustomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with null parent and false attachToRoot, leaving the dialog view detached.
    return ViewDataBinding.<QustomDialogLayoutBinding>inflateInternal(inflater, R.layout.qustom_dialog_layout, null, false, component);
  }

  /**
   * Wraps an existing qustom_dialog_layout view, using the default component.
   */
  public static QustomDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QustomDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result is cast to this type; a view from another layout would make the cast
    // throw.
    return (QustomDialogLayoutBinding)bind(component, view, R.layout.qustom_dialog_layout);
  }
}
