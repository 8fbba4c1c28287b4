/*
 * Renames a card through transportCardServiceWorker. After an OK answer it copies the new alias
 * into the local record with that id, and it emits Unit.
 */
package ru.evranor.strelka.ui.fragments.bankcards.operations

import javax.inject.Inject
import kotlin.Unit
import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.workers.workers.Manager

class EditCardOperation @Inject constructor(): Operation<Unit>() {

    /**
     * The parameter order is alias then cardId, while changeCardAlias takes cardId first.
     */
    fun doOperation(alias: String, cardId: String){
        operation = Manager.getInstance().transportCardServiceWorker
            .changeCardAlias(cardId, alias)
            .singleOrError()
            .map {
                if(!it.isOk){
                    throw ServerError(it)
                }
                // The local name changes only after the server accepts it. If neither stored list
                // holds the id, nothing local changes.
                updateLocalCardsName(alias, cardId)
                Unit
            }
        doOperation()
    }

    // The id is looked up among payment cards first, then among transport cards
    private fun updateLocalCardsName(alias: String, cardId: String) {
        (ApplicationWrapper.userInfoStorage.paymentCards?.find { it.id == cardId }
            ?: ApplicationWrapper.userInfoStorage.transportCards?.find { it.id == cardId } ?: return).cardAlias = alias
    }
}
