/*
 * Nests a device id in a serializable object for the abonent cards request.
 */
package ru.evranor.strelka.model.requests

import java.io.Serializable

class GetAbonentTransportCardsRequest(deviceId: String) : BaseRequest("GetAbonentTransportCards") {

    val device: Device = Device(deviceId)

    class Device(val id: String) : Serializable
}
