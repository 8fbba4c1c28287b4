/*
 * Holds typed references to a caption TextView and a value TextView from the
 * widget_dialog_caption_value layout. Callers either inflate a new row from that layout or bind an
 * existing view. Every path goes through a ViewDataBinding helper with
 * R.layout.widget_dialog_caption_value, which builds the concrete subclass.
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
 * Typed view references of the widget_dialog_caption_value layout.
 */
public abstract class WidgetDialogCaptionValueBinding extends ViewDataBinding {
  @NonNull
  public final TextView caption;

  @NonNull
  public final TextView value;

  /**
   * caption comes before value; both are TextView, so swapping the arguments would not be caught
   * at compile time.
   */
  protected WidgetDialogCaptionValueBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView caption, TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.caption = caption;
    this.value = value;
  }

  @NonNull
  public static WidgetDialogCaptionValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Substitutes DataBindingUtil's default component, which may be null when none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetDialogCaptionValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root; the tree is added to root only when attachToRoot is true.
    return ViewDataBinding.<WidgetDialogCaptionValueBinding>inflateInternal(inflater, R.layout.widget_dialog_caption_value, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetDialogCaptionValueBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetDialogCaptionValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WidgetDialogCaptionValueBinding>inflateInternal(inflater, R.layout.widget_dialog_caption_value, null, false, component);
  }

  /**
   * The given view must be the root of a widget_dialog_caption_value tree, or the cast below has
   * nothing of this type to return.
   */
  public static WidgetDialogCaptionValueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetDialogCaptionValueBinding bind(@NonNull View view, @Nullable Object component) {
    return (WidgetDialogCaptionValueBinding)bind(component, view, R.layout.widget_dialog_caption_value);
  }
}
