/*
 * Obtains an IPushProcessor from one ApplicationDependencyModule by calling its
 * provideBalancePushProcessor on every get. ProvidePushProcessorFactory yields the same interface
 * type but calls providePushProcessor, so the two must not be swapped.
 */
package ru.evranor.strelka.container;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.evranor.strelka.handlers.processors.IPushProcessor;

public final class ApplicationDependencyModule_ProvideBalancePushProcessorFactory implements Factory<IPushProcessor> {
    private final ApplicationDependencyModule module;

    public ApplicationDependencyModule_ProvideBalancePushProcessorFactory(ApplicationDependencyModule module) {
        this.module = module;
    }

    @Override
    public IPushProcessor get() {
        return provideBalancePushProcessor(module);
    }

    public static ApplicationDependencyModule_ProvideBalancePushProcessorFactory create(ApplicationDependencyModule module) {
        return new ApplicationDependencyModule_ProvideBalancePushProcessorFactory(module);
    }

    /**
     * A null result from the module becomes a NullPointerException through
     * checkNotNullFromProvides.
     */
    public static IPushProcessor provideBalancePushProcessor(ApplicationDependencyModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideBalancePushProcessor());
    }
}
