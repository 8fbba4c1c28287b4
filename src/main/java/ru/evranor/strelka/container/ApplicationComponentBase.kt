/*
 * Declares the member-injection entry points that the Dagger component implements. Each inject
 * call fills the @Inject members of the object passed to it. The callers are the base activity,
 * several fragments, two widgets, a dependency manager and the Firebase messaging service. Dagger
 * injects according to the declared parameter type. A subclass passed through one of these methods
 * only gets the members visible on that type. A new class that needs injection must get its own
 * method here.
 */
package ru.evranor.strelka.container

import ru.evranor.strelka.BaseActivity
import ru.evranor.strelka.ui.fragments.Authorizatioin.login.LoginFragment
import ru.evranor.strelka.ui.fragments.MainScreenFragment
import ru.evranor.strelka.ui.fragments.Settings.LicenseListFragment
import ru.evranor.strelka.ui.fragments.bankcards.BankCardHistoryFragment
import ru.evranor.strelka.ui.fragments.bankcards.BankCardsFragment
import ru.evranor.strelka.ui.fragments.bankcards.CardTripDetailsFragment
import ru.evranor.strelka.ui.fragments.bankcards.EditCardFragment
import ru.evranor.strelka.ui.fragments.gemalto.LogJournalFragment
import ru.evranor.strelka.ui.widgets.cards.SetupAppForNfcCardView
import ru.evranor.strelka.ui.widgets.selector.CardSelector
import ru.evranor.strelka.utils.MainActivityDependencyManager
import ru.evranor.strelka.utils.push.firebase.FirebaseNotificationService

/**
 * Each method needs a live instance and should be called before the target reads its injected
 * members.
 */
interface ApplicationComponentBase {
    fun inject(target: BaseActivity)
    fun inject(target: LoginFragment)
    fun inject(target: MainScreenFragment)
    fun inject(target: LicenseListFragment)
    fun inject(target: BankCardHistoryFragment)
    fun inject(target: BankCardsFragment)
    fun inject(target: CardTripDetailsFragment)
    fun inject(target: EditCardFragment)
    fun inject(target: LogJournalFragment)
    fun inject(target: SetupAppForNfcCardView)
    fun inject(target: CardSelector)
    fun inject(target: MainActivityDependencyManager)
    fun inject(target: FirebaseNotificationService)
}
