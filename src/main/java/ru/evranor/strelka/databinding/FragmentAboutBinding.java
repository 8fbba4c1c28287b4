/*
 * Gives typed access to six views of the fragment_about layout: five LinearLayout rows and the
 * TextView named versionInfoTextView. The static inflate overloads create that layout, and the
 * bind overloads wrap a view already inflated from it. Each overload ends in ViewDataBinding with
 * R.layout.fragment_about and returns the subclass registered for that id. The protected
 * constructor is the only place the public final fields are assigned.
 */
package ru.evranor.strelka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.evranor.strelka.R;

public abstract class FragmentAboutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout aboutButton;

  @NonNull
  public final LinearLayout aboutCardButton;

  @NonNull
  public final LinearLayout contactInfoButton;

  @NonNull
  public final LinearLayout personalDataPolicy;

  @NonNull
  public final LinearLayout versionButton;

  @NonNull
  public final TextView versionInfoTextView;

  /**
   * Parameters follow the field names alphabetically. Five of them share the LinearLayout type, so
   * a subclass that swapped two would compile but hand out the wrong row.
   */
  protected FragmentAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout aboutButton, LinearLayout aboutCardButton, LinearLayout contactInfoButton,
      LinearLayout personalDataPolicy, LinearLayout versionButton, TextView versionInfoTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutButton = aboutButton;
    this.aboutCardButton = aboutCardButton;
    this.contactInfoButton = contactInfoButton;
    this.personalDataPolicy = personalDataPolicy;
    this.versionButton = versionButton;
    this.versionInfoTextView = versionInfoTextView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form delegates with the default component. When attachToRoot is true the
    // inflated tree is added to root, but the binding still wraps the layout's own root, not root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAboutBinding>inflateInternal(inflater, R.layout.fragment_about, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the layout's root receives no parent layout parameters until a caller
    // adds it somewhere.
    return ViewDataBinding.<FragmentAboutBinding>inflateInternal(inflater, R.layout.fragment_about, null, false, component);
  }

  public static FragmentAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // Relies on the shared ViewDataBinding.bind to pick the class for R.layout.fragment_about; the
    // result is cast back to this type.
    return (FragmentAboutBinding)bind(component, view, R.layout.fragment_about);
  }
}
