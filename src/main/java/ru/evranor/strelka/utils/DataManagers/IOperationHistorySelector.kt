/*
 * Contract for loading card operations asynchronously, reporting them through a success or error
 * callback.
 */
package ru.evranor.strelka.utils.DataManagers

import ru.evranor.strelka.model.interfaces.TransportCardOperation

interface IOperationHistorySelector {

    fun selectOperationHistory(onSuccess: (List<TransportCardOperation>) -> Unit, onError: () -> Unit = {})
}
