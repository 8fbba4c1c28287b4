/*
 * Builds a PendingIntent that opens MainActivity with a URI aimed at the fixed-values balance
 * screen, carrying the card number and the category label.
 */
package ru.evranor.strelka.ui.fragments.PaymentProcess

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import ru.evranor.strelka.MainActivity
import ru.evranor.strelka.utils.ExternalIntentCallHelper

class TopUpPendingIntentFactory (private val context: Context){
    fun newInstance(category: TopUpIntentCategory, cardNum: String): PendingIntent {
        var uri = ExternalIntentCallHelper.generateResponseUrl(
                FixedValuesBalanceFragment::class.java,
              hashMapOf(
                "TRANSPORT_CARD_NUM" to cardNum,
                "TARGET_CATEGORY_PARAM" to category.categoryName))

        var intent = Intent(context, MainActivity::class.java)
        intent.putExtra("EXTERNAL_CALL_URI", uri)

        // The category's request code keeps widget and push intents apart. FLAG_CANCEL_CURRENT
        // drops an older intent of the same category, so the newest card number is used.
        return PendingIntent.getActivity(context, category.requestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }
}
