/*
 * MainActivity subclass whose card updates succeed at once without a request, whose dialog,
 * progress, permission and error-handling hooks do nothing, and which never offers to add a card.
 * It also adds openDrawer and closeDrawer for the start-side drawer.
 */
package ru.evranor.strelka

import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.Gravity

import androidx.drawerlayout.widget.DrawerLayout

import ru.evranor.strelka.model.interfaces.Callback
import ru.evranor.strelka.ui.fragments.MainScreenFragment
import ru.evranor.strelka.utils.DeviceIdManager

class TestActivity : MainActivity() {

    /**
     * Created once per activity, on first request.
     */
    private val testDeviceIdManager by lazy {
        DeviceIdManager(this)
    }

    override fun getDeviceIdManager() = testDeviceIdManager

    /**
     * Looked up on first use and then cached, so the content view must already contain
     * drawer_layout.
     */
    private val drawer by lazy {
        findViewById<DrawerLayout>(R.id.drawer_layout)
    }

    override fun updateTransportCardInfo(func: () -> Unit) {
        Log.d("TEST_ACTIVITY", "update transport card info...")
        func()
    }

    /**
     * Ignores both flags and reports success at once; a null callback is skipped.
     */
    override fun updateTransportCardInfo(callback: Callback?, succeedOnGetBalanceFailed: Boolean, ignoreCache: Boolean) {
        Log.d("TEST_ACTIVITY", "update transport card info...")
        callback?.onSuccess()
    }

    override fun shouldShowAddCard(): Boolean {
        return false
    }

    override fun checkPermissionsAndDoStuff(savedInstanceState: Bundle?) {
    }

    override fun showDialog(title: String?, message: String?) {
    }

    override fun showErrorDialog(error: String?) {
    }

    override fun showErrorDialog(resId: Int) {
    }

    override fun catchNetworkError(t: Throwable?) {
    }

    override fun scheduleShowProgressDialog() {
    }

    override fun hideProgressDialog() {
    }

    /**
     * Returns a new fragment on every call.
     */
    override fun showMainFragment(): MainScreenFragment {
        Log.d("TEST_ACTIVITY", "show main...")
        return MainScreenFragment()
    }

    fun openDrawer() {
        drawer.openDrawer(Gravity.START)
    }

    fun closeDrawer() {
        drawer.closeDrawer(Gravity.START)
    }

    override fun showErrorDialog(error: String, listener: DialogInterface.OnClickListener) {
    }
}
