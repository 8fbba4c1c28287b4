package ru.evranor.strelka.model.interfaces

import java.io.Serializable
import java.util.Date

import ru.evranor.strelka.model.objects.TransportCardOperationType
import ru.evranor.strelka.utils.DateFormatter

/**
 * An entry of transport card history: a trip or a payment. Ordered newest first.
 */
abstract class TransportCardOperation : Serializable, Comparable<TransportCardOperation> {
    /**
     * "trip" or "payment", set by the subclass; the operation history cache reads its subtype by it.
     */
    var type: String? = null

    /**
     * The server's date of the operation.
     */
    var date: String? = null

    /**
     * The amount in kopecks.
     */
    var sum: Int = 0

    abstract val title: String

    abstract val operationType: TransportCardOperationType

    open val uniqueKey: String
        get() = "$type$date$sum"

    val dateTime: Date?
        get() = date?.let { DateFormatter.parseDate(it) }

    val dateFormatted: String?
        get() = DateFormatter.formatDateToFriendlyText(dateTime)

    override fun compareTo(other: TransportCardOperation): Int = compareValues(other.dateTime, dateTime)
}
