package ru.evranor.strelka.model.objects

import java.io.Serializable

/**
 * A message known by its id alone, as it is marked read.
 */
open class InAppMessageBase(val id: String) : Serializable
