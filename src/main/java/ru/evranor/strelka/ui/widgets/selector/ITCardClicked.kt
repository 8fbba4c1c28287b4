/*
 * Callback that receives the card model when a card status is clicked.
 */
package ru.evranor.strelka.ui.widgets.selector

interface ITCardClicked {
    fun onClicked(card: TCardModel)
}
