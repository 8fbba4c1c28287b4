/*
 * Pairs an offer type with the URL that LicenseUrlOperation found for it.
 */
package ru.evranor.strelka.ui.fragments.bankcards.operations

import ru.evranor.strelka.model.enums.OfferType

data class LicenseUrl(
        val type: OfferType,
        val url: String
)
