package ru.evranor.strelka.ui.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.afollestad.materialdialogs.MaterialDialog

import javax.inject.Inject

import kotlin.jvm.JvmStatic

import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.MainActivity
import ru.evranor.strelka.R
import ru.evranor.strelka.databinding.FragmentMainScreenBinding
import ru.evranor.strelka.log.LogManager
import ru.evranor.strelka.model.interfaces.CallBackHandler
import ru.evranor.strelka.model.interfaces.Callback
import ru.evranor.strelka.model.interfaces.IEnableController
import ru.evranor.strelka.model.interfaces.IFragmentRestorer
import ru.evranor.strelka.model.objects.TransportCard
import ru.evranor.strelka.model.objects.TransportCardInfo
import ru.evranor.strelka.model.objects.balanceSignificantlyChanged
import ru.evranor.strelka.model.objects.canBeDeletedNonNull
import ru.evranor.strelka.model.objects.setAsCurrent
import ru.evranor.strelka.model.responses.InAppTopicMessagesMetadataResponse
import ru.evranor.strelka.ui.barcodes.embeddedzxing.BarcodeEmbeddedZXingActivity
import ru.evranor.strelka.ui.fragments.TranspoprtCardOperations.add.AddTransportCardFragment
import ru.evranor.strelka.ui.fragments.bankcards.EditCardFragment
import ru.evranor.strelka.ui.fragments.onboarding.OnboardingFragment
import ru.evranor.strelka.ui.viewmodel.CardListViewModel
import ru.evranor.strelka.ui.widgets.BusinessDialogHelper
import ru.evranor.strelka.ui.widgets.NfcDialogBuilder
import ru.evranor.strelka.ui.widgets.VirtualState
import ru.evranor.strelka.ui.widgets.animation.SwitchCardTransitionManager
import ru.evranor.strelka.ui.widgets.cards.MainScreenCardViewBase
import ru.evranor.strelka.ui.widgets.cards.StartPaymentHelper
import ru.evranor.strelka.ui.widgets.selector.ITCardClicked
import ru.evranor.strelka.ui.widgets.selector.OnCardSelectedListener
import ru.evranor.strelka.ui.widgets.selector.TCardModel
import ru.evranor.strelka.ui.widgets.selector.TransportCardListeners
import ru.evranor.strelka.utils.ConfirmTransportCardHelper
import ru.evranor.strelka.utils.KeyboardUtils
import ru.evranor.strelka.utils.ServiceBrowserPaymentHelper
import ru.evranor.strelka.utils.TransportCardManager
import ru.evranor.strelka.utils.browserprocessors.BrowserProcessorFactory
import ru.evranor.strelka.utils.ktx.setVisible
import ru.evranor.strelka.utils.preferences.PreferenceUtils
import ru.evranor.strelka.workers.RxUtils
import ru.evranor.strelka.workers.SimpleTokenManager
import ru.evranor.strelka.workers.workers.Manager

class MainScreenFragment : NfcReaderFragment() {
    lateinit var binding: FragmentMainScreenBinding

    lateinit var viewModel: CardListViewModel

    var forceExpandAppbar = false

    private var skipAnimationOnCardSelected = false
    internal var dialogHelper = BusinessDialogHelper(this)

