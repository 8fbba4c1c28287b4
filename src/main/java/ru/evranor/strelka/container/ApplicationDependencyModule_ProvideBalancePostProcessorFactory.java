/*
 * Obtains an IBalancePostProcessor from one ApplicationDependencyModule, fixed at construction, by
 * calling its provideBalancePostProcessor on every get. Nothing is cached here, so each get
 * reaches the module again.
 */
package ru.evranor.strelka.container;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.evranor.strelka.model.interfaces.IBalancePostProcessor;

public final class ApplicationDependencyModule_ProvideBalancePostProcessorFactory implements Factory<IBalancePostProcessor> {
    private final ApplicationDependencyModule module;

    public ApplicationDependencyModule_ProvideBalancePostProcessorFactory(ApplicationDependencyModule module) {
        this.module = module;
    }

    @Override
    public IBalancePostProcessor get() {
        return provideBalancePostProcessor(module);
    }

    public static ApplicationDependencyModule_ProvideBalancePostProcessorFactory create(ApplicationDependencyModule module) {
        return new ApplicationDependencyModule_ProvideBalancePostProcessorFactory(module);
    }

    /**
     * checkNotNullFromProvides throws a NullPointerException when the module returns null, so get
     * cannot yield null.
     */
    public static IBalancePostProcessor provideBalancePostProcessor(ApplicationDependencyModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideBalancePostProcessor());
    }
}
