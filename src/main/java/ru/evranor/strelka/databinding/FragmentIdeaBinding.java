/*
 * Exposes the message EditText and the send Button of the fragment_idea layout as final typed
 * fields. It also offers static factories that inflate the layout or attach to a view that is
 * already inflated. Overloads without a component argument fetch DataBindingUtil's default
 * component and delegate to the overloads that take one, which pass R.layout.fragment_idea to
 * ViewDataBinding.
 */
package ru.evranor.strelka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import ru.evranor.strelka.R;

/**
 * Typed view references of the fragment_idea layout.
 */
public abstract class FragmentIdeaBinding extends ViewDataBinding {
  @NonNull
  public final EditText feedbackMessage;

  @NonNull
  public final Button sendButton;

  /**
   * A subclass must pass the edit text first and the button second, and must resolve both before
   * this runs, since the fields are final.
   */
  protected FragmentIdeaBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText feedbackMessage, Button sendButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedbackMessage = feedbackMessage;
    this.sendButton = sendButton;
  }

  @NonNull
  public static FragmentIdeaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIdeaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return ViewDataBinding.<FragmentIdeaBinding>inflateInternal(inflater, R.layout.fragment_idea, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIdeaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIdeaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must place the returned root view in a hierarchy.
    return ViewDataBinding.<FragmentIdeaBinding>inflateInternal(inflater, R.layout.fragment_idea, null, false, component);
  }

  public static FragmentIdeaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIdeaBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentIdeaBinding)bind(component, view, R.layout.fragment_idea);
  }
}
