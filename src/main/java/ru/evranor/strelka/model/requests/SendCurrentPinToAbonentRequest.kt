/*
 * Builds a SendCurrentPinToAbonent request: init sets the inherited transportCard from the card
 * id, and sendOptions holds the delivery channel.
 */
package ru.evranor.strelka.model.requests

import ru.evranor.strelka.model.enums.ChannelType
import ru.evranor.strelka.model.objects.TransportCard

class SendCurrentPinToAbonentRequest(cardId: String,  channel: ChannelType)
	: TransportCardBaseRequest("SendCurrentPinToAbonent") {

	init {
		this.transportCard = TransportCard(cardId)
	}

	val sendOptions = SendOptions(channel)

	inner class SendOptions(var messageChannel: ChannelType)
}
