/*
 * Shows a Material dialog for editing a login of one expected format and passes the
 * server-formatted result to a callback. The companion factory turns a type name into a DTO with
 * the title, caption, layout, expected format and initial value. Calling show builds the dialog,
 * binds its views, then wires the button, caption and text field in that order, because each later
 * step uses the lateinit views set earlier. Both the confirm button and the keyboard Done action
 * go through done.
 */
package ru.evranor.strelka.ui.fragments.Settings

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import ru.evranor.strelka.R
import ru.evranor.strelka.model.LoginFormatter
import ru.evranor.strelka.utils.ktx.onTextChange
import ru.evranor.strelka.utils.ktx.setActionDone
import ru.evranor.strelka.utils.ktx.setVisible
import ru.evranor.strelka.utils.ktx.showKeyboard

/**
 * Диалог для редактирования логина с заданной логикой
 * Используется в редактировании телефона и email
 */
class EditLoginDialog private constructor(
    private val dto: EditLoginDialogDto,
    private val onLoginChange: (String) -> Unit
) {
    /**
     * Kept in server format so that text differing from the initial value only in formatting does
     * not count as a change.
     */
    private val serverFormattedInitValue = LoginFormatter.toServerFormat(dto.initialValue)
    private val hasValue = dto.initialValue.isNotBlank()
    private val positiveTitle = if (hasValue) R.string.change else R.string.add
    private val negativeTitle = R.string.profile_info_editing_dlg_close
    private lateinit var dialog: MaterialDialog
    private lateinit var loginField: EditText
    private lateinit var caption: TextView
    private lateinit var positiveBtn: View

    fun show(context: Context) {
        initDialog(context)
        initViews()
        setupPositiveBtn()
        setupCaption()
        setupEditText()
    }

    private fun initDialog(context: Context) {
        dialog = MaterialDialog.Builder(context)
            .title(dto.titleRes)
            .customView(dto.dlgRes, true)
            .positiveText(positiveTitle)
            .negativeText(negativeTitle)
            .show()
    }

    private fun initViews() {
        loginField = dialog.customView!!.findViewById(R.id.editText)
        caption = dialog.customView!!.findViewById(R.id.captionText)
        positiveBtn = dialog.getActionButton(DialogAction.POSITIVE)
    }

    private fun setupPositiveBtn() {
        positiveBtn.setOnClickListener {
            done()
        }
        // Starts enabled whenever an initial value exists; the text listener set up afterwards
        // recalculates it on each edit.
        positiveBtn.isEnabled = hasValue
    }

    private fun setupCaption() {
        caption.setVisible(true)
        caption.setText(dto.captionRes)
    }

    private fun setupEditText() {
        loginField.onTextChange {
            positiveBtn.isEnabled = loginField.isValid()
        }
        loginField.setActionDone {
            done()
        }
        loginField.setText(dto.initialValue)
        // Keyboard display and cursor placement run 100 ms later instead of immediately; the
        // cursor goes to the end of the text.
        loginField.postDelayed({
            loginField.showKeyboard()
            loginField.setSelection(
                loginField.text.toString().length
            )
        }, 100)
    }

    /**
     * Does nothing while the text is invalid, so the dialog stays open; otherwise the callback
     * gets the server-formatted login and the dialog closes.
     */
    private fun done() {
        if (loginField.isValid()) {
            val login = LoginFormatter.toServerFormat(loginField.text.toString())
            onLoginChange(login)
            dialog.dismiss()
        }
    }

    /**
     * Valid only if the text has the dialog's format type and its server format differs from the
     * initial one, so re-entering the unchanged login fails.
     */
    private fun EditText.isValid() =
        LoginFormatter.findLoginType(text.toString()) == dto.formatType &&
                LoginFormatter.toServerFormat(text.toString()) != serverFormattedInitValue

    companion object {
        /**
         * The type must exactly match a LoginType constant name, or valueOf throws
         * IllegalArgumentException.
         */
        fun create(type: String, initialValue: String, onLoginChange: (String) -> Unit): EditLoginDialog {
            val dto =
                LoginType.valueOf(type).createEditLoginDialogDto(initialValue)
            return EditLoginDialog(dto, onLoginChange)
        }
    }
}
