/*
 * A GetWebActionLink request that packs the card id, return URL template and action into one
 * WebActionLink.
 */
package ru.evranor.strelka.model.requests

import ru.evranor.strelka.model.objects.WebActionLink

class GetWebActionLinkRequest(cardId: String, returnUrlTemplate: String, action: String) : BaseRequest("GetWebActionLink") {

    val link: WebActionLink = WebActionLink(cardId, returnUrlTemplate, action)

}
