/*
 * Response with a page of bank card trips; the defaults are an empty list and PageInfo.NO_DATA.
 */
package ru.evranor.strelka.model.responses

import ru.evranor.strelka.model.objects.PageInfo
import ru.evranor.strelka.model.objects.TCardTrip

class BankCardTripsResponse : BaseResponse() {
    val bcardtrips: List<TCardTrip> = emptyList()
    val pageinfo: PageInfo = PageInfo.NO_DATA
}
