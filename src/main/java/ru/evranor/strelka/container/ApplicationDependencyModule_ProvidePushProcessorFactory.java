/*
 * Obtains an IPushProcessor by calling providePushProcessor on a module fixed at construction,
 * once per get, with nothing cached.
 */
package ru.evranor.strelka.container;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.evranor.strelka.handlers.processors.IPushProcessor;

public final class ApplicationDependencyModule_ProvidePushProcessorFactory implements Factory<IPushProcessor> {
    private final ApplicationDependencyModule module;

    public ApplicationDependencyModule_ProvidePushProcessorFactory(ApplicationDependencyModule module) {
        this.module = module;
    }

    @Override
    public IPushProcessor get() {
        return providePushProcessor(module);
    }

    public static ApplicationDependencyModule_ProvidePushProcessorFactory create(ApplicationDependencyModule module) {
        return new ApplicationDependencyModule_ProvidePushProcessorFactory(module);
    }

    /**
     * A null from the module becomes a NullPointerException through checkNotNullFromProvides, so
     * get does not return null.
     */
    public static IPushProcessor providePushProcessor(ApplicationDependencyModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providePushProcessor());
    }
}
