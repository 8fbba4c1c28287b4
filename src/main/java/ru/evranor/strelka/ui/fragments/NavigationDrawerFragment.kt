package ru.evranor.strelka.ui.fragments

import android.content.res.Configuration
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentManager
import androidx.preference.PreferenceManager
import ru.evranor.strelka.R
import ru.evranor.strelka.databinding.FragmentNavigationDrawerBinding
import ru.evranor.strelka.model.LoginFormatter
import ru.evranor.strelka.ui.fragments.InAppMessages.InAppTopicListFragment
import ru.evranor.strelka.ui.fragments.QrTicket.QrTicketListFragment
import ru.evranor.strelka.ui.fragments.Settings.AboutSettingsFragment
import ru.evranor.strelka.ui.fragments.Settings.PreferencesFragment
import ru.evranor.strelka.ui.fragments.Settings.feedback.FeedbackFragment
import ru.evranor.strelka.ui.fragments.Settings.feedback.IdeaFragment
import ru.evranor.strelka.ui.fragments.bankcards.BankCardsFragment
import ru.evranor.strelka.utils.KeyboardUtils
import ru.evranor.strelka.utils.preferences.PreferenceUtils
import ru.evranor.strelka.utils.viewBinding

/**
 * Fragment used for managing interactions for and presentation of a navigation drawer.
 */
class NavigationDrawerFragment : BaseFragment(R.layout.fragment_navigation_drawer) {
    /**
     * Whether or not the user has opened the drawer by themselves. Only relevant when the
     * drawer is initially shown to the user.
     */
    private var mUserLearnedDrawer = false

    /**
     * Helper component that ties the action bar to the navigation drawer.
     */
    private lateinit var mDrawerToggle: ActionBarDrawerToggle
    /**
     * mDrawerLayout and mFragmentContainerView are assigned only in setUp, so members that touch
     * them throw until setUp has run.
     */
    private lateinit var mDrawerLayout: DrawerLayout
    private lateinit var mFragmentContainerView: View
    private var mCurrentSelectedPosition = 0
    /**
     * Set when the fragment is recreated from saved state, so setUp does not open the drawer again
     * after a rotation.
     */
    private var mFromSavedInstanceState = false

    val binding: FragmentNavigationDrawerBinding by viewBinding(FragmentNavigationDrawerBinding::bind)

