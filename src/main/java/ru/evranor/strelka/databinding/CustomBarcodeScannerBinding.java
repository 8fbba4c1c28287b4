/*
 * Typed binding for the custom barcode scanner layout. It exposes the BarcodeScanner surface and
 * the ViewfinderView. All factories reach ViewDataBinding with R.layout.custom_barcode_scanner,
 * and the overloads without a component use the default component. The Impl builds from an array
 * of root views rather than a single root, so both fields are top-level views of the layout.
 */
package ru.evranor.strelka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.journeyapps.barcodescanner.ViewfinderView;

import ru.evranor.strelka.R;
import ru.evranor.strelka.ui.barcodes.embeddedzxing.BarcodeScanner;

public abstract class CustomBarcodeScannerBinding extends ViewDataBinding {

    /**
     * This is the BarcodeScanner surface from the embedded package. The Impl takes it from slot 0.
     */
    public final BarcodeScanner zxingBarcodeSurface;
    /**
     * The Impl takes this from slot 1.
     */
    public final ViewfinderView zxingViewfinderView;

    /**
     * _root receives only the first top-level view, roots[0], from the Impl.
     */
    protected CustomBarcodeScannerBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            BarcodeScanner zxingBarcodeSurface,
            ViewfinderView zxingViewfinderView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.zxingBarcodeSurface = zxingBarcodeSurface;
        this.zxingViewfinderView = zxingViewfinderView;
    }

    public static CustomBarcodeScannerBinding inflate(LayoutInflater inflater,
                                                      ViewGroup parent, boolean attachToParent) {
        // This delegates with the default binding component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CustomBarcodeScannerBinding inflate(LayoutInflater inflater,
                                                      ViewGroup parent, boolean attachToParent, Object component) {
        // For a layout with several top-level views, attaching to the parent places all of them
        // into that parent.
        return (CustomBarcodeScannerBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.custom_barcode_scanner,
                parent, attachToParent, component);
    }

    public static CustomBarcodeScannerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CustomBarcodeScannerBinding inflate(LayoutInflater inflater, Object component) {
        // With no parent, the inflated views stay detached and their layout params are not
        // resolved.
        return (CustomBarcodeScannerBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.custom_barcode_scanner,
                null, false, component);
    }

    public static CustomBarcodeScannerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CustomBarcodeScannerBinding bind(View view, Object component) {
        // view is expected to come from custom_barcode_scanner so that the returned binding casts
        // to this type.
        return (CustomBarcodeScannerBinding) bind(component, view,
                R.layout.custom_barcode_scanner);
    }
}
