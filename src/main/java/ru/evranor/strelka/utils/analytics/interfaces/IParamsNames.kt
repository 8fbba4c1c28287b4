/*
 * Supplies the bundle keys for category, value and label.
 */
package ru.evranor.strelka.utils.analytics.interfaces

interface IParamsNames {
    fun getCategory():String
    fun getValue():String
    fun getLabel():String
}
