/*
 * Normalises the login field when it loses focus. A phone number that can be formatted is
 * rewritten in displayable form, while one that cannot shows the login number hint; emails and
 * other types are left as typed. Any focus change clears the field's drawables, and views other
 * than EditText are ignored.
 */
package ru.evranor.strelka.ui.fragments.Authorizatioin.login

import android.view.View
import android.widget.EditText

import ru.evranor.strelka.R
import ru.evranor.strelka.model.LoginFormatter
import ru.evranor.strelka.ui.dialogs.showMessageInfo
import ru.evranor.strelka.utils.ktx.clearDrawables

class LoginInputListener : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        val et: EditText = v as? EditText ?: return

        et.clearDrawables()
        if (!hasFocus) {
            val rawLogin = et.text.toString()
            val loginType = LoginFormatter.findLoginType(rawLogin)
            if (loginType == LoginFormatter.Type.FORMATTABLE_PHONE)
                et.setText(LoginFormatter.toDisplayablePhone(rawLogin))
            else if (loginType == LoginFormatter.Type.UNFORMATTABLE_PHONE) {
                val ctx = et.context
                showMessageInfo(ctx, ctx.getString(R.string.login_number_hint))
            }
        }
    }

}
