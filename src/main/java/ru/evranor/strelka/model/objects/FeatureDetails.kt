package ru.evranor.strelka.model.objects

/**
 * Details of the features asked for; the others stay null.
 */
class FeatureDetails {
    val moneyTransfer: MoneyTransferFeatureDetails? = null
    val moneyRefund: MoneyRefundFeatureDetails? = null
    val depositReturn: FeatureDetailsBase? = null
}
