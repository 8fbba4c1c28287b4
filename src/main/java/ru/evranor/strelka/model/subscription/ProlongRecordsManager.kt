/*
 * Reads and saves the last stored record string for each card id.
 */
package ru.evranor.strelka.model.subscription

interface ProlongRecordsManager {

    fun fetchLastRecord(cardId: String): String

    fun saveLastRecord(cardId: String, record: String)
}
