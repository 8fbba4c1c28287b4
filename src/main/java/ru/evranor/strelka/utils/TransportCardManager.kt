/*
 * Asks the user to confirm deleting a transport card and hands a confirmed deletion to the
 * injected operation after showing a progress dialog. The dialog's message is chosen from the
 * card's state, and the first match wins. When a money transfer or refund is pending activation,
 * the message also becomes a link. The link makes the card current in
 * ApplicationWrapper.userInfoStorage and opens the matching settings screen.
 */
package ru.evranor.strelka.utils

import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.MainActivity
import ru.evranor.strelka.R
import ru.evranor.strelka.model.enums.TransportCardFeatureStatus
import ru.evranor.strelka.model.objects.TransportCard
import ru.evranor.strelka.model.objects.virtualCantBeUsedForPayment
import ru.evranor.strelka.ui.fragments.Settings.money.MoneyRefundSettingsFragment
import ru.evranor.strelka.ui.fragments.Settings.money.MoneyTransferSettingsFragment
import ru.evranor.strelka.utils.ktx.isVirtualCardOfDevice
import ru.evranor.strelka.utils.operations.DeleteTransportCardOperation

class TransportCardManager(private val deleteOperation: DeleteTransportCardOperation) {

    fun deleteTransportCard(context: MainActivity, transportCard: TransportCard) {
        // Runs the same confirmation flow with a callback that does nothing.
        deleteTransportCard(context, transportCard) {}
    }

    fun deleteTransportCard(context: MainActivity, transportCard: TransportCard, onSucceed: () -> Unit) {
        val dialog = MaterialDialog.Builder(context)
                .title(R.string.delete_transport_card_title)
                .customView(R.layout.dialog_card_delete, true)
                .positiveText(context.resources.getString(R.string.delete_big))
                .negativeText(R.string.cancel)
                .onPositive { _, which ->
                    context.showProgressDialog()
                    deleteOperation.deleteTransportCard(context, transportCard, onSucceed)
                }
                .show()

        // Transfer is checked before refund, so a card with both pending shows the transfer text.
        // These lookups run after show(), on the custom view the dialog was built with.
        if (transportCard.features?.moneyTransfer?.settings?.featureStatus == TransportCardFeatureStatus.PendingActive) {
            dialog.customView?.findViewById<TextView>(R.id.deleteCardTextView)?.setText(R.string.delete_transport_card_text_active_transfer)

            dialog.customView?.findViewById<TextView>(R.id.deleteCardTextView)?.setOnClickListener {
                // The card is made current before the dialog is dismissed and the transfer
                // settings fragment is added.
                setCardActive(transportCard)
                dialog.dismiss()
                context.addFragment(MoneyTransferSettingsFragment(), true)
            }
        } else if (transportCard.features?.moneyRefund?.settings?.featureStatus == TransportCardFeatureStatus.PendingActive) {
            dialog.customView?.findViewById<TextView>(R.id.deleteCardTextView)?.setText(R.string.delete_transport_card_text_active_refund)

            dialog.customView?.findViewById<TextView>(R.id.deleteCardTextView)?.setOnClickListener {
                setCardActive(transportCard)
                dialog.dismiss()
                context.addFragment(MoneyRefundSettingsFragment(), true)
            }
        } else if (transportCard.virtualCantBeUsedForPayment) {
            // Reached only when neither a transfer nor a refund is pending.
            dialog.customView?.findViewById<TextView>(R.id.deleteCardTextView)?.setText(R.string.delete_virtual_card_that_cant_be_used_for_payment)
        } else if (transportCard.isVirtualCardOfDevice()) {
            dialog.customView?.findViewById<TextView>(R.id.deleteCardTextView)?.setText(R.string.delete_virtual_card_of_device_text_default)
        } else {
            dialog.customView?.findViewById<TextView>(R.id.deleteCardTextView)?.setText(R.string.delete_transport_card_text_default)
        }
    }

    /**
     * Does nothing when the card is already current. Otherwise it clears the flag on the old
     * current card and sets it on the stored card with the same id. single throws unless exactly
     * one stored card matches.
     */
    private fun setCardActive(transportCard: TransportCard) {
        val userInfoStorage = ApplicationWrapper.userInfoStorage
        val currentCard = userInfoStorage.currentTransportCard
        if (currentCard?.id != transportCard.id) {
            userInfoStorage.currentTransportCard?.currentCard = false
            val card = userInfoStorage.transportCards?.single {
                it.id == transportCard.id
            }
            card?.currentCard = true
        }
    }

}
