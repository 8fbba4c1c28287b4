/*
 * Pairs a wrapped entity with an immutable isActual flag.
 */
package ru.evranor.strelka.storage.entity

class StorageEntityWithActualFlag<T>(
    entity: T,
    val isActual: Boolean
) : StorageEntityBase<T>(entity)
