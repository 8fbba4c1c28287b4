/*
 * Exposes the views of the fragment_feedback layout as final typed fields and offers static
 * factories that either inflate that layout or attach to a view that is already inflated. Each
 * inflate overload without a component argument fetches DataBindingUtil's default component and
 * delegates to the overload that takes one. That overload hands R.layout.fragment_feedback to
 * ViewDataBinding.inflateInternal, and bind works the same way for an existing view. The
 * constructor stores the thirteen view references after the base class is set up, so a subclass
 * must resolve them from the view tree before calling it.
 */
package ru.evranor.strelka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import ru.evranor.strelka.R;

/**
 * Typed view references of the fragment_feedback layout.
 */
public abstract class FragmentFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final Button attachPhotoButton;

  @NonNull
  public final TextInputEditText city;

  @NonNull
  public final TextInputLayout cityLayout;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputEditText message;

  @NonNull
  public final TextInputLayout messageLayout;

  @NonNull
  public final TextInputEditText route;

  @NonNull
  public final TextInputLayout routeLayout;

  @NonNull
  public final ImageView selectedImageView;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final TextInputEditText theme;

  @NonNull
  public final TextInputLayout themeLayout;

  /**
   * Takes one view argument per field, in the same alphabetical order as the field declarations,
   * so a subclass that passes views by position must keep that order. _localFieldCount tells the
   * base class how many observed fields it has to track listeners for.
   */
  protected FragmentFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount, Button attachPhotoButton, TextInputEditText city, TextInputLayout cityLayout, TextInputEditText email, TextInputLayout emailLayout, TextInputEditText message, TextInputLayout messageLayout, TextInputEditText route, TextInputLayout routeLayout, ImageView selectedImageView, Button sendButton, TextInputEditText theme, TextInputLayout themeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attachPhotoButton = attachPhotoButton;
    this.city = city;
    this.cityLayout = cityLayout;
    this.email = email;
    this.emailLayout = emailLayout;
    this.message = message;
    this.messageLayout = messageLayout;
    this.route = route;
    this.routeLayout = routeLayout;
    this.selectedImageView = selectedImageView;
    this.sendButton = sendButton;
    this.theme = theme;
    this.themeLayout = themeLayout;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned binding's
    // root view is not added to it.
    return ViewDataBinding.<FragmentFeedbackBinding>inflateInternal(inflater, R.layout.fragment_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<FragmentFeedbackBinding>inflateInternal(inflater, R.layout.fragment_feedback, null, false, component);
  }

  public static FragmentFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFeedbackBinding)bind(component, view, R.layout.fragment_feedback);
  }
}
