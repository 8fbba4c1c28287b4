/*
 * Groups the click callbacks for card items: card actions take an ITCardClicked, while the scan
 * and add callbacks take no arguments.
 */
package ru.evranor.strelka.ui.widgets.selector

class TransportCardListeners(
    val menuClicked: ITCardClicked,
    val scanBarCodeClicked: () -> Unit,
    val addClicked: () -> Unit,
    val depositRequiredStatusClicked: ITCardClicked,
    val rightConfirmRequiredStatusClicked: ITCardClicked,
    val deleteStatusClicked: ITCardClicked,
    val confirmStatusClicked: ITCardClicked,
    val topUpClicked : ITCardClicked
)
