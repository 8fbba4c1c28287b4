/*
 * Obtains a FilterManager by calling provideFilterManager on a module held in a final field, once
 * for every get. The result is not stored.
 */
package ru.evranor.strelka.container;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.evranor.strelka.ui.fragments.TranspoprtCardOperations.FilterManager;

public final class ApplicationDependencyModule_ProvideFilterManagerFactory implements Factory<FilterManager> {
    private final ApplicationDependencyModule module;

    public ApplicationDependencyModule_ProvideFilterManagerFactory(ApplicationDependencyModule module) {
        this.module = module;
    }

    @Override
    public FilterManager get() {
        return provideFilterManager(module);
    }

    public static ApplicationDependencyModule_ProvideFilterManagerFactory create(ApplicationDependencyModule module) {
        return new ApplicationDependencyModule_ProvideFilterManagerFactory(module);
    }

    /**
     * A null returned by the module is rejected by checkNotNullFromProvides with a
     * NullPointerException.
     */
    public static FilterManager provideFilterManager(ApplicationDependencyModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideFilterManager());
    }
}
