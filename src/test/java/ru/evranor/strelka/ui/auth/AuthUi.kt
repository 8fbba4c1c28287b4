package ru.evranor.strelka.ui.auth

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.GridView
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.MainActivity
import ru.evranor.strelka.R
import ru.evranor.strelka.utils.preferences.PreferenceUtils
import ru.evranor.strelka.workers.AppIdManager
import ru.evranor.strelka.ws.Backend

/**
 * Runs MainActivity against the stand-in server: worker results come back on the main looper,
 * which the tests turn while they wait.
 */
object AuthUi {
    val server get() = Backend.server

    fun setUp() {
        Backend.server
        Backend.appSchedulers()
        ApplicationWrapper.setAppBlocked(true)
        // The phone-state question at first start is answered yes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE)
    }

    /** An account registered and signed in as the registration screens leave it. */
    fun signedUp(password: String = "secret1"): String {
        Backend.setUp()
        val login = Backend.signUp(password)
        setUp()
        // The app's first start (before the sign-in) left its app-id mark.
        AppIdManager.putAppId("YOUR_APP_ID")
        PreferenceUtils.writeUserLogin(login)
        return login
    }

    fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    fun waitUntil(what: String, timeoutMs: Long = 20000, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what ($lastSeen)")
            Thread.sleep(20)
        }
    }

    var lastSeen = ""

    fun current(a: MainActivity): Fragment? = a.supportFragmentManager.findFragmentById(R.id.container)

    inline fun <reified T : Fragment> waitFor(a: MainActivity): T {
        waitUntil(T::class.java.simpleName) {
            lastSeen = "current ${current(a)}, dialog ${dialogText()}"
            current(a).let { it is T && it.isResumed }
        }
        // What was seen here tells nothing about a later wait.
        lastSeen = ""
        return current(a) as T
    }

    fun <T : View> Fragment.view(id: Int): T = requireView().findViewById(id)

    fun latestDialog(): MaterialDialog? = ShadowDialog.getLatestDialog() as? MaterialDialog

    fun dialogText(): String? = latestDialog()?.contentView?.text?.toString()

    /** Taps keypad cells as a finger would, one per character ('0'..'9' by their grid place). */
    fun typeOnKeypad(grid: GridView, digits: String) {
        for (d in digits) tapCell(grid, if (d == '0') 10 else d - '1')
    }

    fun tapCell(grid: GridView, position: Int) {
        val cell = grid.adapter.getView(position, null, grid)
        grid.performItemClick(cell, position, position.toLong())
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> field(obj: Any, name: String): T {
        var c: Class<*>? = obj.javaClass
        while (c != null) {
            try {
                val f = c.getDeclaredField(name)
                f.isAccessible = true
                return f.get(obj) as T
            } catch (e: NoSuchFieldException) {
                c = c.superclass
            }
        }
        throw NoSuchFieldException(name)
    }

    fun randomPhone(): String = "79" + (100000000 + java.util.Random().nextInt(899999999))
}
