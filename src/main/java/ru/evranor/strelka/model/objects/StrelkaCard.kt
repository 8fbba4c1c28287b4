/*
 * A serializable value holding one card pin; data-class equality compares only that pin.
 */
package ru.evranor.strelka.model.objects

import java.io.Serializable

data class StrelkaCard(val cardpin: String) : Serializable
