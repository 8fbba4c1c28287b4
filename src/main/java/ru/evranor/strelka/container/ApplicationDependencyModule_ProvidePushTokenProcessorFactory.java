/*
 * Obtains a PushTokenProcessor from the module's providePushTokenProcessor on every get. The
 * module reference is final, so every call goes to the same instance.
 */
package ru.evranor.strelka.container;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.evranor.strelka.utils.push.PushTokenProcessor;

public final class ApplicationDependencyModule_ProvidePushTokenProcessorFactory implements Factory<PushTokenProcessor> {
    private final ApplicationDependencyModule module;

    public ApplicationDependencyModule_ProvidePushTokenProcessorFactory(ApplicationDependencyModule module) {
        this.module = module;
    }

    @Override
    public PushTokenProcessor get() {
        return providePushTokenProcessor(module);
    }

    public static ApplicationDependencyModule_ProvidePushTokenProcessorFactory create(ApplicationDependencyModule module) {
        return new ApplicationDependencyModule_ProvidePushTokenProcessorFactory(module);
    }

    /**
     * checkNotNullFromProvides rejects a null result from the module by throwing a
     * NullPointerException.
     */
    public static PushTokenProcessor providePushTokenProcessor(ApplicationDependencyModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providePushTokenProcessor());
    }
}
