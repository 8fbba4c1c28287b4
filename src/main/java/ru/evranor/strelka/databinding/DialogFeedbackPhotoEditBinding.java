/*
 * Exposes the two text views of dialog_feedback_photo_edit, plus static factories that inflate the
 * layout or attach to a view inflated from it. Factories without a component fetch
 * DataBindingUtil's default component and forward to the deprecated overloads. The deprecated
 * overloads pass R.layout.dialog_feedback_photo_edit to the ViewDataBinding helpers, which create
 * the concrete subclass. The final fields are set once in the constructor.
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
 * Typed view references of the dialog_feedback_photo_edit layout.
 */
public abstract class DialogFeedbackPhotoEditBinding extends ViewDataBinding {
  @NonNull
  public final TextView anotherPhotoTextView;

  @NonNull
  public final TextView deletePhotoTextView;

  /**
   * Field order is anotherPhotoTextView then deletePhotoTextView. The subclass maps
   * deletePhotoTextView to slot 1, so it passes slot 2 first.
   */
  protected DialogFeedbackPhotoEditBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView anotherPhotoTextView, TextView deletePhotoTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anotherPhotoTextView = anotherPhotoTextView;
    this.deletePhotoTextView = deletePhotoTextView;
  }

  /**
   * root gives layout params and becomes the parent only when attachToRoot is true.
   */
  @NonNull
  public static DialogFeedbackPhotoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFeedbackPhotoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFeedbackPhotoEditBinding>inflateInternal(inflater, R.layout.dialog_feedback_photo_edit, root, attachToRoot, component);
  }

  /**
   * Builds the view with no parent, so the caller must attach the returned root.
   */
  @NonNull
  public static DialogFeedbackPhotoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFeedbackPhotoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFeedbackPhotoEditBinding>inflateInternal(inflater, R.layout.dialog_feedback_photo_edit, null, false, component);
  }

  /**
   * Binds to an already inflated root of dialog_feedback_photo_edit using the default component.
   */
  public static DialogFeedbackPhotoEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFeedbackPhotoEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the library picks this layout's binding type from the layout id.
    return (DialogFeedbackPhotoEditBinding)bind(component, view, R.layout.dialog_feedback_photo_edit);
  }
}
