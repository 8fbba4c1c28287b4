/*
 * Callback interface that receives a digits string on confirmation.
 */
package ru.evranor.strelka.ui.widgets.cards

interface IOnConfirmClick {
    fun onConfirm(digits: String)
}
