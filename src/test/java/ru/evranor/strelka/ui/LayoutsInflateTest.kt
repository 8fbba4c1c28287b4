/*
 * Inflates every XML file in the module's layout folder, except one, in a context that carries the
 * app theme. Data binding is used where a layout has a binding, and a plain inflate is used
 * otherwise. Failures are collected instead of thrown, so one run names every broken layout at
 * once.
 */
package ru.evranor.strelka.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.evranor.strelka.R
import java.io.File

/** Every layout the app ships inflates, and a layout the mapper knows gives its binding. */
@RunWith(RobolectricTestRunner::class)
class LayoutsInflateTest {

    @Test
    fun everyShippedLayoutInflatesWithItsBinding() {
        // With AppTheme in place, the theme attributes that layouts refer to can resolve.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val failed = mutableListOf<String>()
        // "main" holds the drawer fragment, which needs MainActivity: AppStartTest inflates it there.
        val names = File("src/main/res/layout").list()!!.map { it.removeSuffix(".xml") }.sorted() - "main"
        for (name in names) {
            val id = context.resources.getIdentifier(name, "layout", context.packageName)
            val parent: ViewGroup = FrameLayout(context)
            try {
                // A merge root can only be inflated into a parent. attachToRoot is therefore true
                // for merge layouts and false for all others.
                val merge = File("src/main/res/layout/$name.xml").readText().contains("<merge")
                // Returns null for a layout with no binding, which then takes the plain inflate
                // below.
                val binding = DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(inflater, id, parent, merge)
                if (binding != null) {
                    // Runs the binding's expressions now, so errors in them surface inside this
                    // try block.
                    binding.executePendingBindings()
                    assertNotNull(binding.root)
                } else {
                    inflater.inflate(id, parent, merge)
                }
            } catch (e: Throwable) {
                // Throwable is caught so that assertion failures and errors are collected too, not
                // only exceptions.
                failed += "$name: $e"
            }
        }
        // Comparing with an empty list prints each failed name and its error when the test fails.
        assertEquals(emptyList<String>(), failed)
    }
}
