/*
 * Payment system used as a payment source, with id, type id and name filled by Gson. The type id
 * picks the icon, and an unknown id or the unset -1 falls back to the card icon.
 */
package ru.evranor.strelka.model.objects

import com.google.gson.annotations.SerializedName
import ru.evranor.strelka.R
import ru.evranor.strelka.model.enums.PaymentSourceType
import ru.evranor.strelka.model.interfaces.IPaymentSource

class PaySystem : IPaymentSource {
    /**
     * Reading psid before it is assigned throws UninitializedPropertyAccessException, because it
     * is lateinit.
     */
    @SerializedName("psid")
    lateinit var psid: String

    @SerializedName("pstypeid")
    var psTypeId: Int = -1

    @SerializedName("psname")
    lateinit var psname: String
    var psmin: Int = 0
    val psmax: Int? = null

    override val paymentSourceType: PaymentSourceType get() {
        return PaymentSourceType.PaySystem
    }

    /**
     * Throws if psname was never assigned, since it is also lateinit.
     */
    override val paymentSourceName: String get() {
        return psname
    }

    /**
     * Ids 6 and 9 resolve to the same icon, and every id not listed falls through to the card
     * icon.
     */
    override val paymentSourceImageResource: Int? get() {
        when (psTypeId) {
            BANK_PAYSYSTEM_TYPE -> return R.drawable.paysystem_card_128
            YANDEX_MONEY_PAYSYSTEM_TYPE -> return R.drawable.paysystem_yandex_128
            WEBMONEY_PAYSYSTEM_TYPE -> return R.drawable.paysystem_wm_128
            QIWI_PAYSYSTEM_TYPE -> return R.drawable.paysystem_qiwi_128
            ANDROID_PAY_PAYSYSTEM_TYPE, GOOGLE_PAY_PAYSYSTEM_TYPE -> return R.drawable.paysystem_ap_128
            MOBILE_PAYSYSTEM_TYPE -> return R.drawable.paysystem_mobile_96
            else -> return R.drawable.paysystem_card_128
        }
    }

    companion object {
        const val BANK_PAYSYSTEM_TYPE = 1
        const val YANDEX_MONEY_PAYSYSTEM_TYPE = 2
        const val WEBMONEY_PAYSYSTEM_TYPE = 3
        const val QIWI_PAYSYSTEM_TYPE = 4
        /**
         * Still matched next to GOOGLE_PAY_PAYSYSTEM_TYPE, so either id gives the same icon.
         */
        @Deprecated(message = "Use GOOGLE_PAY_PAYSYSTEM_TYPE instead")
        const val ANDROID_PAY_PAYSYSTEM_TYPE = 6
        const val GOOGLE_PAY_PAYSYSTEM_TYPE = 9
        const val MOBILE_PAYSYSTEM_TYPE = 10
    }
}
