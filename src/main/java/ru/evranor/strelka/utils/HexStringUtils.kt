package ru.evranor.strelka.utils

/**
 * Bytes as upper-case hex text and back, two characters a byte.
 */
object HexStringUtils {
    @JvmStatic
    fun byteArrayToHexString(bytes: ByteArray): String =
        bytes.joinToString("") { String.format("%02X", it.toInt() and 0xFF) }

    /**
     * Each pair of characters gives a byte; a character that is not a hex digit counts as -1.
     */
    @JvmStatic
    fun hexStringToByteArray(hex: String): ByteArray =
        ByteArray(hex.length / 2) { i ->
            ((Character.digit(hex[i * 2], 16) shl 4) + Character.digit(hex[i * 2 + 1], 16)).toByte()
        }
}
