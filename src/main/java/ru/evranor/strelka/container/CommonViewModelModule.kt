/*
 * Registers view models in a Dagger map multibinding. Each binding is keyed by the class given to
 * ViewModelKey. A view model can be looked up by its class only if it has a binding here, so a new
 * view model needs one too. The module also binds ViewModelFactory as the
 * ViewModelProvider.Factory implementation. That binding is the one requested wherever a factory
 * is injected.
 */
package ru.evranor.strelka.container

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

import ru.evranor.strelka.di.ViewModelFactory
import ru.evranor.strelka.di.ViewModelKey
import ru.evranor.strelka.ui.fragments.Settings.LicenseUrlViewModel
import ru.evranor.strelka.ui.fragments.bankcards.BankCardHistoryViewModel
import ru.evranor.strelka.ui.fragments.bankcards.BankCardsViewModel
import ru.evranor.strelka.ui.fragments.bankcards.CardTripDetailsViewModel
import ru.evranor.strelka.ui.fragments.bankcards.EditCardViewModel

@Suppress("UNUSED")
@Module
abstract class CommonViewModelModule {

    /**
     * Registered under the LicenseUrlViewModel key, whatever the method name says.
     */
    @Binds
    @IntoMap
    @ViewModelKey(LicenseUrlViewModel::class)
    abstract fun bindLicenseListViewModel(viewModel: LicenseUrlViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(BankCardHistoryViewModel::class)
    abstract fun bindBankCardHistoryViewModel(viewModel: BankCardHistoryViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(BankCardsViewModel::class)
    abstract fun bindBankCardsViewModel(viewModel: BankCardsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CardTripDetailsViewModel::class)
    abstract fun bindCardTripDetailsViewModel(viewModel: CardTripDetailsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(EditCardViewModel::class)
    abstract fun bindEditCardViewModel(viewModel: EditCardViewModel): ViewModel

    /**
     * Requests for ViewModelProvider.Factory receive the ViewModelFactory instance.
     */
    @Binds
    abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory
}
