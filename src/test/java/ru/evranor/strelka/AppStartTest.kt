/*
 * Builds MainActivity with Robolectric and polls the main looper until the container holds a
 * fragment, then checks that it is LoginFragment. Finally it prints the visible texts and renders
 * the window to a PNG with native graphics.
 */
package ru.evranor.strelka

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import java.io.File

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

import ru.evranor.strelka.ui.fragments.Authorizatioin.login.LoginFragment
import ru.evranor.strelka.ws.Backend

/**
 * The start: ApplicationWrapper and MainActivity run against the server replacement, and the
 * screen they show is printed and saved as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    @Test
    fun newUserStartsAtLogin() {
        // Touched only for its side effect, before the activity is built.
        Backend.server
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The first screen appears only after network replies, so it is polled instead of read
        // once.
        val screen = runUntil { activity.supportFragmentManager.findFragmentById(R.id.container) }
        assertTrue("first screen: $screen", screen is LoginFragment)
        show(activity.window.decorView)
    }

    /** Runs the main looper, letting the network threads answer, until [screen] gives a fragment. */
    private fun runUntil(screen: () -> Fragment?): Fragment? {
        // At most 200 rounds with a 50 ms sleep each, about 10 seconds, before one last check.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            // The lambda of the inline repeat lets this return leave runUntil itself.
            screen()?.let { return it }
            Thread.sleep(50)
        }
        return screen()
    }

    private fun show(root: View) {
        texts(root).forEach { println(it) }
        // createBitmap rejects a zero width or height, so this relies on the window having been
        // laid out.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target").mkdirs()
        // PNG is lossless, so the quality value 100 does not change the output.
        File("target", "start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun texts(view: View): List<String> = when {
        // Invisible and gone views are skipped, together with everything inside them.
        view.visibility != View.VISIBLE -> emptyList()
        // Blank text falls back to the hint, so empty input fields still print their hint.
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() } ?: view.hint?.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
