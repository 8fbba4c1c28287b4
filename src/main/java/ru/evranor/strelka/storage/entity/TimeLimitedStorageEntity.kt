/*
 * Pairs a wrapped entity with an immutable Long timestamp.
 */
package ru.evranor.strelka.storage.entity

class TimeLimitedStorageEntity<T>(
    entity: T,
    val timestamp: Long
) : StorageEntityBase<T>(entity)
