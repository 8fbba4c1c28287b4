/*
 * Typed binding for the captcha layout. It exposes the root LinearLayout as capchaLayout, plus two
 * image views and an edit text for the captcha. Each inflate and bind overload passes
 * R.layout.captcha_layout to ViewDataBinding. The ones without a component use the default
 * component. Because the root carries an id, it is held in a public field here rather than a
 * private one in the Impl.
 */
package ru.evranor.strelka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.evranor.strelka.R;

public abstract class CaptchaLayoutBinding extends ViewDataBinding {

    /**
     * This is the layout's root view. The Impl fills it from slot 0.
     */
    public final LinearLayout capchaLayout;
    /**
     * captchaPic and captchaReload are both AppCompatImageView. Only the field name separates
     * them.
     */
    public final AppCompatImageView captchaPic;
    public final AppCompatImageView captchaReload;
    public final AppCompatEditText captchaText;

    /**
     * The Impl passes slots 0, 2, 3 and 1 in this order to match the parameter list.
     */
    protected CaptchaLayoutBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            LinearLayout capchaLayout,
            AppCompatImageView captchaPic,
            AppCompatImageView captchaReload,
            AppCompatEditText captchaText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.capchaLayout = capchaLayout;
        this.captchaPic = captchaPic;
        this.captchaReload = captchaReload;
        this.captchaText = captchaText;
    }

    public static CaptchaLayoutBinding inflate(LayoutInflater inflater,
                                               ViewGroup parent, boolean attachToParent) {
        // This forwards to the component overload with the default component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CaptchaLayoutBinding inflate(LayoutInflater inflater,
                                               ViewGroup parent, boolean attachToParent, Object component) {
        // With attachToParent true, the inflated root is added to the parent before the binding is
        // returned.
        return (CaptchaLayoutBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.captcha_layout,
                parent, attachToParent, component);
    }

    public static CaptchaLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CaptchaLayoutBinding inflate(LayoutInflater inflater, Object component) {
        // The root comes back detached, with no parent to resolve its layout params.
        return (CaptchaLayoutBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.captcha_layout,
                null, false, component);
    }

    public static CaptchaLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CaptchaLayoutBinding bind(View view, Object component) {
        // This binds to an already inflated captcha root. It cannot be used on another layout's
        // view.
        return (CaptchaLayoutBinding) bind(component, view, R.layout.captcha_layout);
    }
}
