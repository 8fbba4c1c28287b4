/*
 * Typed binding for the scanner overlay layout. It exposes one ImageView, qrCodeScanIcon. The
 * factories inflate or bind R.layout.custom_barcode_scanner_overlay through ViewDataBinding, and
 * the overloads without a component supply the default component. The capture screen's binding
 * also holds an instance of this as its hint field, created through that screen's include table.
 */
package ru.evranor.strelka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.evranor.strelka.R;

public abstract class CustomBarcodeScannerOverlayBinding extends ViewDataBinding {

    /**
     * This is the only view exposed. The root LinearLayout stays private in the Impl.
     */
    public final ImageView qrCodeScanIcon;

    /**
     * The Impl passes 0 local fields, since the overlay observes nothing.
     */
    protected CustomBarcodeScannerOverlayBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ImageView qrCodeScanIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.qrCodeScanIcon = qrCodeScanIcon;
    }

    public static CustomBarcodeScannerOverlayBinding inflate(LayoutInflater inflater,
                                                             ViewGroup parent, boolean attachToParent) {
        // The default component is used, so the deprecated overload is kept out of callers.
        return inflate(inflater, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CustomBarcodeScannerOverlayBinding inflate(LayoutInflater inflater,
                                                             ViewGroup parent, boolean attachToParent, Object component) {
        // When the parent is non-null it supplies layout params for the overlay root, whether or
        // not the root is attached.
        return (CustomBarcodeScannerOverlayBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.custom_barcode_scanner_overlay,
                parent, attachToParent, component);
    }

    public static CustomBarcodeScannerOverlayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CustomBarcodeScannerOverlayBinding inflate(LayoutInflater inflater,
                                                             Object component) {
        // This inflates detached with a null parent, so the root's XML layout params are not
        // resolved.
        return (CustomBarcodeScannerOverlayBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.custom_barcode_scanner_overlay,
                null, false, component);
    }

    public static CustomBarcodeScannerOverlayBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CustomBarcodeScannerOverlayBinding bind(View view, Object component) {
        // This binds to an existing overlay root, for example one inflated by an include
        // elsewhere.
        return (CustomBarcodeScannerOverlayBinding) bind(component, view,
                R.layout.custom_barcode_scanner_overlay);
    }
}