    /**
     * Users of this fragment must call this method to set up the navigation drawer interactions.
     *
     * @param fragmentId   The android:id of this fragment in its activity's layout.
     * @param drawerLayout The DrawerLayout containing this fragment's UI.
     */
    public fun setUp(fragmentId: Int, drawerLayout: DrawerLayout) {
        // The id is looked up in the activity's views, so setUp must run after the activity has
        // set its content view.
        mFragmentContainerView = requireActivity().findViewById(fragmentId)
        mDrawerLayout = drawerLayout

        // set a custom shadow that overlays the main content when the drawer opens
        mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        mDrawerToggle = object : ActionBarDrawerToggle(
            activity, mDrawerLayout,
            R.string.navigation_drawer_open,  // "open drawer" description for accessibility
            R.string.navigation_drawer_close // "close drawer" description for accessibility
        ) {
            override fun onDrawerClosed(drawerView: View) {
                super.onDrawerClosed(drawerView)
                // Drawer callbacks can arrive after the fragment is detached, and activity!! would
                // then throw.
                if (!isAdded) {
                    return
                }
                view?.let { KeyboardUtils.closeKeyboard(it) }
                activity!!.invalidateOptionsMenu() // calls onPrepareOptionsMenu()
            }

            override fun onDrawerOpened(drawerView: View) {
                super.onDrawerOpened(drawerView)
                if (!isAdded) {
                    return
                }
                // With no stored login the label shows empty text.
                val login = PreferenceUtils.readUserLogin() ?: ""
                // Only logins of the formattable phone type are reformatted; any other login is
                // shown as stored.
                if (LoginFormatter.findLoginType(login) == LoginFormatter.Type.FORMATTABLE_PHONE) {
                    binding.loginTextView.text = LoginFormatter.toDisplayablePhone(login)
                } else {
                    binding.loginTextView.text = login
                }
                // The preference is written only on the first open, and apply() saves it in the
                // background.
                if (!mUserLearnedDrawer) {
                    // The user manually opened the drawer; store this flag to prevent auto-showing
                    // the navigation drawer automatically in the future.
                    mUserLearnedDrawer = true
                    PreferenceManager.getDefaultSharedPreferences(requireContext()).edit()
                        .putBoolean(PREF_USER_LEARNED_DRAWER, true).apply()
                }
                activity!!.invalidateOptionsMenu() // calls onPrepareOptionsMenu()
            }
        }
        mDrawerToggle.isDrawerIndicatorEnabled = true
        // If the user hasn't 'learned' about the drawer, open it to introduce them to the drawer.
        if (!mUserLearnedDrawer && !mFromSavedInstanceState) {
            mDrawerLayout.openDrawer(mFragmentContainerView)
        }

        // Defer code dependent on restoration of previous instance state.
        mDrawerLayout.post { mDrawerToggle.syncState() }
        // The toggle receives the open and close events, which run the callbacks above.
        mDrawerLayout.setDrawerListener(mDrawerToggle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val sp = PreferenceManager.getDefaultSharedPreferences(requireContext())
        // This is read here because setUp, which runs later, depends on it.
        mUserLearnedDrawer = sp.getBoolean(PREF_USER_LEARNED_DRAWER, false)
        if (savedInstanceState != null) {
            mCurrentSelectedPosition = savedInstanceState.getInt(STATE_SELECTED_POSITION)
            mFromSavedInstanceState = true
        }
        // Indicate that this fragment would like to influence the set of actions in the action bar.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindButtons()
        val flavorManager = NavigationDrawerFlavourManager(this)
        flavorManager.init()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(STATE_SELECTED_POSITION, mCurrentSelectedPosition)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Forward the new configuration the drawer toggle component.
        mDrawerToggle.onConfigurationChanged(newConfig)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // If the drawer is open, show the global app actions in the action bar.
        if (::mDrawerLayout.isInitialized && ::mFragmentContainerView.isInitialized && isDrawerOpen) {
            inflater.inflate(R.menu.global, menu)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // While the drawer indicator is enabled, the toggle handles the home button and opens or
        // closes the drawer.
        return mDrawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item)
    }

    override fun restoreDefaultActionBar() {
        // leaves the action bar unchanged on this page
    }

    /**
     * true locks the drawer closed so a swipe cannot open it; false unlocks it again.
     */
    public fun lockLayout(state: Boolean) {
        when (state) {
            true -> mDrawerLayout.setDrawerLockMode(
                DrawerLayout.LOCK_MODE_LOCKED_CLOSED,
                mFragmentContainerView
            )
            false -> mDrawerLayout.setDrawerLockMode(
                DrawerLayout.LOCK_MODE_UNLOCKED,
                mFragmentContainerView
            )
        }
    }

    public fun setIndicatorEnabled(mode: Boolean) {
        mDrawerToggle.isDrawerIndicatorEnabled = mode
        // syncState() redraws the indicator right away instead of waiting for the next drawer
        // event.
        mDrawerToggle.syncState()
    }

    private val isDrawerOpen: Boolean
        get() = mDrawerLayout.isDrawerOpen(mFragmentContainerView)

    fun setCloseBackIndicator() {
        mDrawerToggle.setHomeAsUpIndicator(R.drawable.close)
    }

    public fun setArrowBackIndicator() {
        // null brings back the toggle's default up indicator from the theme.
        mDrawerToggle.setHomeAsUpIndicator(null)
    }

    private fun bindButtons() = with(binding) {
        transportCardsButton.setOnClickListener(this@NavigationDrawerFragment::onTransportCardsButtonClick)
        paymentSourcesButton.setOnClickListener(this@NavigationDrawerFragment::onPaymentSourcesButtonClick)
        feedbackButton.setOnClickListener(this@NavigationDrawerFragment::onFeedbackButtonClick)
        ideaButton.setOnClickListener(this@NavigationDrawerFragment::onIdeaButtonClick)
        settingsButton.setOnClickListener(this@NavigationDrawerFragment::onSettingsButtonClick)
        aboutButton.setOnClickListener(this@NavigationDrawerFragment::onAboutButtonClick)
        qrTicketsButton.setOnClickListener(this@NavigationDrawerFragment::onQrTicketsButtonClick)
        inAppMessagesButton.setOnClickListener(this@NavigationDrawerFragment::onInAppMessagesButtonClick)
    }

    private fun onTransportCardsButtonClick(v: View) {
        // If the main screen is not among the parent's fragments, the whole back stack is popped
        // down to it; otherwise the drawer just closes.
        val mainScreenFragment = parentFragmentManager.fragments.firstOrNull { it is MainScreenFragment }
        if (mainScreenFragment == null) {
            parentFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        } else {
            closeDrawer()
        }
    }

    private fun onPaymentSourcesButtonClick(v: View) {
        // A second BankCardsFragment is never added while one is already present.
        val paymentSourcesFragment = parentFragmentManager.fragments.firstOrNull { it is BankCardsFragment }
        if (paymentSourcesFragment == null) {
            addFragment(BankCardsFragment(), true)
        } else {
            closeDrawer()
        }
    }

    fun closeDrawer() {
        // This checks the drawer at the START edge, not mFragmentContainerView.
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START)
        }
    }

    /**
     * This item and the ones below always add a new fragment, even when the same screen is already
     * open.
     */
    private fun onFeedbackButtonClick(v: View) {
        addFragment(FeedbackFragment(), true)
    }

    private fun onIdeaButtonClick(v: View) {
        addFragment(IdeaFragment(), true)
    }

    private fun onSettingsButtonClick(v: View) {
        addFragment(PreferencesFragment(), true)
    }

    private fun onAboutButtonClick(v: View) {
        addFragment(AboutSettingsFragment(), true)
    }

    private fun onQrTicketsButtonClick(v: View) {
        addFragment(QrTicketListFragment(), true)
    }

    private fun onInAppMessagesButtonClick(v: View) {
        addFragment(InAppTopicListFragment(), true)
    }

    companion object {
        /**
         * Remember the position of the selected item.
         */
        private const val STATE_SELECTED_POSITION = "selected_navigation_drawer_position"

        /**
         * Preference key telling whether the user has already opened the drawer.
         */
        private const val PREF_USER_LEARNED_DRAWER = "navigation_drawer_learned"
    }
}
