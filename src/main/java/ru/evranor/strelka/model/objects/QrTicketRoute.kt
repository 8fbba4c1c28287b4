/*
 * Holds the required city and transport type ids and an optional route number and provider.
 */
package ru.evranor.strelka.model.objects

class QrTicketRoute(
        var cityId: String,
        var transportTypeId: String) {
    var routeNum: String? = null
    var transportProviderId: String? = null
}
