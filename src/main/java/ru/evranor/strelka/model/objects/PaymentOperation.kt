/*
 * Describes one payment entry in a transport card's operation history, with payment details as
 * nullable strings plus a payauto flag. Building it tags the inherited type as "payment". title
 * falls back to an empty string when source is null, and operationType is fixed to PAYMENT.
 * Equality and hashing use every constructor field plus the inherited dateTime, so two records
 * that differ only in time are distinct.
 */
package ru.evranor.strelka.model.objects

import ru.evranor.strelka.model.interfaces.TransportCardOperation

class PaymentOperation(
        val payid: String? = null,
        val cardnum: String? = null,
        val cardtype: String? = null,
        val cardtypename: String? = null,
        val psid: String? = null,
        val psname: String? = null,
        val paystatus: String? = null,
        val cardsrc: String? = null,
        val carddst: String? = null,
        val payauto: Boolean = false,
        val paylt: String? = null,
        val paylg: String? = null,
        val source: String? = null
) : TransportCardOperation() {

    /**
     * Runs after the superclass constructor, so this value replaces any type the base class
     * assigned.
     */
    init {
        this.type = "payment"
    }

    override val title: String
        get() = source ?: ""

    override val operationType: TransportCardOperationType
        get() = TransportCardOperationType.PAYMENT

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact runtime classes, so an instance of a subclass never equals a
        // PaymentOperation, even with identical fields.
        if (javaClass != other?.javaClass) return false

        other as PaymentOperation

        if (payid != other.payid) return false
        if (cardnum != other.cardnum) return false
        if (cardtype != other.cardtype) return false
        if (cardtypename != other.cardtypename) return false
        if (psid != other.psid) return false
        if (psname != other.psname) return false
        if (paystatus != other.paystatus) return false
        if (cardsrc != other.cardsrc) return false
        if (carddst != other.carddst) return false
        if (payauto != other.payauto) return false
        if (paylt != other.paylt) return false
        if (paylg != other.paylg) return false
        if (source != other.source) return false
        // dateTime comes from TransportCardOperation and is the only inherited property that is
        // compared.
        if (dateTime != other.dateTime) return false

        return true
    }

    /**
     * Mixes the same fourteen values in the same order as equals, multiplying by 31 at each step
     * and counting a null as 0, so equal objects get equal hashes.
     */
    override fun hashCode(): Int {
        var result = payid?.hashCode() ?: 0
        result = 31 * result + (cardnum?.hashCode() ?: 0)
        result = 31 * result + (cardtype?.hashCode() ?: 0)
        result = 31 * result + (cardtypename?.hashCode() ?: 0)
        result = 31 * result + (psid?.hashCode() ?: 0)
        result = 31 * result + (psname?.hashCode() ?: 0)
        result = 31 * result + (paystatus?.hashCode() ?: 0)
        result = 31 * result + (cardsrc?.hashCode() ?: 0)
        result = 31 * result + (carddst?.hashCode() ?: 0)
        result = 31 * result + payauto.hashCode()
        result = 31 * result + (paylt?.hashCode() ?: 0)
        result = 31 * result + (paylg?.hashCode() ?: 0)
        result = 31 * result + (source?.hashCode() ?: 0)
        result = 31 * result + (dateTime?.hashCode() ?: 0)
        return result
    }
}
