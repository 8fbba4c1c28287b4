/*
 * Deletes a transport card by passing the activity, card and callback unchanged to the inherited
 * delete request.
 */
package ru.evranor.strelka.utils.operations

import ru.evranor.strelka.MainActivity
import ru.evranor.strelka.model.objects.TransportCard
import ru.evranor.strelka.utils.AbstractDeleteTransportCardOperation

/**
 * Операция удаления TransportCard
 */
class DeleteTransportCardOperation : AbstractDeleteTransportCardOperation() {
	override fun deleteTransportCard(context: MainActivity, transportCard: TransportCard, onSucceed: () -> Unit) {
		// When onSucceed runs is decided there.
		performDeleteRequest(context, transportCard, onSucceed)
	}
}
