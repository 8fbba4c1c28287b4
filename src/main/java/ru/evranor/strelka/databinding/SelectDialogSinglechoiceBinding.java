/*
 * Supplies the ways to obtain a binding for the select_dialog_singlechoice layout, which exposes
 * no child views as fields. Each short overload passes DataBindingUtil's default component on to a
 * deprecated overload that calls inflateInternal or bind with R.layout.select_dialog_singlechoice.
 * The constructor only forwards its arguments to ViewDataBinding, so the binding adds nothing
 * beyond the root view and the base class behaviour.
 */
package ru.evranor.strelka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import ru.evranor.strelka.R;

/**
 * Typed view references of the select_dialog_singlechoice layout.
 */
public abstract class SelectDialogSinglechoiceBinding extends ViewDataBinding {
  /**
   * Takes only the root and the observable field count; SelectDialogSinglechoiceBindingImpl passes
   * 0.
   */
  protected SelectDialogSinglechoiceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * With attachToRoot true the row is added to root; otherwise root only provides layout
   * parameters.
   */
  @NonNull
  public static SelectDialogSinglechoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SelectDialogSinglechoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SelectDialogSinglechoiceBinding>inflateInternal(inflater, R.layout.select_dialog_singlechoice, root, attachToRoot, component);
  }

  @NonNull
  public static SelectDialogSinglechoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SelectDialogSinglechoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated row is detached and receives no layout parameters from a
    // container.
    return ViewDataBinding.<SelectDialogSinglechoiceBinding>inflateInternal(inflater, R.layout.select_dialog_singlechoice, null, false, component);
  }

  /**
   * Wraps a row that is already inflated, using the default component.
   */
  public static SelectDialogSinglechoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectDialogSinglechoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the ViewDataBinding from the base bind; a view from a different layout fails the
    // cast.
    return (SelectDialogSinglechoiceBinding)bind(component, view, R.layout.select_dialog_singlechoice);
  }
}
