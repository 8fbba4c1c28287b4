/*
 * A web action request that wraps a TransportCard built from the card id, together with a return
 * URL template and an action name.
 */
package ru.evranor.strelka.model.objects

class WebActionLink(cardId: String, val returnUrlTemplate: String, _action: String) {
    val payload: TransportCard = TransportCard(cardId)
    val action: String = _action
}
