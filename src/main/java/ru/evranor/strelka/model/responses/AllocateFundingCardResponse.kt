package ru.evranor.strelka.model.responses

import ru.evranor.strelka.model.objects.FundingCard

/**
 * Response with newly allocated [fundingCard] and [transitionErrors]
 */
class AllocateFundingCardResponse : SetMoneyMoveFeatureResponseBase() {
    /**
     * Null until set; the setter is private, so callers only read it.
     */
    var fundingCard: FundingCard? = null
        private set
}
