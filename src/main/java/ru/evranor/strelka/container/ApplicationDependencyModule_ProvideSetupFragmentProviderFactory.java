/*
 * Obtains a SetupFragmentProvider by calling provideSetupFragmentProvider on a module held in a
 * final field. The call happens once for every get, and no result is kept between calls.
 */
package ru.evranor.strelka.container;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.evranor.strelka.ui.fragments.SetupFragmentProvider;

public final class ApplicationDependencyModule_ProvideSetupFragmentProviderFactory implements Factory<SetupFragmentProvider> {
    private final ApplicationDependencyModule module;

    public ApplicationDependencyModule_ProvideSetupFragmentProviderFactory(ApplicationDependencyModule module) {
        this.module = module;
    }

    @Override
    public SetupFragmentProvider get() {
        return provideSetupFragmentProvider(module);
    }

    public static ApplicationDependencyModule_ProvideSetupFragmentProviderFactory create(ApplicationDependencyModule module) {
        return new ApplicationDependencyModule_ProvideSetupFragmentProviderFactory(module);
    }

    /**
     * checkNotNullFromProvides throws a NullPointerException when the module returns null, so get
     * never returns null.
     */
    public static SetupFragmentProvider provideSetupFragmentProvider(ApplicationDependencyModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideSetupFragmentProvider());
    }
}
