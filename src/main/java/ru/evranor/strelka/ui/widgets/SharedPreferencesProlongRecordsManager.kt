/*
 * Reads and writes the last prolong record for each card. Records live in a private shared
 * preferences file, under a key made from the card id plus a fixed suffix.
 */
package ru.evranor.strelka.ui.widgets

import android.content.Context

import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.model.subscription.ProlongRecordsManager

class SharedPreferencesProlongRecordsManager : ProlongRecordsManager {
    /**
     * Returns an empty string when no record has been stored for the card.
     */
    override fun fetchLastRecord(cardId: String): String {
        return ApplicationWrapper.context
            .getSharedPreferences("VEZDEHOD_CARD", Context.MODE_PRIVATE)
            .getString("${cardId}_PROLONG_POPUP_SHOW", "") ?: ""
    }

    /**
     * commit() writes synchronously and blocks the caller. Its boolean result is ignored.
     */
    override fun saveLastRecord(cardId: String, record: String) {
        ApplicationWrapper.context
            .getSharedPreferences("VEZDEHOD_CARD", Context.MODE_PRIVATE)
            .edit()
            .putString("${cardId}_PROLONG_POPUP_SHOW", record)
            .commit()
    }
}
