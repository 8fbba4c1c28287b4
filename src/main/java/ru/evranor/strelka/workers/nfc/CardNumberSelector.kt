/*
 * Reads a card number from a MIFARE Classic tag on first access to cardNumber. It connects,
 * authenticates sector 10 with key A, reads that sector's first block, hex-encodes it and cuts a
 * fixed slice. A non-MIFARE tag or any exception yields null, and the connection is closed in
 * finally either way.
 */
package ru.evranor.strelka.workers.nfc

import android.nfc.Tag
import android.nfc.tech.MifareClassic
import ru.evranor.strelka.utils.HexStringUtils

class CardNumberSelector(private val tag: Tag) {
    /**
     * lazy runs the blocking NFC I/O once per instance, on the thread that first reads the
     * property, and caches the result, null included.
     */
    val cardNumber: String? by lazy {
        val mifare = MifareClassic.get(tag.patch()) ?: return@lazy null
        try {
            mifare.connect()

            // The sector-count check keeps sector 10 in range: the card needs at least 11 sectors,
            // so a 5-sector card returns null without authenticating.
            if (mifare.sectorCount > TARGET_BLOCK_NUMBER && authenticateCardNumberSector(mifare)) {
                // sectorToBlock gives the first block of sector 10, and only that block is read.
                val block = mifare.readBlock(mifare.sectorToBlock(TARGET_BLOCK_NUMBER))

                val hex = HexStringUtils.byteArrayToHexString(block)

                // Takes 11 hex characters, indices 20 through 30 of the string.
                hex.substring(CARD_NUMBER_POSITION_START, CARD_NUMBER_POSITION_END)
            } else null
        } catch (e: Exception) {
            e.message ?: e.stackTraceToString()

            null
        } finally {
            runCatching { mifare.close() }
        }
    }

    private fun authenticateCardNumberSector(
        mifare: MifareClassic,
    ): Boolean {
        // Keys are tried in order and the first that authenticates wins; an empty list would
        // always return false.
        val possibleKeys = listOf(PROD_KEY)

        for (key in possibleKeys) {
            val isAuthenticated = mifare.authenticateSectorWithKeyA(
                TARGET_BLOCK_NUMBER,
                HexStringUtils.hexStringToByteArray(key)
            )

            if (isAuthenticated)
                return true
        }

        return false
    }

    companion object {
        private const val TARGET_BLOCK_NUMBER = 10

        private const val CARD_NUMBER_POSITION_START = 20

        private const val CARD_NUMBER_POSITION_END = CARD_NUMBER_POSITION_START + 11
        private const val TEST_KEY = "TEST_KEY_PLACEHOLDER"
        private const val PROD_KEY = "PROD_KEY_PLACEHOLDER"
    }
}
