/*
 * Shows a dialog that lists money transfer errors as clickable rows. build() displays the dialog,
 * then passes the error list to the embedded list view. With the list it passes a callback that
 * hides the dialog. Each row click runs that callback before the error's own action.
 */
package ru.evranor.strelka.ui.widgets

import android.app.Dialog
import android.content.Context

import com.afollestad.materialdialogs.MaterialDialog

import ru.evranor.strelka.R
import ru.evranor.strelka.ui.viewmodel.MoneyTransferErrorModel

class MoneyTransferErrorDialogBuilder(
    val context: Context,
    private val errors: List<MoneyTransferErrorModel>
) {

    class MoneyTransferDialogViewModel(dialog: Dialog) {
        val moneyTransferErrorsListView: MoneyTransferErrorList = dialog.findViewById(R.id.moneyTransferErrorsListView)
    }

    fun build(): Dialog {
        val dialog = MaterialDialog.Builder(context)
            .title(R.string.money_transfer_error_title)
            .customView(R.layout.dialog_money_transfer_errors, true)
            .positiveText(R.string.discount_info_dialog_close_button)
            .show()

        MoneyTransferDialogViewModel(dialog).apply {
            // hide() is used, not dismiss(), so the dialog object still exists when an item's
            // action runs.
            moneyTransferErrorsListView.setup(errors) { dialog.hide() }
        }

        return dialog
    }

}
