package ru.evranor.strelka.model.objects

/**
 * A card whose alias the user can change.
 */
interface Editable {
    var cardAlias: String?
}
