/*
 * Builds the bank trip details request, nesting card and trip ids in small data classes; the
 * private constructor leaves the companion factory as the way to create it.
 */
package ru.evranor.strelka.model.requests

/**
 * Функция получения деталей банковской транзакции
 */
class GetBankCardTripDetailsRequest private constructor(cardId: String, tripId: String,panfragment: String = "") : BaseRequest(GET_BANK_CARD_TRIP_DETAILS_OP) {

    companion object {
        const val GET_BANK_CARD_TRIP_DETAILS_OP = 107

        /**
         * Passes no panfragment, so every request built here keeps that parameter's default.
         */
        fun create(cardId: String, tripId: String): GetBankCardTripDetailsRequest {
            return GetBankCardTripDetailsRequest(cardId, tripId)
        }
    }

    val bcard: BCard = BCard(cardid = cardId, panfragment = panfragment)
    val trip: Trip = Trip(tripId)

    data class BCard(val cardid: String, val panfragment: String)

    data class Trip(val tripid: String)
}
