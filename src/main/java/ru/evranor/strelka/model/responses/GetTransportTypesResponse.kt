/*
 * Response with transport types; reading the list before assignment throws.
 */
package ru.evranor.strelka.model.responses

import ru.evranor.strelka.model.objects.TransportType

class GetTransportTypesResponse : BaseResponse() {

    lateinit var transportTypes: List<TransportType>

}
