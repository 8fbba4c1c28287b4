package ru.evranor.strelka.model.requests

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Функция получения истории транзакций банковской карты
 * Параметры запроса:
 * datefrom: начальная дата, с которой нужно получить транзакции по карте, В формате "YYYY-MM-DD"
 * dateto: конечная дата, до которой нужно получить транзакции по карте, В формате "YYYY-MM-DD"
 * page: номер запрашиваемой страницы
 * size: размер страницы
 */
class GetBankCardTripsRequest private constructor(cardid: String, panfragment: String= "", datefrom: String="", dateto: String="", pageNumber: Int=1, size: Int=15) : BaseRequest(GET_BANK_CARD_TRIPS_OP) {

    companion object {
        const val GET_BANK_CARD_TRIPS_OP = 106

        /**
         * Relies on the defaults: empty dates, page 1, page size 15.
         */
        fun createConfirmBankCardRequestInstance(cardId: String, panfragment: String): GetBankCardTripsRequest {
            return GetBankCardTripsRequest(cardid = cardId, panfragment = panfragment)
        }

        /**
         * Sends no start date and today as the end date, asking for just the first three entries.
         */
        fun createLastTripsRequest(cardId: String): GetBankCardTripsRequest {
            return GetBankCardTripsRequest(
                cardid = cardId,
                datefrom = "",
                dateto = today(),
                pageNumber = 1,
                size = 3
            )
        }

        /**
         * Page size is fixed at 15, so pageNumber counts in steps of 15 entries; panfragment stays
         * empty.
         */
        fun createBankCardHistoryPageRequest(cardId: String, datefrom: String, dateto: String, pageNumber: Int): GetBankCardTripsRequest {
            return GetBankCardTripsRequest(
                cardid = cardId,
                datefrom = datefrom,
                dateto = dateto,
                pageNumber = pageNumber,
                size = 15
            )
        }

        /**
         * Uses the device's default locale and time zone, so "today" follows the phone's clock.
         */
        private fun today(): String {
            val dateFormat =  SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            return dateFormat.format(Date())
        }
    }

    val bcard: BCard = BCard(cardid = cardid, panfragment = panfragment)
    /**
     * The dates pass through unchanged; callers must already give them as yyyy-MM-dd.
     */
    val filter: Filter = Filter(datefrom, dateto)
    val page: Page = Page(page = pageNumber, size = size)

    data class BCard(val cardid: String, val panfragment: String)

    data class Filter(val datefrom: String, val dateto: String)

    data class Page(val page: Int, val size: Int)
}
