/*
 * Supplies the application-wide objects that the component cannot build from @Inject constructors
 * alone. The module keeps the Context it is constructed with and passes it to the journal and
 * device-id objects. Methods marked @StrelkaApplicationScope produce one instance per component.
 * The unscoped methods return a fresh object on every injection. The log journal, the two named
 * push processors, the balance post-processor, the card manager and the push token processor are
 * scoped. The delete operation, setup fragment provider and filter manager are not.
 */
package ru.evranor.strelka.container

import android.content.Context

import dagger.Module
import dagger.Provides

import javax.inject.Inject
import javax.inject.Named

import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.handlers.processors.BalancePushProcessor
import ru.evranor.strelka.handlers.processors.IPushProcessor
import ru.evranor.strelka.log.flow.ILogger
import ru.evranor.strelka.log.flow.LogDebugJournal
import ru.evranor.strelka.log.flow.LogJournal
import ru.evranor.strelka.model.interfaces.IBalancePostProcessor
import ru.evranor.strelka.model.objects.TransportCard
import ru.evranor.strelka.ui.fragments.DummySetupFragmentProvider
import ru.evranor.strelka.ui.fragments.SetupFragmentProvider
import ru.evranor.strelka.ui.fragments.TranspoprtCardOperations.FilterManager
import ru.evranor.strelka.utils.DeviceIdManager
import ru.evranor.strelka.utils.TransportCardManager
import ru.evranor.strelka.utils.operations.DeleteTransportCardOperation
import ru.evranor.strelka.utils.push.PushTokenProcessor
import ru.evranor.strelka.utils.push.RemoteMessage

@Module
class ApplicationDependencyModule(
        private val context: Context
) {
    @Provides
    @StrelkaApplicationScope
    fun provideLogJournal(): LogJournal {
        // The debug journal is the scoped LogJournal; provideLogger hands out this same object.
        return LogDebugJournal(context)
    }

    @Provides
    @StrelkaApplicationScope
    fun provideDeviceIdManager(): DeviceIdManager {
        return DeviceIdManager(context)
    }

    @Named("EnrollPushProcessor")
    @Provides
    @StrelkaApplicationScope
    fun providePushProcessor(): IPushProcessor {
        // This processor answers false for every message and takes no action.
        return object : IPushProcessor {
            override fun tryProcess(message: RemoteMessage):Boolean {
                return false
            }
        }
    }

    @Named("BalancePushProcessor")
    @Provides
    @StrelkaApplicationScope
    fun provideBalancePushProcessor(): IPushProcessor {
        // Built from ApplicationWrapper.context rather than the module's own context.
        return BalancePushProcessor(ApplicationWrapper.context)
    }

    @Inject
    @Provides
    @StrelkaApplicationScope
    fun provideLogger(logJournal: LogJournal): ILogger {
        return logJournal
    }

    @Inject
    @Provides
    @StrelkaApplicationScope
    fun provideBalancePostProcessor(): IBalancePostProcessor {
        // Its postProcessTransportCard does nothing with the card or the callback.
        return object : IBalancePostProcessor {
            override fun postProcessTransportCard(
                transportCard: TransportCard,
                onProductiveComplete: () -> Unit
            ) {
            }
        }
    }

    @Inject
    @Provides
    fun provideDeleteOperations(): DeleteTransportCardOperation {
        // Unscoped, so each injection point gets its own operation.
        return DeleteTransportCardOperation()
    }

    @Inject
    @Provides
    @StrelkaApplicationScope
    fun provideTransportCardManager(deleteOperation: DeleteTransportCardOperation): TransportCardManager {
        return TransportCardManager(deleteOperation)
    }

    @Inject
    @Provides
    @StrelkaApplicationScope
    fun providePushTokenProcessor(): PushTokenProcessor {
        return PushTokenProcessor()
    }

    @Inject
    @Provides
    fun provideSetupFragmentProvider(): SetupFragmentProvider {
        return DummySetupFragmentProvider()
    }

    @Inject
    @Provides
    fun provideFilterManager():FilterManager{
        return FilterManager()
    }
}
