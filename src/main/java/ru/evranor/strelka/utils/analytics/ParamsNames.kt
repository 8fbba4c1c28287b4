/*
 * Gives the analytics parameter names category, value and label for IParamsNames.
 */
package ru.evranor.strelka.utils.analytics

import ru.evranor.strelka.utils.analytics.interfaces.IParamsNames

class ParamsNames : IParamsNames {
    override fun getCategory() = "category"
    override fun getValue() = "value"
    override fun getLabel() = "label"
}
