package ru.evranor.strelka.model.objects

import java.io.Serializable

/**
 * Stores trip details as nullable strings and is open to subclassing. The no-argument constructor
 * leaves every field null. The four-argument constructor fills the route and id fields but leaves
 * both title fields null.
 */
open class QrTicketTrip : Serializable {
    var transportProviderTitle: String? = null
    var transportTypeTitle: String? = null
    var routeNum: String? = null
    var transportTypeId: String? = null
    var transportProviderId: String? = null
    var sourceId: String? = null


    constructor()

    constructor(routeNum: String, transportTypeId: String, transportProviderId: String, sourceId: String) {
        this.routeNum = routeNum
        this.transportTypeId = transportTypeId
        this.transportProviderId = transportProviderId
        this.sourceId = sourceId
    }
}
