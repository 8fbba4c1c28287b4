package ru.evranor.strelka.ui.barcodes.embeddedzxing

import android.content.Context
import android.util.AttributeSet
import com.journeyapps.barcodescanner.BarcodeView

/**
 * The scanning surface of the custom zxing scanner layout (custom_barcode_scanner): a zxing
 * BarcodeView that shows the camera preview and decodes barcodes from it.
 */
class BarcodeScanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BarcodeView(context, attrs)
