/*
 * Declares typed, non-null references to three views of the license agreement layout: a WebView, a
 * Button and a LinearLayout. A generated subclass fills them from its bindings array. The static
 * inflate methods create R.layout.fragment_license_agreement through
 * ViewDataBinding.inflateInternal, and bind wraps a view already inflated from that layout. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() on to the deprecated
 * overloads that take one.
 */
package ru.evranor.strelka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.evranor.strelka.R;

public abstract class FragmentLicenseAgreementBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmAgreementButton;

  @NonNull
  public final LinearLayout confirmAgreementWrapper;

  @NonNull
  public final WebView webView;

  /**
   * The views must arrive in this order, which is alphabetical by field name. The subclass passes
   * them as bindings[3], [2] and [1].
   */
  protected FragmentLicenseAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmAgreementButton,
      LinearLayout confirmAgreementWrapper,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmAgreementButton = confirmAgreementButton;
    this.confirmAgreementWrapper = confirmAgreementWrapper;
    this.webView = webView;
  }

  @NonNull
  public static FragmentLicenseAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLicenseAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLicenseAgreementBinding>inflateInternal(inflater, R.layout.fragment_license_agreement, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLicenseAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLicenseAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so there is no container for the root view's layout parameters to
    // apply to until the caller adds the view somewhere.
    return ViewDataBinding.<FragmentLicenseAgreementBinding>inflateInternal(inflater, R.layout.fragment_license_agreement, null, false, component);
  }

  public static FragmentLicenseAgreementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLicenseAgreementBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a tree inflated from fragment_license_agreement.
    return (FragmentLicenseAgreementBinding)bind(component, view, R.layout.fragment_license_agreement);
  }
}
