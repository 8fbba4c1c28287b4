/*
 * Sets three fields of a MainActivityDependencyManager, logger, deviceIdManager and
 * balancePostProcessor, from Dagger Providers held since construction. injectMembers calls get()
 * once on each Provider, in the order logger, device ID manager, balance post-processor, and
 * writes each result through its static setter. A setter can also be called alone to set one field
 * without a Provider. The fields must be visible from this package for the assignments to compile.
 */
package ru.evranor.strelka.utils;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evranor.strelka.log.flow.ILogger;
import ru.evranor.strelka.model.interfaces.IBalancePostProcessor;

public final class MainActivityDependencyManager_MembersInjector implements MembersInjector<MainActivityDependencyManager> {
    private final Provider<ILogger> loggerProvider;

    private final Provider<DeviceIdManager> deviceIdManagerProvider;

    private final Provider<IBalancePostProcessor> balancePostProcessorProvider;

    /**
     * The Providers are only stored here; none is asked for a value until injectMembers runs.
     */
    public MainActivityDependencyManager_MembersInjector(Provider<ILogger> loggerProvider, Provider<DeviceIdManager> deviceIdManagerProvider, Provider<IBalancePostProcessor> balancePostProcessorProvider) {
        this.loggerProvider = loggerProvider;
        this.deviceIdManagerProvider = deviceIdManagerProvider;
        this.balancePostProcessorProvider = balancePostProcessorProvider;
    }

    public static MembersInjector<MainActivityDependencyManager> create(Provider<ILogger> loggerProvider, Provider<DeviceIdManager> deviceIdManagerProvider, Provider<IBalancePostProcessor> balancePostProcessorProvider) {
        return new MainActivityDependencyManager_MembersInjector(loggerProvider, deviceIdManagerProvider, balancePostProcessorProvider);
    }

    @Override
    public void injectMembers(MainActivityDependencyManager instance) {
        // Each get() happens per injection, so whether two managers share an instance depends on
        // how each Provider is bound.
        injectLogger(instance, loggerProvider.get());
        injectDeviceIdManager(instance, deviceIdManagerProvider.get());
        injectBalancePostProcessor(instance, balancePostProcessorProvider.get());
    }

    public static void injectLogger(MainActivityDependencyManager instance, ILogger logger) {
        instance.logger = logger;
    }

    public static void injectDeviceIdManager(MainActivityDependencyManager instance, DeviceIdManager deviceIdManager) {
        instance.deviceIdManager = deviceIdManager;
    }

    public static void injectBalancePostProcessor(MainActivityDependencyManager instance, IBalancePostProcessor balancePostProcessor) {
        instance.balancePostProcessor = balancePostProcessor;
    }
}
