/*
 * A sentinel that marks that ReplaceableLazyImpl has no value yet.
 */
package ru.evranor.strelka.utils.ktx

internal object UNINITIALIZED_VALUE
