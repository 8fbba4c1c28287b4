/*
 * Obtains a DeleteTransportCardOperation by calling provideDeleteOperations on a module held in a
 * final field, once per get. ProvideTransportCardManagerFactory consumes this type through a
 * Provider.
 */
package ru.evranor.strelka.container;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.evranor.strelka.utils.operations.DeleteTransportCardOperation;

public final class ApplicationDependencyModule_ProvideDeleteOperationsFactory implements Factory<DeleteTransportCardOperation> {
    private final ApplicationDependencyModule module;

    public ApplicationDependencyModule_ProvideDeleteOperationsFactory(ApplicationDependencyModule module) {
        this.module = module;
    }

    @Override
    public DeleteTransportCardOperation get() {
        return provideDeleteOperations(module);
    }

    public static ApplicationDependencyModule_ProvideDeleteOperationsFactory create(ApplicationDependencyModule module) {
        return new ApplicationDependencyModule_ProvideDeleteOperationsFactory(module);
    }

    /**
     * checkNotNullFromProvides rejects a null from the module with a NullPointerException instead
     * of returning it.
     */
    public static DeleteTransportCardOperation provideDeleteOperations(ApplicationDependencyModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideDeleteOperations());
    }
}
