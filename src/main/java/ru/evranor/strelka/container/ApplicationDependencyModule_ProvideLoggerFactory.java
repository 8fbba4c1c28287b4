/*
 * Builds an ILogger by first pulling a LogJournal from a provider and then passing it to the
 * module's provideLogger. Both the module and the journal provider are fixed at construction.
 */
package ru.evranor.strelka.container;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.evranor.strelka.log.flow.ILogger;
import ru.evranor.strelka.log.flow.LogJournal;

public final class ApplicationDependencyModule_ProvideLoggerFactory implements Factory<ILogger> {
    private final ApplicationDependencyModule module;

    /**
     * Queried on every get, so the logger receives whatever journal this provider returns at that
     * moment.
     */
    private final Provider<LogJournal> logJournalProvider;

    public ApplicationDependencyModule_ProvideLoggerFactory(ApplicationDependencyModule module, Provider<LogJournal> logJournalProvider) {
        this.module = module;
        this.logJournalProvider = logJournalProvider;
    }

    @Override
    public ILogger get() {
        // The journal is obtained before the module call, so an exception from the provider ends
        // get without reaching provideLogger.
        return provideLogger(module, logJournalProvider.get());
    }

    public static ApplicationDependencyModule_ProvideLoggerFactory create(ApplicationDependencyModule module, Provider<LogJournal> logJournalProvider) {
        return new ApplicationDependencyModule_ProvideLoggerFactory(module, logJournalProvider);
    }

    /**
     * checkNotNullFromProvides throws a NullPointerException if provideLogger returns null.
     */
    public static ILogger provideLogger(ApplicationDependencyModule instance, LogJournal logJournal) {
        return Preconditions.checkNotNullFromProvides(instance.provideLogger(logJournal));
    }
}
