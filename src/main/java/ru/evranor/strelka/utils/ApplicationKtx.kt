package ru.evranor.strelka.utils

import ru.evranor.strelka.ApplicationWrapper

/**
 * The body is empty, so calling this registers no receivers.
 */
internal fun ApplicationWrapper.registerExtraReceivers() {
}
