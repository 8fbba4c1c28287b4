/*
 * Wraps one requested feature name in a one-element features array.
 */
package ru.evranor.strelka.model.objects

class GetFeaturesFilter(feature: String) {
    var features: Array<String>

    init {
        features = arrayOf(feature)
    }
}