    @Inject
    lateinit var transportCardManager: TransportCardManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMainScreenBinding.inflate(inflater, container, false)
        // The view model belongs to the activity, so the card list survives this fragment's view
        // being recreated.
        viewModel = mainActivity.viewModel
        val applicationWrapper = mainActivity.application as ApplicationWrapper
        // Injection happens here, so transportCardManager is not usable before onCreateView.
        applicationWrapper.applicationComponent.inject(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        mainActivity.setupNavigationDrawer()

        binding.swipeRefreshLayout.setColorSchemeResources(
            R.color.refresh_color_0,
            R.color.main_blue_color,
            R.color.refresh_color_0,
            R.color.main_blue_color
        )
        binding.swipeRefreshLayout.isEnabled = true
        binding.swipeRefreshLayout.setOnRefreshListener {
            mainActivity.updateTransportCardInfo(
                object : Callback {
                    override fun onSuccess() {}
                    // A failed refresh posts no new list, so the spinner is stopped here.
                    override fun onFailure() { binding.swipeRefreshLayout.isRefreshing = false }
                },
                true
            )
        }
        // Both stay invisible until the first card list arrives from the view model.
        binding.cardsListLinearLayout.visibility = View.INVISIBLE
        binding.cardSelectorView.visibility = View.INVISIBLE
        // The card selector can switch pull-to-refresh on and off through this controller.
        binding.cardSelectorView.setEnableController(object : IEnableController {
            override fun setEnabled(enabled: Boolean) {
                binding.swipeRefreshLayout.isEnabled = enabled
            }
        })
        val listener = TransportCardListeners(
            menuClicked,
            scanBarCodeClicked,
            addClicked,
            depositRequiredStatusClicked,
            rightConfirmRequiredStatusClicked,
            deleteStatusClicked,
            confirmStatusClicked,
            topUpClicked
        )
        binding.cardSelectorView.initAdapter(listener)
        binding.cardSelectorView.observeCardSelectedEvent(onCardSelectedListener)
        viewModel.cards.observe(viewLifecycleOwner, Observer { data ->
            if (data == null) {
                return@Observer
            }
            Log.d(TAG, "resetting cards list size = " + data.first.size)
            val cards = data.first
            val position = data.second
            binding.cardSelectorView.visibility = View.VISIBLE
            binding.cardSelectorView.setTransportCards(cards, position)
            // A position past the end of the list, including any position on an empty list, hides
            // the card details.
            if (position < cards.size) {
                val model = cards[position]
                updateNfcStatus(model.virtualState)
                viewModel.updateNfcSettingsFor(model)
                binding.cardsListLinearLayout.visibility = View.VISIBLE
            } else {
                binding.cardsListLinearLayout.visibility = View.INVISIBLE
            }
            // A finished list update also ends any pull-to-refresh in progress.
            binding.swipeRefreshLayout.isRefreshing = false
        })
        viewModel.showSetupAppCard
            .observe(viewLifecycleOwner, Observer { show ->
                binding.setupAppForNfcCardView.setVisible(show)
            })
        viewModel.showTurnOnNfcCard
            .observe(viewLifecycleOwner, Observer { show ->
                binding.turnOnNfcCardView.setVisible(show)
            })
    }

    private fun setupToolbar() {
        supportActionBar?.hide()

        val toolbar = mainActivity.findViewById<Toolbar>(R.id.toolbar2)
        if (toolbar != null) {
            val currentTransportCard =
                currentTransportCard
            val title: CharSequence = currentTransportCard?.cardAlias
                ?: getString(R.string.application_name)
            toolbar.title = title
            mainActivity.setSupportActionBar(toolbar)
        }
    }

    override fun restoreDefaultActionBar() {}

    private fun updateNfcStatus(state: VirtualState) {
        val virtual = state.isVirtual()
        binding.defaultVirtualCardLayout.setVisible(virtual)
        if (virtual) {
            binding.defaultVirtualCardTextView.text = getString(state.virtualCardStatusTxt())
            binding.defaultVirtualCardNfcStatus.setImageDrawable(ContextCompat.getDrawable(activity!!, state.virtualCardStatusIcon()))
        }
    }

    override fun onPause() {
        super.onPause()
        binding.defaultVirtualCardNfcStatus.clearAnimation()
    }
    override fun getNavDrawerCountView(): View =
        mainActivity.findViewById(R.id.nav_drawer_count_2)

    private fun animateUpdateCards(onMiddle: () -> Unit = {}) {
        // The transition calls this lambda. Here it always refreshes the cards and answers true,
        // while animateHideCards answers false without touching them.
        onChangeCardAnimation {
            onMiddle()
            updateCards()
            true
        }
    }

    fun updateCards() {
        val card =
            currentTransportCard
        Log.d(TAG, "updating elements for card = " + card?.cardNum)
        val tCard =
            currentTransportCard ?: return
        binding.cardsListLinearLayout?.let {
            for (i in 0 until it.childCount) {
                (it.getChildAt(i) as? MainScreenCardViewBase)?.setup(tCard)
            }
        }
    }

    private fun animateHideCards() {
        onChangeCardAnimation { false }
    }

    private fun onChangeCardAnimation(onMiddle: () -> Boolean) {
        val rootView = binding.cardsListLinearLayout.parent as ViewGroup
        SwitchCardTransitionManager(rootView, binding.cardsListLinearLayout, onMiddle)
            .beginTransition()
    }

