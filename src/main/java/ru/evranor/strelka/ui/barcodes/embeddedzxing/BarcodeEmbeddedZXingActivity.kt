/*
 * onCreate sets up the scanner to decode once and asks for the camera permission if it is missing.
 * The camera runs only between onResume and onPause, and only while permission is held. The first
 * decoded barcode ends the activity, and so does a refused permission.
 */
package ru.evranor.strelka.ui.barcodes.embeddedzxing

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import ru.evranor.strelka.databinding.ActivityBarcodeZxingCaptureBinding

/**
 * Scans one barcode with the camera and returns its text under the "barcode" extra with
 * RESULT_OK. Without the camera permission it returns RESULT_NO_CAMERA_PERMISSION; Back returns
 * RESULT_CANCELED.
 */
class BarcodeEmbeddedZXingActivity : AppCompatActivity() {

    private lateinit var binding: ActivityBarcodeZxingCaptureBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBarcodeZxingCaptureBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // decodeSingle reports only the first barcode read, and the result is set before finish so
        // it reaches the caller.
        binding.zxingBarcodeScanner.decodeSingle { result ->
            setResult(RESULT_OK, Intent().putExtra(EXTRA_BARCODE, result.text))
            finish()
        }
        // Without permission, onResume does not start the camera, so after a grant the callback
        // below starts it instead.
        if (!hasCameraPermission()) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), CAMERA_PERMISSION_REQUEST)
        }
    }

    private fun hasCameraPermission() =
        ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == CAMERA_PERMISSION_REQUEST) {
            // firstOrNull sends an empty result array, as when the request is interrupted, down
            // the refusal path.
            if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
                binding.zxingBarcodeScanner.resume()
            } else {
                setResult(RESULT_NO_CAMERA_PERMISSION)
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (hasCameraPermission()) {
            binding.zxingBarcodeScanner.resume()
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops the preview and decoding whenever the activity leaves the foreground; onResume
        // starts them again.
        binding.zxingBarcodeScanner.pause()
    }

    /**
     * Finishes without setting a result, so the caller gets RESULT_CANCELED, as with Back.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    companion object {
        const val EXTRA_BARCODE = "barcode"
        /**
         * A result code of its own, distinct from RESULT_OK (-1) and RESULT_CANCELED (0).
         */
        const val RESULT_NO_CAMERA_PERMISSION = 8291
        /**
         * Matched in onRequestPermissionsResult to tell this request from any other.
         */
        private const val CAMERA_PERMISSION_REQUEST = 1
    }
}
