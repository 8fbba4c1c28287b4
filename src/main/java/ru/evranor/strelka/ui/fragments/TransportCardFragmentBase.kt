/*
 * Base fragment that reads the current transport card and its id from ApplicationWrapper's user
 * info storage. Each getter throws when its value is null.
 */
package ru.evranor.strelka.ui.fragments

import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.model.objects.TransportCard

open class TransportCardFragmentBase : BaseFragment() {
    protected val currentTransportCard: TransportCard
        get() = ApplicationWrapper.userInfoStorage.currentTransportCard!!

    protected val currentTransportCardId: String
        get() = currentTransportCard.id!!
}
