package ru.evranor.strelka.model.interfaces

import ru.evranor.strelka.model.objects.TransportCard

/**
 * Runs after a card's balance is updated; onProductiveComplete is called when it did something.
 */
interface IBalancePostProcessor {
    fun postProcessTransportCard(transportCard: TransportCard, onProductiveComplete: () -> Unit)
}
