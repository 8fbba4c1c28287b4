/*
 * Shared nullable source-card balance and planned time for money-move feature details.
 */
package ru.evranor.strelka.model.objects

open class MoneyMoveFeatureDetailsBase : FeatureDetailsBase() {
    val sourceCardBalance: Int? = null
    val planTime: String? = null
}
