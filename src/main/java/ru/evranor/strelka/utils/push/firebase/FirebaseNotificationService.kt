/*
 * Receives Firebase push messages and routes each one to the first processor that accepts it.
 * After onCreate injects the logger and two named processors, onMessageReceived logs the raw
 * message and wraps its data map. It then tries the balance, enroll, refill and in-app processors
 * in that order, and the common processor handles anything left.
 */
package ru.evranor.strelka.utils.push.firebase

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import javax.inject.Inject
import javax.inject.Named
import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.handlers.processors.CommonPushProcessor
import ru.evranor.strelka.handlers.processors.IPushProcessor
import ru.evranor.strelka.handlers.processors.InAppPushProcessor
import ru.evranor.strelka.handlers.processors.RefillPushProcessor
import ru.evranor.strelka.log.flow.ILogger
import ru.evranor.strelka.log.flow.LogMessage
import ru.evranor.strelka.utils.ktx.dump

class FirebaseNotificationService : FirebaseMessagingService() {

    @Inject
    lateinit var logger: ILogger

    @Inject
    @Named("BalancePushProcessor")
    lateinit var balancePushProcessor: IPushProcessor
    @Inject
    @Named("EnrollPushProcessor")
    lateinit var deviceEnrollPushProcessor: IPushProcessor

    /**
     * Injection must run here, before any message arrives, because reading an uninitialised
     * lateinit field throws.
     */
    override fun onCreate() {
        super.onCreate()
        (application as ApplicationWrapper).applicationComponent.inject(this)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        logger.writeLogMessage(LogMessage("FIREBASE_PUSH", remoteMessage.dump()))
        val pushMessage = ru.evranor.strelka.utils.push.RemoteMessage(remoteMessage.data)
        if (balancePushProcessor.tryProcess(pushMessage)) return
        if (deviceEnrollPushProcessor.tryProcess(pushMessage)) return
        // The refill, in-app and common processors are built fresh for each message.
        if (RefillPushProcessor(application).tryProcess(pushMessage)) return
        if (InAppPushProcessor(application).tryProcess(pushMessage)) return
        val commonProcessor = CommonPushProcessor(application)
        commonProcessor.tryProcess(pushMessage)
    }

}
