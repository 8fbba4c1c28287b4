/*
 * Lets a caller switch an object's enabled state on or off.
 */
package ru.evranor.strelka.model.interfaces

interface IEnableController {
    fun setEnabled(enabled: Boolean)
}
