/*
 * Exposes the email and phone text views of dialog_contact_info, plus static factories that
 * inflate that layout or attach to a view inflated from it. Overloads without a component fetch
 * DataBindingUtil's default component and forward to the deprecated ones. The deprecated overloads
 * give R.layout.dialog_contact_info to the ViewDataBinding helpers, which create the concrete
 * subclass.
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
 * Typed view references of the dialog_contact_info layout.
 */
public abstract class DialogContactInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView emailInfo;

  @NonNull
  public final TextView phoneInfo;

  /**
   * Both views are TextViews, so argument order alone keeps them apart. The expected order is
   * emailInfo then phoneInfo, and the subclass passes slot 2 first and slot 1 second to match it.
   */
  protected DialogContactInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView emailInfo, TextView phoneInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailInfo = emailInfo;
    this.phoneInfo = phoneInfo;
  }

  /**
   * With attachToRoot false, root only supplies layout params to the inflated view.
   */
  @NonNull
  public static DialogContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogContactInfoBinding>inflateInternal(inflater, R.layout.dialog_contact_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent; the caller must attach the returned root view.
   */
  @NonNull
  public static DialogContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogContactInfoBinding>inflateInternal(inflater, R.layout.dialog_contact_info, null, false, component);
  }

  /**
   * Binds to an already inflated root of dialog_contact_info using the default component.
   */
  public static DialogContactInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogContactInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the library selects this layout's binding type from the layout id.
    return (DialogContactInfoBinding)bind(component, view, R.layout.dialog_contact_info);
  }
}
