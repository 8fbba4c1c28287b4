/*
 * Maps each editable login kind to the settings for its edit dialog. EMAIL passes the initial
 * value through unchanged. PHONE uses its own phone layout and the formattable phone type, and
 * passes the initial value through LoginFormatter.getDigits.
 */
package ru.evranor.strelka.ui.fragments.Settings

import ru.evranor.strelka.R
import ru.evranor.strelka.model.LoginFormatter

enum class LoginType(
) {
    EMAIL() {
        override fun createEditLoginDialogDto(initialValue: String): EditLoginDialogDto {
            return EditLoginDialogDto(
                R.string.profile_email_hint,
                R.string.email_notification_change_warning,
                R.layout.dialog_settings,
                LoginFormatter.Type.EMAIL,
                initialValue)
        }
    },
    PHONE() {
        override fun createEditLoginDialogDto(initialValue: String): EditLoginDialogDto {
            return EditLoginDialogDto(
                R.string.profile_phone_hint,
                R.string.phone_notification_change_warning,
                R.layout.dialog_settings_phone_number,
                LoginFormatter.Type.FORMATTABLE_PHONE,
                LoginFormatter.getDigits(initialValue))
        }
    };

    /**
     * Each constant fills the dialog data in the same order: hint string, change-warning string,
     * layout, formatter type, and starting text.
     */
    abstract fun createEditLoginDialogDto(initialValue: String): EditLoginDialogDto


}
