/*
 * Gives typed access to three views of the fragment_edit_transport_card layout, an EditText, a
 * TextView and a Button, and provides static inflate and bind entry points that produce the
 * concrete binding. The constructor only stores views a subclass has already found. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent() on to the deprecated ones, which
 * call ViewDataBinding with the layout id.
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

public abstract class FragmentEditTransportCardBinding extends ViewDataBinding {
  @NonNull
  public final EditText cardName;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final Button saveButton;

  protected FragmentEditTransportCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText cardName,
      TextView cardNumber,
      Button saveButton) {
    // Passes the observed-field count to ViewDataBinding; FragmentEditTransportCardBindingImpl
    // sends 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardName = cardName;
    this.cardNumber = cardNumber;
    this.saveButton = saveButton;
  }

  @NonNull
  public static FragmentEditTransportCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root; otherwise root only lends it
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditTransportCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditTransportCardBinding>inflateInternal(inflater, R.layout.fragment_edit_transport_card, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditTransportCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditTransportCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so the tree is inflated detached and the caller attaches
    // it.
    return ViewDataBinding.<FragmentEditTransportCardBinding>inflateInternal(inflater, R.layout.fragment_edit_transport_card, null, false, component);
  }

  public static FragmentEditTransportCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditTransportCardBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a fragment_edit_transport_card tree for this cast to succeed.
    return (FragmentEditTransportCardBinding)bind(component, view, R.layout.fragment_edit_transport_card);
  }
}
