/*
 * Callback for page selection that receives null when the selected page holds no card.
 */
package ru.evranor.strelka.ui.widgets.selector

interface OnCardSelectedListener {
    fun onCardSelected(card: TCardModel?)
}
