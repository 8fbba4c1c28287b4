/*
 * Fills the setupFragmentProvider field of a SetupAppForNfcCardView from a Dagger Provider held
 * since construction. Each injectMembers call asks the Provider for one value and writes it
 * through the static setter. Callers can also use that setter directly to set the field without a
 * Provider.
 */
package ru.evranor.strelka.ui.widgets.cards;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evranor.strelka.ui.fragments.SetupFragmentProvider;

public final class SetupAppForNfcCardView_MembersInjector implements MembersInjector<SetupAppForNfcCardView> {
    private final Provider<SetupFragmentProvider> setupFragmentProvider;

    public SetupAppForNfcCardView_MembersInjector(Provider<SetupFragmentProvider> setupFragmentProvider) {
        this.setupFragmentProvider = setupFragmentProvider;
    }

    public static MembersInjector<SetupAppForNfcCardView> create(Provider<SetupFragmentProvider> setupFragmentProvider) {
        return new SetupAppForNfcCardView_MembersInjector(setupFragmentProvider);
    }

    @Override
    public void injectMembers(SetupAppForNfcCardView instance) {
        // get() runs on every injection, so whether two views share one SetupFragmentProvider
        // depends on how the Provider is bound.
        injectSetupFragmentProvider(instance, setupFragmentProvider.get());
    }

    public static void injectSetupFragmentProvider(SetupAppForNfcCardView instance, SetupFragmentProvider setupFragmentProvider) {
        instance.setupFragmentProvider = setupFragmentProvider;
    }
}
