/*
 * Typed handle for the fragment_verification_code layout. It exposes backArrow and sendAgainButton
 * (both TextViews), the doneButton Button and the pinEditText EditText. Short inflate and bind
 * overloads fill in the default binding component and delegate to the overloads that take one.
 * Those overloads inflate the layout or bind an already inflated view, then cast the result to
 * this type.
 */
package ru.evranor.strelka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import ru.evranor.strelka.R;

public abstract class FragmentVerificationCodeBinding extends ViewDataBinding {
  /**
   * All four view fields are final and are set only in the constructor, from views the subclass
   * has mapped out of the layout.
   */
  @NonNull
  public final TextView backArrow;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final EditText pinEditText;

  /**
   * Typed as a TextView despite its name, so only TextView methods are available on it without a
   * cast.
   */
  @NonNull
  public final TextView sendAgainButton;

  /**
   * Parameters come in field-name order, and a subclass must pass each view in exactly this order.
   */
  protected FragmentVerificationCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backArrow,
      Button doneButton,
      EditText pinEditText,
      TextView sendAgainButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backArrow = backArrow;
    this.doneButton = doneButton;
    this.pinEditText = pinEditText;
    this.sendAgainButton = sendAgainButton;
  }

  @NonNull
  public static FragmentVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaches it to root only when attachToRoot is true, and
    // returns its binding.
    return ViewDataBinding.<FragmentVerificationCodeBinding>inflateInternal(inflater, R.layout.fragment_verification_code, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentVerificationCodeBinding>inflateInternal(inflater, R.layout.fragment_verification_code, null, false, component);
  }

  public static FragmentVerificationCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVerificationCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of fragment_verification_code.
    return (FragmentVerificationCodeBinding)bind(component, view, R.layout.fragment_verification_code);
  }
}
