/*
 * Wraps one mutable entity value; subclasses add metadata alongside it.
 */
package ru.evranor.strelka.storage.entity

open class StorageEntityBase<T>(
    var entity: T
)
