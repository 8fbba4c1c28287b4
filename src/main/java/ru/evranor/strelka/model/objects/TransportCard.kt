/*
 * Represents a transport card as read from JSON, adding card identity, flags, features and
 * services to the inherited balance and tariff data. Most flags are nullable Booleans, read
 * through getters that treat null as false. Through transportCardInfo, fresh balance data from
 * another info object can be copied onto this card. cardBlockStatusType combines the block status
 * object, the cardBlocked flag and the money transfer feature into one block state.
 */
package ru.evranor.strelka.model.objects

import com.google.gson.annotations.SerializedName

import ru.evranor.strelka.model.enums.TransportCardFeatureStatus

class TransportCard : TransportCardInfo, Editable {

    @SerializedName("cardalias")
    override var cardAlias: String? = null

    @SerializedName("cardblockstatus")
    private var cardBlockStatus: TransportCardBlockStatus? = null

    @SerializedName("cardblocked")
    var cardBlocked: Boolean? = null

    @SerializedName("cardcategory")
    var cardCategory: String? = null

    @SerializedName("cardconfirmed")
    var cardConfirmed: Boolean? = null

    @SerializedName("cardname")
    var cardName: String? = null

    @SerializedName("cardnum")
    var cardNum: String? = null

    @SerializedName("cardpin")
    var cardPin: String? = null

    @SerializedName("cardtypeid")
    var cardTypeId: String? = null

    var currentCard: Boolean? = null

    @SerializedName("depositrequired")
    var depositRequired: Boolean? = null

    var features: TransportCardFeatures? = null

    /**
     * Read from the cardactive key. It starts as false, so it is never null.
     */
    @SerializedName("cardactive")
    var isDefault = false

    @SerializedName("isvirtual")
    var isVirtual: Boolean? = null

    @SerializedName("rightconfirmrequired")
    var rightConfirmRequired: Boolean? = null
        private set

    var services: TransportCardServices? = null
    var sortOrder: Int? = null

    @SerializedName("virtualcardcanbedeleted")
    var virtualCanBeDeleted: Boolean? = null
        private set

    @SerializedName("virtualcardofdevice")
    var virtualCardOfDevice: Boolean? = null

    /**
     * The starting value 0 equals VIRTUAL_STATUS_UNKNOWN in the companion.
     */
    var virtualCardStatus: Int = 0

    @SerializedName("cardid")
    var id: String? = null

    constructor() : super()

    /**
     * Creates a card that carries only its id, with every other field left at its default.
     */
    constructor(cardId: String) : super() {
        this.id = cardId
    }

    val isCurrent: Boolean get() {
        return this.currentCard ?: false
    }

    fun setCurrentCard(isCurrent: Boolean) {
        currentCard = isCurrent
    }

    val isCardConfirmed: Boolean get() {
        return cardConfirmed ?: false
    }

    /**
     * Setting this writes through to depositRequired, so after any write that field is no longer
     * null.
     */
    var isDepositRequired: Boolean get() {
        return depositRequired ?: false
    }
    set(value) {
        depositRequired = value
    }

    /**
     * Returns the alias when there is one. Without an alias it returns the card name, which may
     * itself be null.
     */
    fun getCardNumName(): String? {
        if(cardAlias == null) return cardName
        return cardAlias
    }

    /**
     * The getter returns the card itself. The setter copies eleven balance, discount and tariff
     * fields from the given info and leaves the card identity and flags untouched.
     */
    var transportCardInfo: TransportCardInfo get() {
        return this
    }

    set(transportCardInfo) {
        balance = transportCardInfo.balance
        discountStartDate = transportCardInfo.discountStartDate
        discountEndDate = transportCardInfo.discountEndDate
        discountSum = transportCardInfo.discountSum
        discountCount = transportCardInfo.discountCount
        discountNextCount = transportCardInfo.discountNextCount
        tariffLink = transportCardInfo.tariffLink
        numOfTrips = transportCardInfo.numOfTrips
        tariff = transportCardInfo.tariff
        baseRate = transportCardInfo.baseRate
        minbalancebeforelock = transportCardInfo.minbalancebeforelock
    }

    val cardBlockStatusType: TransportCardBlockStatusType get() {
        // With no block status object, the cardBlocked flag decides: null or false gives
        // Unblocked, and true gives BlockedByOperator.
        if (cardBlockStatus == null) {
            return if (cardBlocked ?: return TransportCardBlockStatusType.Unblocked) {
                TransportCardBlockStatusType.BlockedByOperator
            }else{
                TransportCardBlockStatusType.Unblocked
            }
        }
        // A missing or unknown type name becomes BlockedByOperator through fromString.
        var type: TransportCardBlockStatusType = TransportCardBlockStatusType.fromString(cardBlockStatus?.type ?: "")

        // A pending money transfer turns an operator block into MoneyTransferInProgress. For
        // example, type Foo with feature status PendingActive gives MoneyTransferInProgress, while
        // Active keeps BlockedByOperator.
        if (type == TransportCardBlockStatusType.BlockedByOperator) {
            when (features?.moneyTransfer?.settings?.featureStatus) {
                TransportCardFeatureStatus.PendingActive,
                TransportCardFeatureStatus.PendingDisabled -> {
                    type = TransportCardBlockStatusType.MoneyTransferInProgress
                }
                else -> {}
            }
        }

        return type
    }

    override fun toString(): String {
        // A null card number prints as the text null.
        return cardNum.toString()
    }

    companion object {
        const val DISCOUNT = "Discount"
        @JvmField
        val STRELKA_CARD_ID = "3ae427a1-0f17-4524-acb1-a3f50090a8f3"
        const val STRELKA_TROIKA: String = "StrelkaTroika"
        const val STUDENT: String = "Student"
        const val STUDENT_COUNTRYSIDE: String = "StudentCountryside"
        const val TROIKA_STRELKA: String = "TroikaStrelka"
        const val VIRTUAL_STATUS_ACTIVE_ON_THIS_DEVICE = 2
        const val VIRTUAL_STATUS_ENROLLED_ON_THIS_DEVICE = 1
        const val VIRTUAL_STATUS_UNKNOWN = 0
        const val VIRTUAL_STRELKA: String = "VirtualStrelka"
    }
}
