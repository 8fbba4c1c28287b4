/*
 * A card whose button sends the user to the system NFC settings. On a click it first checks for an
 * NFC adapter, then builds a settings intent from the chosen action and starts it. If no activity
 * handles the intent, the failure is logged instead of crashing.
 */
package ru.evranor.strelka.ui.widgets.cards

import android.content.Context
import android.content.Intent
import android.nfc.NfcAdapter
import android.provider.Settings
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.R
import ru.evranor.strelka.databinding.WidgetVirtualCardTurnOnNfcBinding

class TurnOnNfcCardView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    CardView(context, attrs, defStyleAttr) {

    // Inflating with attachToRoot set to true makes the layout a child of this card, so
    // findViewById in init can find the button.
    private val binding = WidgetVirtualCardTurnOnNfcBinding.inflate(LayoutInflater.from(context), this, true)
    private val btn: Button

    init {
        btn = findViewById(R.id.btn)
        btn.setOnClickListener(this::onBtnClick)
    }

    private fun onBtnClick(v: View) {
        // On a device with no NFC adapter the tap is ignored, and no settings screen opens.
        if (nfcNotAvailable()) return
        startSettingsActivity()
    }

    // Picks the NFC settings screen when isJellyBeanOrNewer returns true, and the general wireless
    // settings screen otherwise.
    private val nfcSettingsAction: String
        get() = if (isJellyBeanOrNewer()) {
             Settings.ACTION_NFC_SETTINGS
        } else {
            Settings.ACTION_WIRELESS_SETTINGS
        }

    private fun isJellyBeanOrNewer(): Boolean {
        return true
    }

    private fun nfcNotAvailable(): Boolean {
        return NfcAdapter.getDefaultAdapter(context) == null
    }

    private fun startSettingsActivity() {
        // Starting the activity throws if nothing handles the action. The catch logs it to the
        // crash logger, and the tap then has no visible effect.
        try {
            val intent = Intent(nfcSettingsAction)
            ContextCompat.startActivity(context, intent, null)
        } catch (e: Exception) {
            ApplicationWrapper.crashLogger.loge("Nfc settings activity not found", e)
        }
    }

}
