/*
 * Calls each provide method of an ApplicationDependencyModule on that same instance, using a log
 * journal and a delete operation drawn from the two providers given at construction. injectMembers
 * runs the static helpers in a fixed order. Each helper forwards to the matching module method and
 * returns its result. injectMembers does not keep any of those results.
 */
package ru.evranor.strelka.container;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.evranor.strelka.log.flow.ILogger;
import ru.evranor.strelka.log.flow.LogJournal;
import ru.evranor.strelka.model.interfaces.IBalancePostProcessor;
import ru.evranor.strelka.ui.fragments.SetupFragmentProvider;
import ru.evranor.strelka.ui.fragments.TranspoprtCardOperations.FilterManager;
import ru.evranor.strelka.utils.TransportCardManager;
import ru.evranor.strelka.utils.operations.DeleteTransportCardOperation;
import ru.evranor.strelka.utils.push.PushTokenProcessor;

public final class ApplicationDependencyModule_MembersInjector implements MembersInjector<ApplicationDependencyModule> {
    /**
     * Read once per injectMembers call, to obtain the journal handed to provideLogger.
     */
    private final Provider<LogJournal> logJournalProvider;
    /**
     * Read once per injectMembers call, to obtain the argument for provideTransportCardManager.
     */
    private final Provider<DeleteTransportCardOperation> deleteOperationProvider;

    public ApplicationDependencyModule_MembersInjector(Provider<LogJournal> logJournalProvider, Provider<DeleteTransportCardOperation> deleteOperationProvider) {
        this.logJournalProvider = logJournalProvider;
        this.deleteOperationProvider = deleteOperationProvider;
    }

    public static MembersInjector<ApplicationDependencyModule> create(Provider<LogJournal> logJournalProvider, Provider<DeleteTransportCardOperation> deleteOperationProvider) {
        return new ApplicationDependencyModule_MembersInjector(logJournalProvider, deleteOperationProvider);
    }


    @Override
    public void injectMembers(ApplicationDependencyModule instance) {
        // The journal is fetched before provideLogger runs, so an exception from this provider
        // ends injection before any module method is called.
        injectProvideLogger(instance, logJournalProvider.get());
        injectProvideBalancePostProcessor(instance);
        // The operation returned here is discarded and is not the one handed to the transport card
        // manager on the next line.
        injectProvideDeleteOperations(instance);
        // The argument comes from deleteOperationProvider, so it is obtained separately from the
        // result of provideDeleteOperations above.
        injectProvideTransportCardManager(instance, deleteOperationProvider.get());
        injectProvidePushTokenProcessor(instance);
        injectProvideSetupFragmentProvider(instance);
        injectProvideFilterManager(instance);
    }

    /**
     * Unlike the factory variant, no null check is applied to the returned logger.
     */
    public static ILogger injectProvideLogger(ApplicationDependencyModule instance, LogJournal logJournal) {
        return instance.provideLogger(logJournal);
    }

    public static IBalancePostProcessor injectProvideBalancePostProcessor(ApplicationDependencyModule instance) {
        return instance.provideBalancePostProcessor();
    }

    public static DeleteTransportCardOperation injectProvideDeleteOperations(ApplicationDependencyModule instance) {
        return instance.provideDeleteOperations();
    }

    public static TransportCardManager injectProvideTransportCardManager(ApplicationDependencyModule instance, DeleteTransportCardOperation deleteTransportCardOperation) {
        return instance.provideTransportCardManager(deleteTransportCardOperation);
    }

    public static PushTokenProcessor injectProvidePushTokenProcessor(ApplicationDependencyModule instance) {
        return instance.providePushTokenProcessor();
    }

    public static SetupFragmentProvider injectProvideSetupFragmentProvider(ApplicationDependencyModule instance) {
        return instance.provideSetupFragmentProvider();
    }

    public static FilterManager injectProvideFilterManager(ApplicationDependencyModule instance) {
        return instance.provideFilterManager();
    }
}
