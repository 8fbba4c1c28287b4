package ru.evranor.strelka.handlers.processors

import android.content.Context

import java.math.BigDecimal

import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.MainActivity
import ru.evranor.strelka.handlers.models.BasePushModel
import ru.evranor.strelka.model.objects.TransportCard
import ru.evranor.strelka.utils.push.RemoteMessage

/**
 * This override of process(model) never calls super, so balance pushes post no system notification
 * and trigger no widget redraw.
 */
open class BalancePushProcessor(context: Context) : BasePushProcessor<BasePushModel>(context) {

    companion object {
        private const val BALANCE_SUBJECT = "balance_notify"
    }

    override fun isSuitable(message: RemoteMessage): Boolean {
        // Matches only an exact "balance_notify" subject. A blank subject becomes the app name and
        // therefore never matches.
        return getSubject(message) == BALANCE_SUBJECT
    }

    override fun build(message: RemoteMessage): BasePushModel {
        return BasePushModel(getSubject(message), message.data["body"] ?: "")
    }

    override fun process(model: BasePushModel) {
        // Body holds "<text ending with the card number>=<new balance>"
        val split = model.body.split("=")
        // Requires exactly one "="; any other count drops the message without a trace.
        if (split.size != 2) {
            return
        }

        val cardNumberPart = split[0]
        // The card number is the last 11 characters before "=". For example, "Card
        // 12345678901=150.00" gives "12345678901" with a balance of 150.00. Shorter text matches no
        // card, and a balance that is not a number drops the message.
        val transportCardNum = cardNumberPart.takeLast(11)
        val newBalance = split[1].toBigDecimalOrNull() ?: return
        val transportCard =
            ApplicationWrapper.userInfoStorage.transportCards?.firstOrNull { it.cardNum == transportCardNum }

        // If the card list is missing or no card number matches, nothing is updated.
        transportCard?.let {
            it.balance = newBalance
            process(it)
        }
    }


    protected open fun process(card: TransportCard) {
        (ApplicationWrapper.currentActivity() as? MainActivity)?.updateMainUI()
    }


}
