/*
 * Hosts one screen fragment at a time in R.id.container and gives subclasses shared helpers: a
 * delayed progress dialog, error and info dialogs, and loading of the user's transport cards. A
 * card refresh runs in this order: updateTransportCardInfo fetches the card list and merges it
 * into ApplicationWrapper.userInfoStorage. getDefaultTransportCard then picks the default card,
 * calling setDefaultCardToServer if no card is marked default. Finally getBalanceForCard stores
 * that card's balance and calls the postProcessBalance hook. All callbacks and the progress dialog
 * share the main-looper handler and the dialog built in onCreate, so progress methods must not be
 * called before onCreate.
 */
package ru.evranor.strelka

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.gms.common.api.GoogleApiClient

import java.util.Date

import javax.inject.Inject

import ru.evranor.strelka.handlers.update.BalanceUpdateService
import ru.evranor.strelka.log.LogManager
import ru.evranor.strelka.model.interfaces.Callback
import ru.evranor.strelka.model.interfaces.SimpleCallback
import ru.evranor.strelka.model.objects.TransportCard
import ru.evranor.strelka.model.responses.BaseResponse
import ru.evranor.strelka.model.responses.GetCardBalanceResponse
import ru.evranor.strelka.model.responses.GetTransportCardTypesResponse
import ru.evranor.strelka.model.responses.TransportCardInfoResponse
import ru.evranor.strelka.ui.fragments.Authorizatioin.AuthorizationFragment
import ru.evranor.strelka.ui.fragments.Authorizatioin.login.LoginFragment
import ru.evranor.strelka.ui.fragments.MainScreenFragment
import ru.evranor.strelka.ui.fragments.NavigationDrawerFragment
import ru.evranor.strelka.ui.fragments.TranspoprtCardOperations.add.AddTransportCardFragment
import ru.evranor.strelka.ui.fragments.interfaces.IOnBackPressed
import ru.evranor.strelka.utils.DeviceIdManager
import ru.evranor.strelka.utils.DialogUtils
import ru.evranor.strelka.utils.LanguageManager
import ru.evranor.strelka.utils.preferences.PreferenceUtils
import ru.evranor.strelka.utils.push.PushTokenProcessor
import ru.evranor.strelka.workers.NetworkChecker
import ru.evranor.strelka.workers.RxUtils
import ru.evranor.strelka.workers.SimpleTokenManager
import ru.evranor.strelka.workers.workers.Manager

/**
 * Subclasses must supply getDeviceIdManager, which gives the device id sent with every card-list
 * request.
 */
abstract class BaseActivity : AppCompatActivity() {

    companion object {
        @JvmField
        protected var DELAY_LOGOUT = 600000
        /**
         * onRequestPermissionsResult forwards a result to the permission listener only when its
         * request code equals this value; results for other codes just go to super.
         */
        const val PERMISSION_REQUEST_RETURN_CODE = 0
    }

    /**
     * Built once in onCreate and reused for every show; the text set by showProgressDialog(res)
     * stays on it for later shows.
     */
    private lateinit var dialog: Dialog
    @JvmField
    protected var logoutHandler: Handler? = null
    /**
     * Filled by the injection in onCreate; used to request the push token after a current card is
     * chosen.
     */
    @Inject
    protected lateinit var pushTokenProcessor: PushTokenProcessor
    /**
     * Set at the end of onDestroy so that show or dismiss runnables still queued on the handler do
     * nothing afterwards.
     */
    private var isActivityDestroyed = false
    @JvmField
    protected var onAfterCheckCompletedListener: IOnAfterCheckCompletedListener? = null
    /**
     * Kept so showMainFragment reuses the same instance, and so card refreshes can tell it to
     * redraw.
     */
    var mainScreenFragment: MainScreenFragment? = null
    @JvmField
    var mNavigationDrawerFragment: NavigationDrawerFragment? = null
    /**
     * Only one listener is held; setting a new one replaces the old one, and null stops
     * forwarding.
     */
    private var onPermissionGrantedListener: OnPermissionGrantedListener? = null
    /**
     * When set, it is connected in onResume if not already connected and disconnected in onStop.
     */
    private var mGoogleApiClient: GoogleApiClient? = null
    /**
     * Time at which showDlg last showed the dialog; hideProgressDialog measures from it. While the
     * dialog has never been shown it is 0, so the dismiss delay comes out as 0.
     */
    private var started: Long = 0
    /**
     * Main-looper handler that carries the delayed show and dismiss runnables; both run on the UI
     * thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * While true, onBackPressed ignores the press completely, and the current fragment is not
     * asked.
     */
    var isBlockedBackPress = false

