/*
 * Hooks an activity into NFC foreground dispatch and turns incoming tag intents into card numbers
 * passed to onCardReceived. The activity enables dispatch while resumed and disables it when
 * paused, and forwards new intents to resolveIntent, which reads the tag through
 * CardNumberSelector. Enable and disable catch RuntimeException and report an analytics event
 * instead; subclasses override the Dangerous variants.
 */
package ru.evranor.strelka.workers.nfc

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.Tag
import ru.evranor.strelka.utils.analytics.AnalyticsEventSender
import ru.evranor.strelka.utils.analytics.interfaces.IEventSender
import java.util.Random

open class NfcWorker(
    private val activity: Activity,
    private val eventSender: IEventSender = AnalyticsEventSender(),
    private val onCardReceived: (String) -> Unit,
) {
    /**
     * The request code comes from a Random shared by all instances. FLAG_MUTABLE lets the system
     * add tag extras, and SINGLE_TOP delivers them to the running activity.
     */
    private val pendingIntent = PendingIntent.getActivity(
        activity, random.nextInt(),
        Intent(activity, activity.javaClass).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
        PendingIntent.FLAG_MUTABLE
    )

    /**
     * Null on devices without NFC, which isNfcEnabled turns into false.
     */
    private val nfcAdapter = NfcAdapter.getDefaultAdapter(activity)

    fun isNfcEnabled() = nfcAdapter?.isEnabled == true

    fun enableForegroundDispatch() {
        try {
            enableForegroundDispatchDangerous()
        } catch (e: RuntimeException) {
            eventSender.sendEvent(
                EVENT_ENABLE_CRASHED,
                EVENT_CATEGORY_NFC
            )
        }
    }

    protected open fun enableForegroundDispatchDangerous() {
        if (isNfcEnabled()) {
            // Null filters and tech lists mean this activity receives every discovered tag while
            // in front.
            nfcAdapter.enableForegroundDispatch(
                activity,
                pendingIntent,
                null,
                null
            )
        }
    }

    fun disableForegroundDispatch() {
        try {
            disableForegroundDispatchDangerous()
        } catch (e: RuntimeException) {
            eventSender.sendEvent(
                EVENT_DISABLE_CRASHED,
                EVENT_CATEGORY_NFC
            )
        }
    }

    protected open fun disableForegroundDispatchDangerous() {
        if (isNfcEnabled()) {
            nfcAdapter.disableForegroundDispatch(activity)
        }
    }

    /**
     * Other actions and intents without a tag are ignored; the read runs synchronously on the
     * caller's thread, and a null card number is dropped.
     */
    fun resolveIntent(intent: Intent) {
        if (intent.action in actions) {
            val tag = intent.getParcelableExtra<Tag>(NfcAdapter.EXTRA_TAG) ?: return

            val cardNumber = CardNumberSelector(tag).cardNumber

            if (cardNumber != null) {
                onCardReceived(cardNumber)
            }
        }
    }

    companion object {
        private val random = Random()

        private val actions = arrayOf(
            NfcAdapter.ACTION_TAG_DISCOVERED,
            NfcAdapter.ACTION_TECH_DISCOVERED,
            NfcAdapter.ACTION_NDEF_DISCOVERED,
        )
    }
}
