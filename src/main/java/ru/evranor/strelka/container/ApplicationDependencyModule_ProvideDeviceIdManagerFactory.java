/*
 * Obtains a DeviceIdManager by calling provideDeviceIdManager on a module fixed at construction,
 * with no caching, so every get calls the module afresh.
 */
package ru.evranor.strelka.container;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.evranor.strelka.utils.DeviceIdManager;

public final class ApplicationDependencyModule_ProvideDeviceIdManagerFactory implements Factory<DeviceIdManager> {
    private final ApplicationDependencyModule module;

    public ApplicationDependencyModule_ProvideDeviceIdManagerFactory(ApplicationDependencyModule module) {
        this.module = module;
    }

    @Override
    public DeviceIdManager get() {
        return provideDeviceIdManager(module);
    }

    public static ApplicationDependencyModule_ProvideDeviceIdManagerFactory create(ApplicationDependencyModule module) {
        return new ApplicationDependencyModule_ProvideDeviceIdManagerFactory(module);
    }

    /**
     * checkNotNullFromProvides turns a null module result into a NullPointerException, so get
     * never hands back null.
     */
    public static DeviceIdManager provideDeviceIdManager(ApplicationDependencyModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideDeviceIdManager());
    }
}
