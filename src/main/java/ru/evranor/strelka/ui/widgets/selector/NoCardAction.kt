/*
 * ITCardClicked implementation that ignores the clicked card entirely.
 */
package ru.evranor.strelka.ui.widgets.selector

class NoCardAction : ITCardClicked {
    override fun onClicked(card: TCardModel) {}
}
