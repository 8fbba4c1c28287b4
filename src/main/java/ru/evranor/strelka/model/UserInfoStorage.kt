/*
 * Holds an Abonent with transport card, payment card and pay system lists, and derives lookups
 * from them. When a nullable list is null, lookups return null, while sortedTransportCards returns
 * an empty list.
 */
package ru.evranor.strelka.model

import ru.evranor.strelka.model.objects.Abonent
import ru.evranor.strelka.model.objects.PaySystem
import ru.evranor.strelka.model.objects.PaymentCard
import ru.evranor.strelka.model.objects.TransportCard
import ru.evranor.strelka.model.objects.TransportCardCommission
import ru.evranor.strelka.model.objects.TransportCardType

class UserInfoStorage {
    var abonent: Abonent? = null
    var transportCardCommissions: List<TransportCardCommission>? = null
    var transportCardTypes: List<TransportCardType>? = null
    var transportCards: MutableList<TransportCard>? = mutableListOf()
    var paymentCards: MutableList<PaymentCard>? = mutableListOf()
    /**
     * The JVM transient flag makes serializers that honour it, such as Gson by default, skip this
     * list.
     */
    @Transient var paySystems: MutableList<PaySystem> = mutableListOf()

    /**
     * The comparator moves default cards ahead of the rest, and a stable sort keeps the remaining
     * order, so [A, B(default), C] becomes [B, A, C].
     */
    val sortedTransportCards get() = transportCards?.sortedWith( Comparator { o1, o2 ->  if (o2.isDefault) 1 else if (o1.isDefault) -1 else 0 } ) ?: listOf()
    val currentPaymentCard get() = paymentCards?.find { it.isDefault }
    fun getPaymentCardById(cardId: String) = paymentCards?.find { it.id == cardId }
    val strelkaCardTypeInfo get() = transportCardTypes?.find { it.cardtypeid == TransportCard.STRELKA_CARD_ID }
    val currentTransportCard get() = transportCards?.find { it.isCurrent }
    val defaultTransportCard get() = transportCards?.find { it.isDefault }
    /**
     * Picks the first card in list order whose virtualCardStatus is anything but 0.
     */
    val currentVirtualCard get() = transportCards?.find { it.virtualCardStatus != 0 }
    fun getTransportCardById(id: String) = transportCards?.find { it.id == id }
    /**
     * Card numbers match regardless of letter case.
     */
    fun getTransportCardByNumber(number: String) = transportCards?.find { it.cardNum.equals(number, true) }
    val defaultPaySystem: PaySystem? get() = getDefaultPaySystem(paySystems)
    val hasCards: Boolean get() = !transportCards.isNullOrEmpty()

    companion object {
        // Returns the first pay system of the bank type, or null if there is none or the list is
        // null.
        fun getDefaultPaySystem(paySystems: List<PaySystem>?) = paySystems?.firstOrNull { it.psTypeId == PaySystem.BANK_PAYSYSTEM_TYPE }
    }
}
