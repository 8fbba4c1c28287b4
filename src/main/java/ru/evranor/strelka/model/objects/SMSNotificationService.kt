/*
 * Describes a paid SMS service with a price, a pay period and a Subscription. It builds a
 * localized description, decides whether prolonging is allowed, and moves the paid-till date
 * forward after a payment.
 */
package ru.evranor.strelka.model.objects

import android.content.Context

import com.google.gson.annotations.SerializedName

import java.util.Calendar
import java.util.Date

import org.joda.time.DateTime
import org.joda.time.Days

import ru.evranor.strelka.R
import ru.evranor.strelka.utils.DateFormatter

class SMSNotificationService(@SerializedName("servicecode")
                             var serviceCode: String,
                             var price: Int,
                             @SerializedName("payperiodlength")
                             var payPeriodLength: Int,
                             @SerializedName("payperiodunit")
                             var payPeriodUnit: String,
                             var subscription: Subscription) {
    /**
     * The unit is compared with "Day" ignoring case. Any other unit gives no price text and adds
     * no days after payment.
     */
    private val isPayPeriodDay: Boolean
        get() = payPeriodUnit.equals("Day", ignoreCase = true)

    /**
     * An active subscription takes priority and shows its paid-till date. Otherwise a day-based
     * service shows the price, using integer division by 100, so 15050 becomes 150. In every other
     * case the result is null.
     */
    fun getServiceDescriptionString(context: Context): String? {

        if (this.subscription.status) {
            val servicePaidTillTemplate = context.resources.getString(R.string.sms_service_paid_template)
            return String.format(servicePaidTillTemplate, this.paidTillAsString)
        }

        if (isPayPeriodDay) {
            val servicePriceTemplate = context.resources.getString(R.string.sms_service_price_template)
            return String.format(servicePriceTemplate, this.price / 100, payPeriodLength)
        }

        return null
    }

    val paidTillAsString: String
        get() {
            val result = DateFormatter.formatDateToFriendlyText(this.subscription.dateEndPaid)
            return result ?: ""
        }

    /**
     * True only for an active, non-suspended subscription with fewer than 30 whole days left.
     * daysBetween truncates, and a past end date gives a negative count, which also passes.
     */
    val isProlongAvailable: Boolean
        get() = subscription.status
                && !subscription.isSuspended
                && Days.daysBetween(DateTime(Date()), DateTime(subscription.dateEndPaid)).days < 30

    @JvmOverloads
    fun updateSubscriptionAfterPaid(prolong: Boolean = false) {
        val cal = Calendar.getInstance()
        if (prolong) {
            cal.time = subscription.dateEndPaid
        }
        if (isPayPeriodDay) {
            cal.add(Calendar.DAY_OF_YEAR, this.payPeriodLength)
        }
        this.subscription.setSubscriptionStatus(Subscription.SUBSCRIPTION_STATUS_ACTIVE)
        this.subscription.dateEndPaid = cal.time
    }
}