    /**
     * Posted with a 150 ms delay by scheduleShowProgressDialog, so a hide that comes before then
     * cancels it and nothing flashes on screen.
     */
    protected val showDlg = Runnable {
        if (!isActivityDestroyed) {
            dialog.window?.attributes?.windowAnimations = R.style.ProgressDialogAnimation
            started = System.currentTimeMillis()
            dialog.show()
        }
    }

    /**
     * The isShowing check makes this a no-op when the dialog was never shown or is already gone,
     * so running it more than once is harmless.
     */
    protected val dismissDlg = Runnable {
        if (!isActivityDestroyed && dialog.isShowing) {
            dialog.dismiss()
        }
    }

    override fun onStop() {
        // User data is saved every time the activity leaves the screen, not only when it is
        // destroyed.
        ApplicationWrapper.saveUserInfoStorage()
        if (mGoogleApiClient?.isConnected ?: false) {
            mGoogleApiClient?.disconnect()
        }
        super.onStop()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as ApplicationWrapper).applicationComponent.inject(this)
        dialog = DialogUtils.getProgressDialog(this, null)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissal has to come before the flag is set, because dismissDlg does nothing once
        // isActivityDestroyed is true.
        dismissDlg.run()
        isActivityDestroyed = true
    }

    override fun onResume() {
        super.onResume()
        safeConnectGoogleApiClient()
    }

    private fun safeConnectGoogleApiClient() {
        mGoogleApiClient?.let {
            if (!it.isConnected) {
                it.connect()
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<String>,
                                            grantResults: IntArray) {
        // Only the first entry is checked: for two permissions with results [GRANTED, DENIED] the
        // listener hears onPermissionGranted. Empty results, as when the request is cancelled,
        // notify nothing.
        if (requestCode == PERMISSION_REQUEST_RETURN_CODE && grantResults.isNotEmpty()) {
            when (grantResults[0]) {
                PackageManager.PERMISSION_GRANTED -> onPermissionGrantedListener?.onPermissionGranted()
                PackageManager.PERMISSION_DENIED -> onPermissionGrantedListener?.onPermissionDenied()
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    fun setOnPermissionGrantedListener(onPermissionGrantedListener: OnPermissionGrantedListener?) {
        this.onPermissionGrantedListener = onPermissionGrantedListener
    }

    override fun attachBaseContext(newBase: Context) {
        // Wraps the base context so resources resolve in the language chosen through
        // LanguageManager from the very start.
        super.attachBaseContext(LanguageManager.updateLanguage(newBase))
    }

    /**
     * Marks a card as default on the server. On an ok answer with a callback, the balance of that
     * card is loaded and its outcome relayed; without a callback, the whole card list is reloaded
     * instead. An error answer shows its message, and a missing answer shows a network or server
     * error dialog.
     */
    fun setDefaultCardToServer(cardId: String?, callback: Callback?) {
        // Without a token nothing is sent and callback gets onFailure, so a caller waiting on it,
        // such as getDefaultTransportCard, goes on.
        if (SimpleTokenManager.getToken() == null) {
            callback?.onFailure()
            return
        }
        RxUtils.comfortableSubscribe(Manager.getInstance().transportCardServiceWorker.selectDefaultCard(cardId!!), this, object : RxUtils.DefaultComfortableCallback<BaseResponse>() {
            override fun onResult(baseResponse: BaseResponse?, e: Throwable?) {
                if (baseResponse != null) {
                    if (baseResponse.isOk) {
                        if (callback == null) {
                            // A full refresh with no callback, which in turn chooses the current
                            // card and loads its balance.
                            updateTransportCardInfo(null, false, false)
                        } else {
                            getBalanceForCard(cardId, object : Callback {
                                override fun onSuccess() {
                                    callback.onSuccess()
                                }

                                override fun onFailure() {
                                    callback.onFailure()
                                }
                            })
                        }
                    } else {
                        LogManager.error(baseResponse)
                        showErrorDialog(baseResponse.message)
                        callback?.onFailure()
                    }
                } else {
                    callback?.onFailure()
                    LogManager.error(R.string.log_network_error)
                    // A server that did not respond gets its own message, separate from other
                    // network failures.
                    if (e is NetworkChecker.ServerNotResponseException) {
                        showErrorDialog(getString(R.string.network_server_error_toast))
                    } else {
                        showErrorDialog(getString(R.string.network_error_toast))
                    }
                }
            }
        })
    }

    protected abstract fun getDeviceIdManager(): DeviceIdManager

    /**
     * Success-only form: it always bypasses the cache, and func still runs when the balance
     * request fails. func is never called when the card list itself fails.
     */
    open fun updateTransportCardInfo(func: () -> Unit) {
        updateTransportCardInfo(object : SimpleCallback() {
            override fun onSuccess() {
                func()
            }
        }, true, true)
    }

    /**
     * Fetches the card list and replaces the stored one. If the list is empty, it switches to the
     * add-card screen. Otherwise it picks the current card and loads its balance, then reports to
     * callback, redraws the main screen and updates the widget.
     */
    @JvmOverloads
    open fun updateTransportCardInfo(callback: Callback?, succeedOnGetBalanceFailed: Boolean = false, ignoreCache: Boolean = false) {
        val deviceId = getDeviceIdManager().getDeviceId()
        RxUtils.comfortableSubscribe(Manager.getInstance().transportCardServiceWorker.getVezdehodCardsList(deviceId, ignoreCache), this, object : RxUtils.DefaultComfortableCallback<TransportCardInfoResponse>() {
            override fun onResult(transportCardInfoResponse: TransportCardInfoResponse?, e: Throwable?) {
                if (transportCardInfoResponse != null) {
                    if (transportCardInfoResponse.isOk) {
                        // Marked as having cards here; the empty-list branch below sets it back to
                        // false.
                        PreferenceUtils.writeTransportCardsState(true)
                        // Snapshot taken before the stored list is replaced, so values kept only
                        // on this device can be copied onto the new card objects.
                        val lastCards = ApplicationWrapper.userInfoStorage.transportCards ?: listOf()
                        ApplicationWrapper.userInfoStorage.transportCards = transportCardInfoResponse.cards
                        ApplicationWrapper.sendUpdateTransportCardsAction()
                        // For each old card whose id is still present, sort order, virtual card
                        // status and the current flag carry over. Balance info carries over only
                        // if the new card has no balance. For example, old card A with info and
                        // new card A with a null balance keeps the old info. Cards missing from
                        // the new list are dropped.
                        for (cardPartial in lastCards) {
                            val card = ApplicationWrapper.userInfoStorage.getTransportCardById(cardPartial.id!!)
                            if (card != null) {
                                if (card.balance == null) {
                                    card.transportCardInfo = cardPartial.transportCardInfo
                                }
                                card.sortOrder = cardPartial.sortOrder
                                card.virtualCardStatus = cardPartial.virtualCardStatus
                                card.setCurrentCard(cardPartial.isCurrent)
                            }
                        }
                        val currentCards = transportCardInfoResponse.cards
                        // With no cards the user is sent to add one; the drawer is locked and the
                        // back stack cleared, so there is nowhere else to go. The callback reports
                        // success without any balance request. mNavigationDrawerFragment must be
                        // set before this branch runs.
                        if (currentCards == null || currentCards.isEmpty()) {
                            ApplicationWrapper.clearBackStack(supportFragmentManager)
                            mNavigationDrawerFragment!!.lockLayout(true)
                            PreferenceUtils.writeTransportCardsState(false)
                            addFragment(AddTransportCardFragment(), false)
                            if (callback != null) {
                                callback.onSuccess()
                            }
                            return
                        }
                        getDefaultTransportCard(currentCards) { transportCard ->
                            var card = transportCard
                            // A card already marked current in storage wins over the server
                            // default.
                            val curCard = ApplicationWrapper.userInfoStorage.currentTransportCard
                            if (curCard != null) {
                                card = curCard
                            }
                            if (!card.isCurrent) {
                                card.setCurrentCard(true)
                            }
                            pushTokenProcessor.getPushToken(this@BaseActivity)
                            getBalanceForCard(card.id, object : Callback {
                                override fun onSuccess() {
                                    callback?.onSuccess()
                                    mainScreenFragment?.updateUI()
                                    updateWidget()
                                }

                                override fun onFailure() {
                                    // Treating the failure as success runs callback?.onSuccess,
                                    // the main screen redraw and the widget update, the same as a
                                    // real success.
                                    if (succeedOnGetBalanceFailed) {
                                        onSuccess()
                                    } else {
                                        callback?.onFailure()
                                    }
                                    mainScreenFragment?.updateUI()
                                }
                            })
                        }
                    } else {
                        callback?.onFailure()
                        LogManager.error(transportCardInfoResponse)
                        showErrorDialog(transportCardInfoResponse.message)
                    }
                } else {
                    callback?.onFailure()
                    LogManager.error(R.string.log_network_error)
                    if (e is NetworkChecker.ServerNotResponseException) {
                        showErrorDialog(getString(R.string.network_server_error_toast))
                    } else {
                        showErrorDialog(getString(R.string.network_error_toast))
                    }
                }
            }
        })
        // Runs as soon as the request is subscribed and does not wait for the card list response.
        if (mainScreenFragment != null) {
            mainScreenFragment!!.refreshPaymentCards(null)
        }
    }

    /**
     * Hook called after each balance is stored on its card; the default does nothing.
     */
    open fun postProcessBalance(transportCard: TransportCard) {

    }

    /**
     * Fails silently with no dialog when the answer or its tcard is missing. If the id is not in
     * storage, nothing is stored, yet success is still reported. The update time is stamped with
     * the device clock.
     */
    fun getBalanceForCard(cardId: String?, callback: Callback?) {
        RxUtils.comfortableSubscribe(Manager.getInstance().transportCardServiceWorker.getBalance(cardId!!), this, object : RxUtils.DefaultComfortableCallback<GetCardBalanceResponse>() {
            override fun onResult(getBalanceResponse: GetCardBalanceResponse?, e: Throwable?) {
                if (getBalanceResponse == null || getBalanceResponse.tcard == null) {
                    callback?.onFailure()
                    return
                }
                val card = ApplicationWrapper.userInfoStorage.getTransportCardById(cardId)
                if (card != null) {
                    card.transportCardInfo = getBalanceResponse.tcard.transportCardInfo
                    PreferenceUtils.writeTransportCardUpdateTime(Date().time, card)
                    postProcessBalance(card)
                }
                callback?.onSuccess()
            }
        })
    }

    fun showInfoDialog(@StringRes titleResId: Int, @StringRes messageResId: Int) {
        showInfoDialog(getString(titleResId), getString(messageResId))
    }

    /**
     * The dialog cannot be dismissed by Back or an outside tap. A null title or message throws
     * inside the try, so nothing is shown and only a log line is written.
     */
    fun showInfoDialog(titleString: String?, messageString: String?) {
        try {
            MaterialDialog.Builder(this)
                .title(titleString!!)
                .content(messageString!!)
                .positiveText(R.string.ok)
                .show()
                .setCancelable(false)
        } catch (ex: NullPointerException) {
            Log.e("LOG", "CANNOT SHOW ERROR DIALOG BECAUSE FRAGMENT ALREADY STOPPED", ex)
        } catch (ex: IllegalStateException) {
            Log.e("LOG", "CANNOT SHOW ERROR DIALOG BECAUSE FRAGMENT ALREADY STOPPED", ex)
        }
    }

    /**
     * Closing either dialog pops the back stack, so the user returns to the previous screen after
     * a network failure.
     */
    open fun catchNetworkError(throwable: Throwable?) {
        LogManager.error(R.string.log_network_error)

        try {
            if (throwable is NetworkChecker.ServerNotResponseException) {
                MaterialDialog.Builder(this)
                    .title(R.string.error)
                    .content(R.string.network_server_error_toast)
                    .positiveText(R.string.ok)
                    .dismissListener { dialog -> supportFragmentManager.popBackStack() }
                    .show()
                    .setCancelable(false)
            } else {
                MaterialDialog.Builder(this)
                    .title(R.string.error)
                    .content(R.string.network_error_toast)
                    .positiveText(R.string.ok)
                    .dismissListener { dialog -> supportFragmentManager.popBackStack() }
                    .show()
                    .setCancelable(false)
            }
        } catch (ex: NullPointerException) {
            Log.e("LOG", "CANNOT SHOW ERROR DIALOG BECAUSE FRAGMENT ALREADY STOPPED", ex)
        } catch (ex: IllegalStateException) {
            Log.e("LOG", "CANNOT SHOW ERROR DIALOG BECAUSE FRAGMENT ALREADY STOPPED", ex)
        }
    }

    open fun showErrorDialog(@StringRes res: Int) {
        showErrorDialog(getString(res))
    }

    /**
     * There are three outcomes. The need_confirm_token text locks the app and shows authorization.
     * The network error text is shown only once while ApplicationWrapper.isLostConnection stays
     * true, and later copies are dropped. Any other message is shown with an "error" title.
     */
    open fun showErrorDialog(error: String?) {
        if (error != getString(R.string.need_confirm_token)) {
            if (getString(R.string.network_error_toast) == error) {
                if (ApplicationWrapper.isLostConnection) {
                    return
                } else {
                    ApplicationWrapper.isLostConnection = true
                }
            }

            showDialog(getString(R.string.error), error)

        } else {
            // The back stack is cleared first so Back cannot return to screens that need the
            // locked token. The PIN state and the blocked flag are written before authorization is
            // shown.
            ApplicationWrapper.clearBackStack(supportFragmentManager)
            ApplicationWrapper.settingsManager.writeString("PIN_STATE", "AUTH_TOKEN_LOCKED")
            ApplicationWrapper.setAppBlocked(true)
            addFragment(AuthorizationFragment(), false)
        }
    }

    /**
     * The title is optional. A null message throws inside the try, so no dialog appears and the
     * failure is only logged.
     */
    open fun showDialog(title: String?, message: String?) {
        try {
            val builder = MaterialDialog.Builder(this)
                    .content(message!!)
                    .positiveText(R.string.ok)

            if (title != null) {
                builder.title(title)
            }

            builder.show().setCancelable(false)
        } catch (ex: NullPointerException) {
            Log.e("LOG", "CANNOT SHOW ERROR DIALOG BECAUSE FRAGMENT ALREADY STOPPED", ex)
        } catch (ex: IllegalStateException) {
            Log.e("LOG", "CANNOT SHOW ERROR DIALOG BECAUSE FRAGMENT ALREADY STOPPED", ex)
        } catch (ex: MaterialDialog.DialogException) {
            Log.e("LOG", "CANNOT SHOW ERROR DIALOG BECAUSE FRAGMENT ALREADY STOPPED", ex)
        }
    }

    /**
     * Same rules as showErrorDialog(String?), with one difference: listener runs with which = 0
     * when the dialog closes. It never runs when the network error is dropped or when the
     * token-lock path is taken.
     */
    open fun showErrorDialog(error: String, listener: DialogInterface.OnClickListener) {
        if (error != getString(R.string.need_confirm_token)) {
            if (getString(R.string.network_error_toast) == error) {
                if (ApplicationWrapper.isLostConnection) {
                    return
                } else {
                    ApplicationWrapper.isLostConnection = true
                }
            }

            MaterialDialog.Builder(this)
                    .title(R.string.error)
                    .content(error)
                    .positiveText(R.string.ok)
                    .dismissListener { dialog -> listener.onClick(dialog, 0) }
                    .show()
                    .setCancelable(false)

        } else {
            ApplicationWrapper.clearBackStack(supportFragmentManager)
            ApplicationWrapper.settingsManager.writeString("PIN_STATE", "AUTH_TOKEN_LOCKED")
            ApplicationWrapper.setAppBlocked(true)
            addFragment(AuthorizationFragment(), false)
        }
    }

    /**
     * Stores card types and commissions only when both lists are present, so storage never holds
     * one without the other. Every failure reports to callback without a dialog.
     */
    fun refreshAvailableCardTypes(callback: Callback?) {
        RxUtils.comfortableSubscribe(Manager.getInstance().transportCardServiceWorker.getAvailableCardTypesResponse(), this, object : RxUtils.DefaultComfortableCallback<GetTransportCardTypesResponse>() {
            override fun onResult(getAvailableCardTypesResponse: GetTransportCardTypesResponse?, e: Throwable?) {
                if (getAvailableCardTypesResponse != null) {
                    if (getAvailableCardTypesResponse.isOk) {
                        if (getAvailableCardTypesResponse.tcardtypes != null && getAvailableCardTypesResponse.tcardops != null) {
                            ApplicationWrapper.userInfoStorage.transportCardTypes = getAvailableCardTypesResponse.tcardtypes
                            ApplicationWrapper.userInfoStorage.transportCardCommissions = getAvailableCardTypesResponse.tcardops
                            callback?.onSuccess()
                        } else {
                            callback?.onFailure()
                        }
                    } else {
                        callback?.onFailure()
                    }
                } else {
                    callback?.onFailure()
                }
            }
        })
    }

    protected fun catchSettingsReceiveError() {
        val error = getString(R.string.start_app_error)

        // Closing this dialog hides progress and finishes the activity, since the app cannot start
        // without settings. If the text matches the network error while isLostConnection is true,
        // nothing is shown.
        showErrorDialog(error, DialogInterface.OnClickListener { dialog, which ->
            hideProgressDialog()
            dialog.dismiss()
            finish()
        })
    }

    protected open fun scheduleShowProgressDialog() {
        // A pending dismiss is cancelled so that a hide quickly followed by a show leaves the
        // dialog up.
        handler.removeCallbacks(dismissDlg)
        handler.postDelayed(showDlg, 150)
    }

    fun showProgressDialog() {
        if (!isFinishing) {
            dialog.setCancelable(false)
            scheduleShowProgressDialog()
        }
    }

    fun showProgressDialog(cancelable: Boolean) {
        if (!isFinishing) {
            dialog.setCancelable(cancelable)
            scheduleShowProgressDialog()
        }
    }

    fun showProgressDialog(@StringRes res: Int) {
        if (!isFinishing) {
            // The text stays on the shared dialog, so later plain showProgressDialog calls also
            // show it.
            dialog.findViewById<TextView>(R.id.message).setText(res)
            dialog.setCancelable(false)
            scheduleShowProgressDialog()
        }
    }

    open fun hideProgressDialog() {
        // Cancelling the pending show means work that ends within 150 ms never shows the dialog at
        // all.
        handler.removeCallbacks(showDlg)
        if (!isFinishing) {
            dialog.setCancelable(false)
            dialog.setOnDismissListener(null)
            // Keep the dialog visible at least for the duration of its show animation
            val delta = System.currentTimeMillis() - started
            val duration = resources.getInteger(R.integer.progress_animation_duration).toLong()
            // Example: with a duration of 300 and the dialog shown 100 ms ago, the dismiss waits
            // 200 ms; if shown 500 ms ago, it waits 0.
            val delay = if (delta > duration) 0L else duration - delta
            handler.postDelayed(dismissDlg, delay)
        }
    }

    protected val currentFragment: Fragment?
        get() = supportFragmentManager.findFragmentById(R.id.container)

    fun lockNavigationDrawer(isLocked: Boolean) {
        if (mNavigationDrawerFragment != null) {
            mNavigationDrawerFragment!!.lockLayout(isLocked)
        }
    }

    /**
     * Clears the back stack, puts the main screen in the container and then starts a card refresh
     * with no callback. The refresh still starts even if the transaction fails.
     */
    open fun showMainFragment(): MainScreenFragment {
        if (mainScreenFragment == null) {
            mainScreenFragment = MainScreenFragment()
        }
        ApplicationWrapper.clearBackStack(supportFragmentManager)
        try {
            addFragment(mainScreenFragment!!, false)
        } catch (ex: IllegalStateException) {
            Log.e("LOG", "error in showMainFragment()", ex)
        }
        updateTransportCardInfo(null, false, false)
        return mainScreenFragment!!
    }

    /**
     * Replaces whatever is in R.id.container. The back stack entry is named after the fragment's
     * class. commitAllowingStateLoss lets this run after state is saved, at the cost of the change
     * being lost if the activity is then restored.
     */
    fun addFragment(content: Fragment, addToBackStack: Boolean) {
        var transaction: FragmentTransaction
        try {
            transaction = supportFragmentManager.beginTransaction().replace(R.id.container, content)
            if (addToBackStack) {
                transaction = transaction.addToBackStack(content.javaClass.toString())
            }
            transaction.commitAllowingStateLoss()
        } catch (ex: IllegalStateException) {
            Log.e("LOG", "error in addFragment()", ex)
        }

    }

    /**
     * Login replaces the container without a back stack entry, so Back does not undo it.
     */
    fun showLoginFragment(isFromPinScreen: Boolean) {
        wipeUserData()

        ApplicationWrapper.clearBackStack(supportFragmentManager)
        addFragment(LoginFragment.newInstance(isFromPinScreen), false)
    }

    /**
     * Unlike the overload, this adds login to the back stack after clearing it, so Back undoes the
     * replacement.
     */
    fun showLoginFragment() {
        wipeUserData()

        ApplicationWrapper.clearBackStack(supportFragmentManager)
        addFragment(LoginFragment.newInstance(false), true)
    }

    /**
     * Tokens and the stored flags are cleared first. The widget is redrawn after the user data is
     * wiped so it reflects the cleared state, and user info storage is reloaded last.
     */
    open fun wipeUserData() {
        SimpleTokenManager.clearTokens()
        PreferenceUtils.writeAskAboutPincode(false)
        PreferenceUtils.writeTransportCardsState(false)
        PreferenceUtils.cleanPushData()

        ApplicationWrapper.userInfoStorage.abonent = null
        PreferenceUtils.wipeUserData(this)
        updateWidget()
        ApplicationWrapper.reloadUserInfoStorage()
    }

    fun updateWidget() {
        BalanceUpdateService.updater.redrawWidgets(this)
    }

    override fun onBackPressed() {
        if (!isBlockedBackPress) {
            val fragment = supportFragmentManager.findFragmentById(R.id.container)
            // A fragment implementing IOnBackPressed gets the first chance; when it returns true,
            // the press is consumed and the activity does not go back.
            if (fragment is IOnBackPressed) {
                if (!fragment.onBackPressed()) {
                    super.onBackPressed()
                }
            } else super.onBackPressed()
        }
    }

    fun setCloseBackIndicator() {
        if (mNavigationDrawerFragment != null) {
            mNavigationDrawerFragment!!.setCloseBackIndicator()
        }
    }

    fun setArrowBackIndicator() {
        if (mNavigationDrawerFragment != null) {
            mNavigationDrawerFragment!!.setArrowBackIndicator()
        }
    }

    /**
     * Looked up on every access; the current layout must contain R.id.toolbar.
     */
    val toolBar: Toolbar
        get() = findViewById(R.id.toolbar)

    /**
     * Calls onFoundOrSet with the first card marked default. For [A not default, B default] that
     * is B. If no card is default, the first card is sent to the server as default. It is still
     * passed on when that fails, but isDefault is set only on success. A null or empty list never
     * calls onFoundOrSet.
     */
    private fun getDefaultTransportCard(cards: List<TransportCard>?,
                                        onFoundOrSet: (TransportCard) -> Unit) {
        if (cards == null || cards.isEmpty()) {
            return
        }
        var defaultSet = false
        for (card in cards) {
            if (card.isDefault) {
                defaultSet = true
                break
            }
        }
        if (!defaultSet) {
            val card = cards[0]
            setDefaultCardToServer(card.id, object : Callback {
                override fun onSuccess() {
                    card.isDefault = true
                    onFoundOrSet(card)
                }

                override fun onFailure() {
                    onFoundOrSet(card)
                }
            })
        } else {
            for (card in cards) {
                if (card.isDefault) {
                    onFoundOrSet(card)
                    return
                }
            }
        }
    }

    protected interface IOnAfterCheckCompletedListener {
        fun onAfterCheckCompleted()
    }

    interface OnPermissionGrantedListener {
        fun onPermissionGranted()
        fun onPermissionDenied()
    }

    /**
     * Ignores denial by default, so subclasses only need to implement onPermissionGranted.
     */
    abstract class OnPermissionGrantedBasicListener : OnPermissionGrantedListener {
        override fun onPermissionDenied() {

        }
    }
}
