/*
 * Holds the resource ids, expected login format and initial value that configure one
 * EditLoginDialog.
 */
package ru.evranor.strelka.ui.fragments.Settings

import ru.evranor.strelka.model.LoginFormatter

data class EditLoginDialogDto(
    val titleRes: Int,
    val captionRes: Int,
    val dlgRes: Int,
    val formatType: LoginFormatter.Type,
    val initialValue: String
)
