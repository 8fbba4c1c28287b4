/*
 * Routes log and error reports, given as plain text, string resource ids, server responses or
 * throwables, into one private send call tagged LOG or ERROR, with an optional location.
 */
package ru.evranor.strelka.log

import android.location.Location
import androidx.annotation.StringRes
import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.model.responses.BaseResponse

object LogManager {
    @JvmStatic
    fun log(message: String) = send(LogType.LOG, message)

    @JvmStatic
    fun log(message: String, location: Location? = null) {
        send(LogType.LOG, message, location)
    }

    @JvmStatic
    fun log(@StringRes message: Int) = send(
        LogType.LOG,
        ApplicationWrapper.context.getString(message)
    )

    @JvmStatic
    fun error(response: BaseResponse) {
        // A response with code 404 and message "Not Found" gives "404 Not Found".
        val message = String.format("%d %s", response.code, response.message)
        send(LogType.ERROR, message)
    }

    @JvmStatic
    fun error(@StringRes message: Int) = send(
        LogType.ERROR,
        ApplicationWrapper.context.getString(message)
    )

    @JvmStatic
    fun error(message: String) = send(LogType.ERROR, message)

    @JvmStatic
    fun error(message: String, location: Location) = send(LogType.ERROR, message, location)

    /**
     * A throwable without a message passes null on, which send accepts.
     */
    @JvmStatic
    fun error(e: Throwable) = send(LogType.ERROR, e.message)

    private fun addLocation(message: String?, location: Location?) = location?.let {
        """{"message":"$message","latitude":${it.latitude},"longitude":${it.longitude}}"""
    } ?: message

    private fun send(type: LogType, message: String?, location: Location? = null) {
    }
}
