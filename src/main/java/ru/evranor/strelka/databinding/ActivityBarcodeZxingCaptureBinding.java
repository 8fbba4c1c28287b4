/*
 * Typed binding for the barcode capture layout. It exposes three final fields: the binding of the
 * included scanner overlay, the toolbar and the decorated scanner view. Every static factory ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_barcode_zxing_capture. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent(). The generated Impl subclass fills the fields from the
 * views it maps out of the inflated hierarchy.
 */
package ru.evranor.strelka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import ru.evranor.strelka.R;

public abstract class ActivityBarcodeZxingCaptureBinding extends ViewDataBinding {

    /**
     * This holds the nested binding object of the included overlay layout, not a plain view, so
     * its own fields such as the scan icon are reached through it.
     */
    public final CustomBarcodeScannerOverlayBinding hint;
    public final Toolbar toolbar;
    public final DecoratedBarcodeView zxingBarcodeScanner;

    /**
     * _localFieldCount is the number of observable local fields the base class tracks. The Impl
     * passes 1 because it observes the hint binding.
     */
    protected ActivityBarcodeZxingCaptureBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            CustomBarcodeScannerOverlayBinding hint,
            Toolbar toolbar,
            DecoratedBarcodeView zxingBarcodeScanner
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hint = hint;
        this.toolbar = toolbar;
        this.zxingBarcodeScanner = zxingBarcodeScanner;
    }

    public static ActivityBarcodeZxingCaptureBinding inflate(LayoutInflater inflater,
                                                             ViewGroup parent, boolean attachToParent) {
        // This delegates to the component overload with the default component, so callers never
        // handle the deprecated signature directly.
        return inflate(inflater, parent, attachToParent,
                DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBarcodeZxingCaptureBinding inflate(LayoutInflater inflater,
                                                             ViewGroup parent, boolean attachToParent, Object component) {
        // The cast holds because inflateInternal creates the binding registered for this layout
        // id. The parent supplies layout params even when attachToParent is false.
        return (ActivityBarcodeZxingCaptureBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_barcode_zxing_capture,
                parent, attachToParent, component);
    }

    public static ActivityBarcodeZxingCaptureBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBarcodeZxingCaptureBinding inflate(LayoutInflater inflater,
                                                             Object component) {
        // With a null parent, LayoutInflater cannot build layout params for the root, so the
        // root's XML layout attributes are not applied until the caller adds it somewhere.
        return (ActivityBarcodeZxingCaptureBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_barcode_zxing_capture,
                null, false, component);
    }

    /**
     * This binds to a view that was already inflated from this layout. The view must be that
     * layout's root for the cast below to hold.
     */
    public static ActivityBarcodeZxingCaptureBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBarcodeZxingCaptureBinding bind(View view, Object component) {
        return (ActivityBarcodeZxingCaptureBinding) bind(component, view,
                R.layout.activity_barcode_zxing_capture);
    }
}
