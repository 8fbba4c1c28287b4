/*
 * Base for screens that read a card over NFC. An NfcWorker built in onCreate gets foreground
 * dispatch while resumed, and from onStart to onStop the main activity's new-intent listener hands
 * each intent to it. Card numbers it finds go to onCardNumberReceived.
 */
package ru.evranor.strelka.ui.fragments

import android.os.Bundle
import ru.evranor.strelka.workers.nfc.NfcWorker

abstract class NfcReaderFragment : BaseFragment() {
    protected lateinit var nfcWorker: NfcWorker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        nfcWorker = NfcWorker(
            activity = requireActivity(),
            onCardReceived = { onCardNumberReceived(it) }
        )
    }

    override fun onStart() {
        super.onStart()
        getMainActivity().setOnNewIntentListener {
            // A null intent here throws.
            nfcWorker.resolveIntent(it!!)
        }
    }

    override fun onResume() {
        super.onResume()
        nfcWorker.enableForegroundDispatch()
    }

    override fun onStop() {
        super.onStop()
        getMainActivity().setOnNewIntentListener(null)
    }

    override fun onPause() {
        // Dispatch is turned off before the superclass pause runs.
        nfcWorker.disableForegroundDispatch()
        super.onPause()
    }

    abstract fun onCardNumberReceived(cardNumber: String)
}