    override fun onStart() {
        super.onStart()
        if (activity != null) {
            mainActivity.lockNavigationDrawer(false)
            mainActivity.isBlockedBackPress = false
            toolBar.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.color_primary))
        }

        hideProgressDialog()
    }

    fun forceExpandAppBar() {
        forceExpandAppbar = true
    }

    fun updateUI() {
        if (!isAdded) {
            return
        }
        Log.d(TAG, "updateUI")
        // Set before the card list is re-posted, so the selection callback fired by the new list
        // updates the cards without the switch animation.
        skipAnimationOnCardSelected = true
        val sortedCards = ApplicationWrapper.userInfoStorage.sortedTransportCards
        var currentIndex = 0
        // If several cards are flagged current, the last one wins. If none is, the first card
        // (index 0) is selected.
        sortedCards.forEachIndexed { index, transportCard ->
            if (transportCard.isCurrent) {
                currentIndex = index
            }
        }
        viewModel.updateCards(sortedCards, currentIndex)
        if (sortedCards.isNotEmpty()) {
            updateCards()
        }
    }

    private fun fullInfo(card: TCardModel): TransportCard? {
        return ApplicationWrapper.userInfoStorage.transportCards?.firstOrNull { it.id == card.id }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        skipAnimationOnCardSelected = true

        supportActionBar.setTitle(currentTransportCard?.cardAlias ?: getString(R.string.application_name))
        KeyboardUtils.closeKeyboard(requireView())
        requireView().setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.color_primary))
        toolBar.setTitleTextColor(ContextCompat.getColor(requireContext(), android.R.color.white))
    }

    override fun onResume() {
        super.onResume()
        // The placeholder is visible during this pass and is hidden by the zero-delay post below.
        // That post runs on the next main-looper message, after the current layout work.
        binding.scrollBugPlaceholder?.apply {
            visibility = View.VISIBLE
        }
        updateUI()
        if (forceExpandAppbar) {
            binding.appbar.setExpanded(true, false)
            forceExpandAppbar = false
        }
        if (PreferenceUtils.shouldShowOnboarding()) {
            // The flag is cleared before the dialog is shown, so the onboarding dialog appears at
            // most once, even if the screen is left before its button is pressed.
            PreferenceUtils.writeShowOnboarding(false)
            showVirtualStrelkaIssuedDlg()
        } else {
            // Each reminder is offered only after the previous one reports success: PIN code
            // first, then composite offers, then SMS prolongation.
            dialogHelper.showSetPinCodeDialogIfNeeded(object : CallBackHandler() {
                override fun onSuccess() {
                    dialogHelper.showCompositeOffersReminderDialogIfNeeded(object : CallBackHandler() {
                        override fun onSuccess() {
                            dialogHelper.showSmsProlongDialogIfNeeded(null)
                        }
                    })
                }
            })
        }

        // The unread counter is requested only when a token is present.
        if (SimpleTokenManager.getToken() != null) {
            getInAppUnreadCount()
        }

        Handler().postDelayed({
            binding.scrollBugPlaceholder?.apply {
                visibility = View.GONE
            }
        }, 0)
    }

    val currentTransportCard: TransportCard?
        get() = ApplicationWrapper.userInfoStorage.currentTransportCard

    private fun getInAppUnreadCount() {
        // If either counter view is missing, neither is updated.
        val top = navDrawerCountView as? TextView ?: return
        val menu = findNavDrawerMenuCounter() ?: return
        RxUtils.comfortableSubscribe(
            Manager.getInstance().referenceServiceWorker.getTopicMessagesUnreadCount(),
            context,
            object :
                RxUtils.DefaultComfortableCallback<InAppTopicMessagesMetadataResponse?>() {
                override fun onResult(data: InAppTopicMessagesMetadataResponse?, err: Throwable?) {
                    if (data != null && data.isOk) {
                        val unread =
                            data.metadata?.messages?.unread ?: 0
                        if (unread > 0) {
                            // Both counters are capped at two digits, so 150 unread shows as "99".
                            // A response that is not OK leaves both counters as they were.
                            val counter = unread.coerceAtMost(99).toString()
                            top.text = counter
                            top.visibility = View.VISIBLE
                            menu.text = counter
                            menu.visibility = View.VISIBLE
                        } else {
                            top.visibility = View.GONE
                            menu.visibility = View.GONE
                        }
                    }
                }
            })
    }

    private fun findNavDrawerMenuCounter(): TextView? {
        val fm = mainActivity.supportFragmentManager
        val drawerFragment = fm.findFragmentById(R.id.navigation_drawer)
        val view = drawerFragment?.view ?: return null
        return view.findViewById(R.id.nav_drawer_menu_count)
    }

    override fun printMessage() {
        val screenName = getString(R.string.screen_main)

        LogManager.log(getString(R.string.log_open_screen, screenName))
    }

    private val menuClicked = object: ITCardClicked {
        override fun onClicked(card: TCardModel) {
            val dialog = MaterialDialog.Builder(
                    activity!!)
                    .title(getString(R.string.select_action))
                    .customView(R.layout.dialog_select_action_for_transport_card, true)
                    .show()
            val transportCard = fullInfo(card) ?: return
            val editTextView = dialog.getView().findViewById<LinearLayout>(R.id.editTextView)
            editTextView.setOnClickListener {
                dialog.dismiss()
                addFragment(EditCardFragment.newInstance(transportCard), true)
            }
            val deleteTextView = dialog.getView().findViewById<LinearLayout>(R.id.deleteTextView)
            // The delete action is shown only for cards that may be deleted, and the make-default
            // action only for cards that are not already default.
            deleteTextView.setVisible(transportCard.canBeDeletedNonNull)
            deleteTextView.setOnClickListener {
                dialog.dismiss()
                transportCardManager.deleteTransportCard(mainActivity, transportCard)
            }
            val defaultTextView = dialog.getView().findViewById<LinearLayout>(R.id.defaultTextView)
            defaultTextView.setVisible(!transportCard.isDefault)
            defaultTextView.setOnClickListener {
                dialog.dismiss()
                mainActivity.setDefaultCardToServer(card.id, object : CallBackHandler() {
                    override fun onSuccess() {
                        // Local flags change only after the server accepts the new default. The
                        // previous current and default cards are cleared before this card takes
                        // both roles.
                        ApplicationWrapper.userInfoStorage.currentTransportCard?.currentCard = false
                        ApplicationWrapper.userInfoStorage.defaultTransportCard?.isDefault = false
                        transportCard.currentCard = true
                        transportCard.isDefault = true
                        // The callback can arrive after the fragment has left its activity. The UI
                        // is refreshed only while it is still attached.
                        if (activity != null) {
                            updateUI()
                            mainActivity.updateWidget()
                        }
                    }
                })
            }
        }
    }

    private val scanBarCodeClicked = {
        val i = Intent(context, BarcodeEmbeddedZXingActivity::class.java)
        mainActivity.startActivityForResult(i, MainActivity.RC_BARCODE_CAPTURE)
    }

    private val addClicked = {
        addFragment(AddTransportCardFragment(), true)
    }

    private val depositRequiredStatusClicked = object : ITCardClicked {
        override fun onClicked(card: TCardModel) {
            context?.let {
                BrowserProcessorFactory.instance.getBrowserProcessor(it).openBrowser(
                        getString(R.string.deposit_required_know_more_link))
            }
        }
    }

    private val rightConfirmRequiredStatusClicked = object : ITCardClicked {
        override fun onClicked(card: TCardModel) {
            context?.let {
                BrowserProcessorFactory.instance.getBrowserProcessor(it).openBrowser(
                        getString(R.string.right_confirm_required_know_more_link))
            }
        }
    }

    private val deleteStatusClicked = object : ITCardClicked {
        override fun onClicked(card: TCardModel) {
            val transportCard = fullInfo(card) ?: return
            transportCardManager.deleteTransportCard(mainActivity, transportCard)
        }
    }

    private val confirmStatusClicked = object : ITCardClicked {
        override fun onClicked(card: TCardModel) {
            val context = context ?: return
            val transportCard = fullInfo(card) ?: return
            // The progress dialog is hidden on both the found and the error path.
            mainActivity.showProgressDialog()
            ConfirmTransportCardHelper.getConfirmationFragment(context, transportCard,
                    object : ConfirmTransportCardHelper.IOnSuitableConfirmationFragmentFoundListener {
                        override fun onSuitableConfirmationFragmentFound(fragment: BaseFragment) {
                            mainActivity.hideProgressDialog()
                            // requireArguments throws if the returned fragment has no arguments
                            // bundle. Fragments supplied here must be created with one.
                            fragment.requireArguments().putBoolean("CREATE_TRANSPORT_CARD_MODE", false)
                            mainActivity.addFragment(fragment, true)
                        }

                        override fun onError(errorMessage: String?) {
                            mainActivity.hideProgressDialog()
                            mainActivity.showErrorDialog(errorMessage)
                        }
                    })
        }
    }

    private val topUpClicked = object : ITCardClicked {
        override fun onClicked(card: TCardModel) {
            StartPaymentHelper.startPaymentProcess(mainActivity)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.main, menu)
        val nfcInfo = menu.findItem(R.id.action_nfc_info)
        // The NFC info icon is shown only when NFC is enabled and the user has not turned the icon
        // off.
        nfcInfo.isVisible = nfcWorker.isNfcEnabled() && ApplicationWrapper.settingsManager.nfcIconShow
        val actionView = nfcInfo.actionView
        actionView?.setOnClickListener {
            MaterialDialog.Builder(requireContext())
                    .title(R.string.nfc_info_popup_title)
                    .customView(R.layout.dialog_nfc_info, true)
                    .positiveText(R.string.nfc_info_popup_dialog_close_button)
                    .onPositive { dialog, _ ->
                        val customView = dialog.customView
                        if (customView != null) {
                            val doNotShowCheckBox = customView.findViewById<CheckBox>(R.id.doNotShowCheckBox)
                            if (doNotShowCheckBox != null) {
                                // The opt-out is saved only when the close button is pressed with
                                // the box ticked. The item is hidden at once as well as for later
                                // menus.
                                if (doNotShowCheckBox.isChecked) {
                                    ApplicationWrapper.settingsManager.nfcIconShow = false
                                    nfcInfo.isVisible = false
                                }
                            }
                        }
                    }
                    .show()
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    private val onCardSelectedListener = object : OnCardSelectedListener {
        override fun onCardSelected(model: TCardModel?) {
            Log.d(TAG, "onCardSelected card = " + model?.cardNum)
            // The selector can report no selection before the first list has been posted. That
            // case is ignored so the cards are not hidden and the title is not cleared on startup.
            if (model == null && viewModel.cards.value == null) {
                Log.d(TAG, "onCardSelected: skipped as data not loaded yet")
                return
            }
            if (model == null) {
                supportActionBar.setTitle("")
                animateHideCards()
                // Cleared so that the next real selection after an empty list animates the cards
                // back in.
                skipAnimationOnCardSelected = false
                updateNfcStatus(VirtualState.NONE)
                binding.turnOnNfcCardView.setVisible(false)
                binding.setupAppForNfcCardView.setVisible(false)
            } else {
                updateNfcStatus(model.virtualState)
                viewModel.updateNfcSettingsFor(model)
                // The old current card is unflagged before the new one is flagged, so at most one
                // stored card stays current.
                ApplicationWrapper.userInfoStorage.currentTransportCard?.currentCard = false
                fullInfo(model)?.currentCard = true
                val sortedTransportCards = ApplicationWrapper.userInfoStorage.sortedTransportCards
                val index = sortedTransportCards.indexOfFirst { it.id == model.id }
                // A model whose id is missing from storage gives -1. The list is then left as it
                // is rather than re-posted at an invalid position.
                if (index >= 0) {
                    viewModel.updateCards(sortedTransportCards, index)
                }
                val card = currentTransportCard
                if (card != null) {
                    supportActionBar.setTitle(card.cardAlias)
                    mainActivity?.getBalanceForCard(card.id, object : Callback {
                        override fun onSuccess() {
                            binding.balanceInfoCardView?.setup(card)
                            // The list is re-posted only for this device's own virtual card whose
                            // balance changed significantly. Other balance updates refresh just
                            // the balance view.
                            if (model.isVirtual && model.virtualCardOfDevice && card.balanceSignificantlyChanged) {
                                val cards = ApplicationWrapper.userInfoStorage.sortedTransportCards
                                val cardIndex = cards.indexOfFirst { it.id == model.id }
                                if (cardIndex >= 0) {
                                    viewModel.updateCards(cards, cardIndex)
                                }
                            }
                        }

                        override fun onFailure() {
                            // On failure the balance view is still set up from the card as stored,
                            // so it shows the last known balance.
                            binding.balanceInfoCardView?.setup(card)
                            Log.d(TAG, "Failed to update balance for card = "
                                    + card.id + " with name = " + card.cardAlias)
                        }
                    })
                }
                if (skipAnimationOnCardSelected) {
                    updateCards()
                } else {
                    // The flag is set from the middle of the transition, so selections made while
                    // the animation runs skip animating again.
                    animateUpdateCards {
                        skipAnimationOnCardSelected = true
                    }
                }
            }
        }
    }

    private fun showVirtualStrelkaIssuedDlg() {
        MaterialDialog.Builder(requireContext())
                .title(R.string.dlg_virtual_issued_title)
                .content(R.string.dlg_virtual_issued_msg)
                .positiveText(R.string.dlg_virtual_issued_ok_btn_title)
                .onPositive{ dialog, which ->
                    val cardNumber = ApplicationWrapper.textFormatter.formatCardNumber(
                        ApplicationWrapper.userInfoStorage.transportCards?.firstOrNull {
                            it.virtualCardOfDevice == true
                        }?.cardNum ?: "***********")
                    addFragment(OnboardingFragment.getInstance(cardNumber), true)
                }
                .show()
                .setCancelable(false)
    }

    override fun onCardNumberReceived(cardNumber: String) {
        // An unknown number gives a null card and index -1, and leads to the new-card dialog
        // instead of scrolling.
        val (card, index) = findCardWithIndex(cardNumber)
        if (card != null) {
            makeCurrentAndScrollTo(card, index)
        } else {
            showNewCardFoundDialog(cardNumber)
        }
    }

    private fun makeCurrentAndScrollTo(card: TransportCard, index: Int) {
        card.setAsCurrent()
        scrollToCardByIndex(index)
    }

    private fun findCardWithIndex(cardNumber: String): Pair<TransportCard?, Int> {
        val cards = ApplicationWrapper.userInfoStorage.sortedTransportCards
        val index = cards.indexOfFirst { it.cardNum == cardNumber }
        val card = if (index >= 0) cards[index] else null
        return card to index
    }

    fun showNewCardFoundDialog(cardNumber: String) {
        NfcDialogBuilder(context, fragmentManager).buildNewCardFoundDialog(cardNumber)
    }

    fun scrollToCardByIndex(index: Int) {
        // Posted so that scrolling happens after the current pass, once the selector holds the
        // updated list.
        Handler().post {
            binding.cardSelectorView?.setCurrentItem(index, true)
        }
    }

    val cardSelector: View
        get() = binding.cardSelectorView

    companion object {
        @JvmStatic
        val restorer: IFragmentRestorer
            get() = object : IFragmentRestorer {
                // The same completion dialog is shown once the deposit's payment is paid.
                override fun restore(activity: MainActivity, data: Uri) =
                    ServiceBrowserPaymentHelper.whenPaid(activity, data) { restorePaid(activity) }

                fun restorePaid(activity: MainActivity) {
                    MaterialDialog.Builder(activity)
                            .title(R.string.operation_details_dialog_title)
                            .content(R.string.make_deposit_completed_toast)
                            .positiveText(R.string.ok)
                            .show()
                }
            }

        private const val TAG = "MainScreen"

        fun getBaseTariff(tCard: TransportCardInfo): Int {
            // When the card carries no baseRate, defaultBaseTariff is used, so a card with a null
            // rate and a discountSum of 100 yields 2800 - 100 = 2700.
            return tCard.baseRate ?: defaultBaseTariff
        }

        private const val defaultBaseTariff = 2800

        @JvmStatic
        fun getTransportCardTariffAsInt(tCard: TransportCardInfo, showDiscount: Boolean): Int {
            val baseRate =
                if (showDiscount) 0 else getBaseTariff(tCard)
            val discountSum = tCard.discountSum
            // Rounds the discount to the nearest whole number, halves going up, before
            // subtracting. With baseRate 3000 and discountSum 450.5 the result is 3000 - 451 =
            // 2549. With showDiscount set the base is 0, so the same discount gives -451.
            return baseRate - Math.round(discountSum!!)
        }
    }
}
