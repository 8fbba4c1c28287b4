package ru.evranor.strelka.model.requests

import ru.evranor.strelka.model.objects.TransportCard

class GetCardBalanceRequest : BaseRequest {

    /**
     * There is no primary constructor, so each constructor must assign tcard exactly once.
     */
    val tcard: TCard

    /**
     *  Мы получаем баланс карты, запрошенной по ее id
     */
    constructor(id: String) : super(GET_BALANCE_CARD) {
        // Only cardid is set; cardtypeid falls back to STRELKA_CARD_ID and cardnum stays null.
        tcard = TCard(cardid = id)
    }

    /**
     * Получаем баланс карты, запрошенной по ее номеру:
     * - cardTypeId - id ([TransportCard.id]) запрашиваемой карты (например, Стрелка)
     * - cardNumber - номер карты
     */
    constructor(cardTypeId: String, cardNumber: String): super(GET_BALANCE_CARD) {
        // Unlike the lookup by id, the lookup by number drops the auth token.
        auth.removeToken()
        tcard = TCard(cardnum = cardNumber, cardtypeid = cardTypeId)
    }

    data class TCard(
        val cardid: String? = null,
        val cardnum: String? = null,
        val cardtypeid: String = TransportCard.STRELKA_CARD_ID
    )

    companion object {
        const val GET_BALANCE_CARD = 31
    }
}
