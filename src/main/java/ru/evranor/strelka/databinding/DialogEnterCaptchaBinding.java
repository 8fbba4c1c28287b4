/*
 * Holds the binding of the captcha_layout included inside dialog_enter_captcha rather than a plain
 * view, so callers reach the captcha views through cl. Static factories inflate the layout or
 * attach to a view inflated from it. Those without a component fetch DataBindingUtil's default
 * component and forward to the deprecated overloads. The deprecated overloads pass
 * R.layout.dialog_enter_captcha to the ViewDataBinding helpers, which create the concrete
 * subclass.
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

public abstract class DialogEnterCaptchaBinding extends ViewDataBinding {
  /**
   * A nested binding, not a view: its root sits inside this layout, and its own fields lead to the
   * captcha views.
   */
  @NonNull
  public final CaptchaLayoutBinding cl;

  protected DialogEnterCaptchaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CaptchaLayoutBinding cl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl = cl;
  }

  /**
   * root gives layout params and becomes the parent only when attachToRoot is true.
   */
  @NonNull
  public static DialogEnterCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogEnterCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogEnterCaptchaBinding>inflateInternal(inflater, R.layout.dialog_enter_captcha, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller places the returned root itself.
   */
  @NonNull
  public static DialogEnterCaptchaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogEnterCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogEnterCaptchaBinding>inflateInternal(inflater, R.layout.dialog_enter_captcha, null, false, component);
  }

  /**
   * Use this on a view already inflated from dialog_enter_captcha; it uses the default component.
   */
  public static DialogEnterCaptchaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEnterCaptchaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the library picks the binding type from the layout id passed here.
    return (DialogEnterCaptchaBinding)bind(component, view, R.layout.dialog_enter_captcha);
  }
}
