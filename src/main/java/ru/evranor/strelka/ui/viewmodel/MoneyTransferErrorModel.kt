package ru.evranor.strelka.ui.viewmodel

/**
 * One row of the money transfer error list: the text shown and what a tap on it does.
 */
class MoneyTransferErrorModel(
    val text: CharSequence,
    val action: () -> Unit
)
