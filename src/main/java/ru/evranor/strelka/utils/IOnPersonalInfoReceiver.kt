/*
 * Callback that receives the subscriber's personal info, or null when it could not be obtained.
 */
package ru.evranor.strelka.utils

import ru.evranor.strelka.model.objects.Abonent

interface IOnPersonalInfoReceiver {
    fun onPersonalInfoReceived(abonent: Abonent?)
}
