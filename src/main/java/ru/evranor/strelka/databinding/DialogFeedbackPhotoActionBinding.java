/*
 * Exposes the two text views of dialog_feedback_photo_action, plus static factories that inflate
 * the layout or attach to a view inflated from it. Factories without a component fetch
 * DataBindingUtil's default component and forward to the deprecated overloads. The deprecated
 * overloads pass R.layout.dialog_feedback_photo_action to the ViewDataBinding helpers, which
 * create the concrete subclass that fills the final fields.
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
 * Typed view references of the dialog_feedback_photo_action layout.
 */
public abstract class DialogFeedbackPhotoActionBinding extends ViewDataBinding {
  @NonNull
  public final TextView selectFromGalleryTextView;

  @NonNull
  public final TextView takePhotoTextView;

  /**
   * Both arguments are TextViews, so only their order ties each view to its field. The subclass
   * passes slot 1 then slot 2, matching the order in sViewsWithIds.
   */
  protected DialogFeedbackPhotoActionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView selectFromGalleryTextView, TextView takePhotoTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectFromGalleryTextView = selectFromGalleryTextView;
    this.takePhotoTextView = takePhotoTextView;
  }

  /**
   * root gives layout params and becomes the parent only when attachToRoot is true.
   */
  @NonNull
  public static DialogFeedbackPhotoActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFeedbackPhotoActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFeedbackPhotoActionBinding>inflateInternal(inflater, R.layout.dialog_feedback_photo_action, root, attachToRoot, component);
  }

  /**
   * Builds the view with no parent, so the caller must attach the returned root.
   */
  @NonNull
  public static DialogFeedbackPhotoActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFeedbackPhotoActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFeedbackPhotoActionBinding>inflateInternal(inflater, R.layout.dialog_feedback_photo_action, null, false, component);
  }

  /**
   * Binds to an already inflated root of this layout using the default component.
   */
  public static DialogFeedbackPhotoActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFeedbackPhotoActionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library creating this layout's binding type for the given layout id.
    return (DialogFeedbackPhotoActionBinding)bind(component, view, R.layout.dialog_feedback_photo_action);
  }
}
