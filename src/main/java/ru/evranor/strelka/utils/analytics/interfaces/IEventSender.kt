/*
 * Sends a named event with a category; the label defaults to "".
 */
package ru.evranor.strelka.utils.analytics.interfaces

interface IEventSender {
    fun sendEvent(name:String, category:String, label:String = "")
}
