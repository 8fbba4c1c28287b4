/*
 * Collects optional category, action, label and value through chained setters, then builds an
 * event whose name is the action and whose bundle holds only the fields that were set.
 */
package ru.evranor.strelka.utils.analytics

import android.os.Bundle

class AnalyticsEventBuilder {


    private val params = ParamsNames()

    private var category: String? = null
    private var action: String? = null
    private var label: String? = null
    private var value: Long? = null

    fun setCategory(category: String): AnalyticsEventBuilder {
        this.category = category
        return this
    }

    fun setAction(action: String): AnalyticsEventBuilder {
        this.action = action
        return this
    }

    fun setLabel(label: String): AnalyticsEventBuilder {
        this.label = label
        return this
    }

    fun setValue(value: Long): AnalyticsEventBuilder {
        this.value = value
        return this
    }

    fun getCategory():String? = category
    fun getAction():String? = action
    fun getLabel():String? = label
    fun getValue():Long? = value

    fun build():AnalyticsEvent {
        val bundle = Bundle()
        // Unset fields are left out of the bundle rather than stored as null, so with nothing set
        // the bundle is empty.
        category?.let {
            bundle.putString(params.getCategory(), it)
        }
        label?.let {
            bundle.putString(params.getLabel(), it)
        }
        value?.let {
            bundle.putLong(params.getValue(), it)
        }
        // The action is never put in the bundle; it becomes the event name and may be null.
        return AnalyticsEvent(action, bundle)
    }
}
