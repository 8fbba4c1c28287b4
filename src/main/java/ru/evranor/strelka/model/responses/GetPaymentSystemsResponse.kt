/*
 * Response with a list of payment systems, empty by default.
 */
package ru.evranor.strelka.model.responses

import ru.evranor.strelka.model.objects.PaySystem

class GetPaymentSystemsResponse : BaseResponse() {

    val paysystems: List<PaySystem> = emptyList()

}
