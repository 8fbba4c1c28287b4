/*
 * Holds the balance post-processor, the device id manager and the logger, which the application
 * component injects in onActivityCreate; the lateinit fields throw if read before that call.
 */
package ru.evranor.strelka.utils

import javax.inject.Inject

import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.MainActivity
import ru.evranor.strelka.log.flow.ILogger
import ru.evranor.strelka.model.interfaces.IBalancePostProcessor

class MainActivityDependencyManager {
    @Inject
    lateinit var balancePostProcessor: IBalancePostProcessor
    @Inject
    lateinit var deviceIdManager: DeviceIdManager
    @Inject
    lateinit var logger: ILogger

    fun onActivityCreate(activity: MainActivity) {
        (activity.application as ApplicationWrapper).applicationComponent.inject(this)
    }

    fun onActivityPause(activity: MainActivity) {
    }

    fun onActivityResume(activity: MainActivity) {
    }
}
