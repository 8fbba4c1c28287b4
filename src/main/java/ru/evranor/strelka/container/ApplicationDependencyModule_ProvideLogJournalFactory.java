/*
 * Obtains a LogJournal from the module's provideLogJournal on each get. ProvideLoggerFactory and
 * the members injector both take this type through a Provider.
 */
package ru.evranor.strelka.container;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.evranor.strelka.log.flow.LogJournal;

public final class ApplicationDependencyModule_ProvideLogJournalFactory implements Factory<LogJournal> {
    private final ApplicationDependencyModule module;

    public ApplicationDependencyModule_ProvideLogJournalFactory(ApplicationDependencyModule module) {
        this.module = module;
    }

    @Override
    public LogJournal get() {
        return provideLogJournal(module);
    }

    public static ApplicationDependencyModule_ProvideLogJournalFactory create(ApplicationDependencyModule module) {
        return new ApplicationDependencyModule_ProvideLogJournalFactory(module);
    }

    /**
     * checkNotNullFromProvides throws a NullPointerException when the module returns null.
     */
    public static LogJournal provideLogJournal(ApplicationDependencyModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideLogJournal());
    }
}
