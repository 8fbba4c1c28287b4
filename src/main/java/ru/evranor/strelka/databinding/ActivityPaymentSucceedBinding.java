/*
 * Typed binding for the payment result layout. It exposes a card background image, two
 * PassiveVideoView fields named confirmed and rejected, and a transport card number text view. The
 * inflate and bind overloads all resolve through ViewDataBinding with
 * R.layout.activity_payment_succeed. The overloads without a component forward the default
 * component from DataBindingUtil. The Impl subclass assigns the four fields from mapped view
 * slots.
 */
package ru.evranor.strelka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.evranor.strelka.R;
import ru.evranor.strelka.utils.PassiveVideoView;

public abstract class ActivityPaymentSucceedBinding extends ViewDataBinding {

    public final ImageView cardBackground;
    /**
     * confirmed and rejected share the PassiveVideoView type, so only the field chosen tells them
     * apart.
     */
    public final PassiveVideoView confirmed;
    public final PassiveVideoView rejected;
    public final TextView transportCardNumber;

    /**
     * Parameter order here is alphabetical by field, not slot order. The Impl passes slot 3 first,
     * then slots 1, 2 and 4.
     */
    protected ActivityPaymentSucceedBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ImageView cardBackground,
            PassiveVideoView confirmed,
            PassiveVideoView rejected,
            TextView transportCardNumber
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardBackground = cardBackground;
        this.confirmed = confirmed;
        this.rejected = rejected;
        this.transportCardNumber = transportCardNumber;
    }

    public static ActivityPaymentSucceedBinding inflate(LayoutInflater inflater,
                                                        ViewGroup parent, boolean attachToParent) {
        // This uses the default component so that callers avoid the deprecated four-argument form.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPaymentSucceedBinding inflate(LayoutInflater inflater,
                                                        ViewGroup parent, boolean attachToParent, Object component) {
        // attachToParent true adds the root to the parent at once. With false, the parent only
        // provides layout params.
        return (ActivityPaymentSucceedBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_payment_succeed,
                parent, attachToParent, component);
    }

    public static ActivityPaymentSucceedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPaymentSucceedBinding inflate(LayoutInflater inflater, Object component) {
        // No parent is given, so the root stays detached and its XML layout params are not
        // resolved.
        return (ActivityPaymentSucceedBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_payment_succeed,
                null, false, component);
    }

    public static ActivityPaymentSucceedBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPaymentSucceedBinding bind(View view, Object component) {
        // The view passed must be the root of activity_payment_succeed, or the cast of the
        // returned binding fails.
        return (ActivityPaymentSucceedBinding) bind(component, view,
                R.layout.activity_payment_succeed);
    }
}
