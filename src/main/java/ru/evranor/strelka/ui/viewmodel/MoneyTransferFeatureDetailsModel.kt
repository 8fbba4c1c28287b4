package ru.evranor.strelka.ui.viewmodel

import ru.evranor.strelka.model.objects.MoneyTransferFeatureDetails

/**
 * Вью-модель, отображающая информацию об ошибке, возникшей при попытке перенести средства на карту
 * @param cardNum номер карты
 * @param errors код выполнения транзакции
 *
 * @see MoneyTransferFeatureDetails
 */
class MoneyTransferFeatureDetailsModel(
    val cardNum: String?,
    val errors: Array<String>?
) {
    /**
     * Takes the card number and transitionErrors from details; either may be null.
     */
    constructor(details: MoneyTransferFeatureDetails) : this(details.cardNum, details.transitionErrors)
}
