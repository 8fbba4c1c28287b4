/*
 * Immutable pair of an optional event name and its parameter bundle.
 */
package ru.evranor.strelka.utils.analytics

import android.os.Bundle

class AnalyticsEvent(
        val event:String?,
        val params:Bundle) {

}
