/*
 * Callback that receives the main activity and the confirmation code the user entered.
 */
package ru.evranor.strelka.ui.fragments.Authorizatioin.listeners

import ru.evranor.strelka.MainActivity

interface IOnConfirmationCodeSubmittedListener {
    fun onConfirmationCodeSubmitted(mainActivity: MainActivity, pinCode: String)
}
