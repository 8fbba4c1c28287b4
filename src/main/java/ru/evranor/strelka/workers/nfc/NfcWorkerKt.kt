/*
 * Analytics category and event names that NfcWorker sends when dispatch calls throw.
 */
@file:JvmName("NfcWorkerKt")

package ru.evranor.strelka.workers.nfc

const val EVENT_CATEGORY_NFC = "NFC"

const val EVENT_DISABLE_CRASHED = "DisableForegroundDispatchCrashed"
const val EVENT_ENABLE_CRASHED = "EnableForegroundDispatchCrashed"
