/*
 * Builds a TransportCardManager in two steps: a DeleteTransportCardOperation is pulled from a
 * provider, then handed to the module's provideTransportCardManager. The module and the provider
 * are both set once at construction and stored in final fields. Each get repeats both steps and
 * caches nothing.
 */
package ru.evranor.strelka.container;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evranor.strelka.utils.TransportCardManager;
import ru.evranor.strelka.utils.operations.DeleteTransportCardOperation;

public final class ApplicationDependencyModule_ProvideTransportCardManagerFactory implements Factory<TransportCardManager> {
    private final ApplicationDependencyModule module;

    /**
     * Queried once per get, so the manager receives whatever delete operation the provider yields
     * at that moment.
     */
    private final Provider<DeleteTransportCardOperation> deleteOperationProvider;

    public ApplicationDependencyModule_ProvideTransportCardManagerFactory(ApplicationDependencyModule module, Provider<DeleteTransportCardOperation> deleteOperationProvider) {
        this.module = module;
        this.deleteOperationProvider = deleteOperationProvider;
    }

    @Override
    public TransportCardManager get() {
        // The operation is fetched first, so an exception from the provider ends get before the
        // module is reached.
        return provideTransportCardManager(module, deleteOperationProvider.get());
    }

    public static ApplicationDependencyModule_ProvideTransportCardManagerFactory create(ApplicationDependencyModule module, Provider<DeleteTransportCardOperation> deleteOperationProvider) {
        return new ApplicationDependencyModule_ProvideTransportCardManagerFactory(module, deleteOperationProvider);
    }

    /**
     * Takes the operation directly, letting callers that already hold one bypass the provider.
     * checkNotNullFromProvides throws a NullPointerException if the module returns null.
     */
    public static TransportCardManager provideTransportCardManager(ApplicationDependencyModule instance, DeleteTransportCardOperation deleteTransportCardOperation) {
        return Preconditions.checkNotNullFromProvides(instance.provideTransportCardManager(deleteTransportCardOperation));
    }
}
