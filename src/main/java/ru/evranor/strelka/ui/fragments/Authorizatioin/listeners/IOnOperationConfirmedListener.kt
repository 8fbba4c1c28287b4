package ru.evranor.strelka.ui.fragments.Authorizatioin.listeners

/**
 * Интерфейс калбэка на успешное выполнение выполняемой операции.
 */
interface IOnOperationConfirmedListener {
    /**
     * Takes no arguments; implementations carry any state they need themselves.
     */
    fun onOperationConfirmed()
}
