/*
 * Models a bank payment card read from JSON through the keys given in @SerializedName, shown as a
 * payment source and passed between Android components as a Parcelable. The IPaymentSource members
 * take their display name from panWithType and their icon from the card type string. writeToParcel
 * and CREATOR move all ten fields in one fixed order. Only id is a constructor property, so
 * data-class equals, hashCode and copy look at id alone and ignore every other field.
 */
package ru.evranor.strelka.model.objects

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import ru.evranor.strelka.R
import ru.evranor.strelka.model.enums.PaymentSourceType
import ru.evranor.strelka.model.interfaces.IPaymentSource

data class PaymentCard(
        @SerializedName("cardid") var id: String) : Parcelable, IPaymentSource, Editable {

    @SerializedName("cardnum") var number: String? = null
    @SerializedName("beginPan") var beginPan: String? = null
        private set
    @SerializedName("cardalias") override var cardAlias: String? = null
    @SerializedName("cardisdefault") var isDefault: Boolean = false
    @SerializedName("datestart") var dateStart: String? = null
        private set
    @SerializedName("dateend") var dateEnd: String? = null
        private set
    @SerializedName("cardtype") var type: String? = null
        private set
    @SerializedName("cardowner") var owner: String? = null
        private set
    @SerializedName("hasPanHash") var isConfirmed: Boolean = false

    override val paymentSourceType: PaymentSourceType
        get() = PaymentSourceType.PaymentCard

    override val paymentSourceName: String
        get() = panWithType

    /**
     * Matches the type string exactly and case-sensitively, and each known value picks its
     * payment-system drawable. Any other value, null included, falls back to card_bank.
     */
    override val paymentSourceImageResource: Int?
        get() {
            return when (type) {
                "\u041c\u0418\u0420" -> R.drawable.paysystem_mir_128
                "VISA" -> R.drawable.paysystem_visa_128
                "Master card" -> R.drawable.paysystem_mastercard_128
                "Maestro" -> R.drawable.paysystem_maestro_128
                "American Express" -> R.drawable.paysystem_amex_128
                else -> R.drawable.card_bank
            }
        }

    /**
     * A null part prints as "null" in the template: type "VISA" with number "1234" gives "VISA *
     * 1234", but a missing type gives "null * 1234".
     */
    val panWithType: String
        get() = "$type * $number"

    val pan: String
        get() = "* $number"

    /**
     * Every field goes through the Parcel, in the order createFromParcel reads them.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(number)
        parcel.writeString(beginPan)
        parcel.writeString(cardAlias)
        // Booleans travel as the ints 1 and 0, and the reader turns any non-zero int back into
        // true.
        parcel.writeInt(if (isDefault) 1 else 0)
        parcel.writeString(dateStart)
        parcel.writeString(dateEnd)
        parcel.writeString(type)
        parcel.writeString(owner)
        parcel.writeInt(if (isConfirmed) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentCard> = object : Parcelable.Creator<PaymentCard> {
            // The companion may use the class's private setters, so apply can restore the
            // read-only fields. The first string read can be asserted non-null because it was
            // written from the non-null id.
            override fun createFromParcel(parcel: Parcel): PaymentCard =
                PaymentCard(parcel.readString()!!).apply {
                    number = parcel.readString()
                    beginPan = parcel.readString()
                    cardAlias = parcel.readString()
                    isDefault = parcel.readInt() != 0
                    dateStart = parcel.readString()
                    dateEnd = parcel.readString()
                    type = parcel.readString()
                    owner = parcel.readString()
                    isConfirmed = parcel.readInt() != 0
                }

            override fun newArray(size: Int): Array<PaymentCard?> = arrayOfNulls(size)
        }
    }
}
