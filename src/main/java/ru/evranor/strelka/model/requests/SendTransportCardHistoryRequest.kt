/*
 * Builds a SendTransportCardHistory request with a history Filter, sets the card on the inherited
 * transportCard in init, and keeps email and format in sendOptions.
 */
package ru.evranor.strelka.model.requests

import ru.evranor.strelka.model.objects.Filter
import ru.evranor.strelka.model.objects.TransportCard

class SendTransportCardHistoryRequest(var cardId: String, var filter: Filter,
									  email: String, format: String) : TransportCardBaseRequest("SendTransportCardHistory") {

	init {
		this.transportCard = TransportCard(cardId)
	}

	val sendOptions = SendOptions(email, format)

	inner class SendOptions(val email: String, val format: String)
}
