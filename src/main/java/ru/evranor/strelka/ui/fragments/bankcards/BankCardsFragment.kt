/*
 * Shows the user's bank payment cards in a swipeable selector and connects each card operation in
 * the view model to the screen: load, add, delete, set default, confirm and last trips. Every
 * operation exposes an OpState LiveData, and the fragment observes its Loading, Idle, Error and
 * Success states to show or hide a progress dialog or refresh spinner. For an Error it shows the
 * error and passes a callback that resets the operation to idle. The view model's current card
 * decides which widgets appear: the unconfirmed-card digit entry, the default-card checkbox or the
 * confirmed trip history.
 */
package ru.evranor.strelka.ui.fragments.bankcards

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider

import com.afollestad.materialdialogs.MaterialDialog

import javax.inject.Inject

import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.MainActivity
import ru.evranor.strelka.R
import ru.evranor.strelka.databinding.FragmentBankCardsBinding
import ru.evranor.strelka.model.interfaces.IFragmentRestorer
import ru.evranor.strelka.model.interfaces.IOnAdd
import ru.evranor.strelka.model.interfaces.IOnClick
import ru.evranor.strelka.model.interfaces.OnPageSelectedHandler
import ru.evranor.strelka.model.objects.Payment
import ru.evranor.strelka.model.objects.PaymentCard
import ru.evranor.strelka.model.objects.TCardTrip
import ru.evranor.strelka.ui.fragments.BaseFragment
import ru.evranor.strelka.ui.fragments.bankcards.operations.OpState
import ru.evranor.strelka.ui.widgets.bankcards.checkUserInput
import ru.evranor.strelka.ui.widgets.cards.IOnConfirmClick
import ru.evranor.strelka.utils.ExternalIntentCallHelper
import ru.evranor.strelka.utils.browserprocessors.BrowserProcessorFactory
import ru.evranor.strelka.utils.ktx.enableCollapse
import ru.evranor.strelka.utils.ktx.getVisible
import ru.evranor.strelka.utils.ktx.onError
import ru.evranor.strelka.utils.ktx.setVisible
import ru.evranor.strelka.utils.ktx.startRefresh
import ru.evranor.strelka.utils.ktx.stopRefresh
import ru.evranor.strelka.utils.ktx.turnOffShadow

/**
 * Every call to addFragment passes true as its second argument.
 */
class BankCardsFragment : BaseFragment(R.layout.fragment_bank_cards) {

    /**
     * Filled by the application component in onAttach. That happens before onViewCreated, where
     * the viewModels delegate first reads it to build the view model.
     */
    @Inject
    protected lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily on first access, so it must not be touched before onAttach has run the
     * injection.
     */
    private val viewModel: BankCardsViewModel by viewModels { viewModelFactory }
    private lateinit var binding: FragmentBankCardsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root is returned unattached because the fragment manager adds it to the container.
        binding = FragmentBankCardsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.applicationContext as ApplicationWrapper).applicationComponent.inject(this)
    }

    /**
     * The selector setup reads any card list that has already loaded before the operation
     * observers are registered. Four setup methods each observe viewModel.current, so one page
     * change updates the title area, both history widgets and the checkbox.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTitle()
        setupNavDrawer()
        setupBankCardsSelector()
        setupUnconfirmedCardHistory()
        setupDefaultCard()
        setupConfirmedCardHistory()
        setupRefreshLayout()

        observeAddCardOperation()
        observeDeleteCardOperation()
        observeSetDefaultOperation()
        observeConfirmCardOperation()
    }

    private fun setupNavDrawer() {
        mainActivity.setupNavigationDrawer()
    }

    private fun setupTitle() {
        val toolbar = mainActivity.findViewById<Toolbar>(R.id.toolbar)
        // The toolbar lookup can return null, so the title is only applied when the activity has
        // that view.
        viewModel.title.observe(viewLifecycleOwner) { t: String -> toolbar?.setTitle(t) }
    }

    /**
     * The card is deleted only after the positive button is pressed; the negative button just
     * closes the dialog.
     */
    private fun confirmCardDeletion(card: PaymentCard) {
        MaterialDialog.Builder(requireActivity())
            .title(R.string.card_remove)
            .content(R.string.are_you_sure)
            .positiveText(R.string.yes_delete)
            .negativeText(R.string.not_remove)
            .onPositive { dialog, which -> deleteCard(card) }
            .show()
    }

    private fun editCard(card: PaymentCard) {
        addFragment(EditCardFragment.newInstance(card), true)
    }

    private fun deleteCard(card: PaymentCard) {
        viewModel.deleteCard.doOperation(card)
    }

    /**
     * Here it is the card whose menu was tapped in the selector. Each action row dismisses the
     * dialog before it opens the edit screen or the delete confirmation.
     */
    private val menuListener = IOnClick<PaymentCard> {
        val dialog = MaterialDialog.Builder(requireActivity())
            .title(getString(R.string.select_action))
            .customView(R.layout.dialog_select_action_for_card, true)
            .show()
        val editText = dialog.view.findViewById<LinearLayout>(R.id.editTextView)
        editText.setOnClickListener { v: View? ->
            dialog.dismiss()
            editCard(it)
        }
        val deleteText = dialog.view.findViewById<LinearLayout>(R.id.deleteTextView)
        deleteText.setOnClickListener { v: View? ->
            dialog.dismiss()
            confirmCardDeletion(it)
        }
    }

    /**
     * The confirm button on a card only moves focus to the unconfirmed history widget, where the
     * user types the card digits.
     */
    private val confirmListener = IOnClick<PaymentCard> { binding.widgetHistoryUnconfirmed.setFocus() }

    /**
     * Gives an empty id when no card is selected, and that id is still passed on to the
     * operations.
     */
    private fun currentCardId() = viewModel.current.value?.id ?: ""

    // Only reacts to user presses, not to programmatic check changes
    private val defaultCardListener =
        CompoundButton.OnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            if (!buttonView.isPressed) {
                return@OnCheckedChangeListener
            }
            // Unchecking by hand does nothing; only checking sends setDefault for the current
            // card.
            if (isChecked) {
                viewModel.setDefault.doOperation(currentCardId())
            }
        }

    private fun setupBankCardsSelector() {
        binding.cardSelectorView.setAddClick(addListener)
        binding.cardSelectorView.setMenuClick(menuListener)
        binding.cardSelectorView.setConfirmClick(confirmListener)

        // The state is read directly so a list that has already loaded reaches the selector during
        // view setup.
        val state = viewModel.updateCards.state.value
        if (state is OpState.Success<*>) {
            // The Success result is cast unchecked to a list of PaymentCard.
            onCardsSuccessfullyLoaded(state.result as List<PaymentCard>)
        }
        viewModel.updateCards.state.observe(viewLifecycleOwner) { opState: OpState<*>? ->
            if (opState is OpState.Loading) {
                onCardsLoading()
            } else if (opState is OpState.Idle) {
                onCardsIdle()
            } else if (opState is OpState.Error) {
                // The callback returns the load operation to Idle and stops the spinner, which the
                // Idle branch would otherwise do.
                onError(opState.error) {
                    viewModel.updateCards.setIdle()
                    (binding.swipeRefreshLayout).stopRefresh()
                }
            } else if (opState is OpState.Success<*>) {
                onCardsSuccessfullyLoaded(opState.result as List<PaymentCard>)
            }
        }

        binding.cardSelectorView.observePageSelectedEvent(object : OnPageSelectedHandler() {
            override fun onPageSelected(position: Int) {
                // Swiping to a page makes that card current, and that value drives every current
                // observer in this fragment.
                viewModel.setCurrent(binding.cardSelectorView.getCurrentCard())
            }
        })
        binding.appbar.turnOffShadow()
        viewModel.current.observe(viewLifecycleOwner) { currentCard: PaymentCard? ->
            val hasCard = currentCard != null
            // The app bar can collapse only while a card is selected.
            binding.collapsing.enableCollapse(hasCard)
        }
    }

    private fun observeAddCardOperation() {
        viewModel.addCard.state.observe(viewLifecycleOwner) { state: OpState<*>? ->
            if (state is OpState.Loading) {
                showLoading()
            } else if (state is OpState.Idle) {
                hideLoading()
            } else if (state is OpState.Error) {
                onError(state.error) {
                    viewModel.addCard.setIdle()
                    hideLoading()
                }
            } else if (state is OpState.Success<*>) {
                // Success carries a Payment whose payurl is opened in onCardAdded.
                onCardAdded(state.result as Payment)
            }
        }
    }

    private fun observeDeleteCardOperation() {
        viewModel.deleteCard.state.observe(viewLifecycleOwner) { state: OpState<*>? ->
            if (state is OpState.Loading) {
                showLoading()
            } else if (state is OpState.Idle) {
                hideLoading()
            } else if (state is OpState.Error) {
                onError(state.error) {
                    viewModel.deleteCard.setIdle()
                    hideLoading()
                }
            } else if (state is OpState.Success<*>) {
                onCardDeleted(state.result as List<PaymentCard>)
            }
        }
    }

    private fun observeSetDefaultOperation() {
        viewModel.setDefault.state.observe(viewLifecycleOwner) { state: OpState<*>? ->
            if (state is OpState.Loading) {
                showLoading()
            } else if (state is OpState.Idle) {
                hideLoading()
            } else if (state is OpState.Error) {
                onError(state.error) {
                    viewModel.setDefault.setIdle()
                    hideLoading()
                    // The user's press has already ticked the box, so a failure unticks it again.
                    binding.widgetDefaultCard.setChecked(false)
                }
            }
            // Successful operation leaves checkbox in checked state and has empty update
            else if (state is OpState.Success<*>) {
                hideLoading()
            }
        }
    }

    private fun observeConfirmCardOperation() {
        viewModel.confirmCard.state.observe(viewLifecycleOwner) { state: OpState<*>? ->
            if (state is OpState.Loading) {
                showLoading()
            } else if (state is OpState.Idle) {
                hideLoading()
            } else if (state is OpState.Error) {
                onError(state.error) {
                    viewModel.confirmCard.setIdle()
                    hideLoading()
                }
            } else if (state is OpState.Success<*>) {
                onCardConfirmed()
            }
        }
    }

    /**
     * Setting current to the same card makes every current observer run again. This recomputes
     * which history widget shows and, for a confirmed card, loads its last trips.
     */
    private fun onCardConfirmed() {
        hideLoading()
        binding.cardSelectorView.notifyCurrentChanged()
        viewModel.setCurrent(viewModel.current.value)
    }

    private fun onCardsLoading() {
        binding.swipeRefreshLayout.startRefresh()
    }

    private fun onCardsIdle() {
        binding.swipeRefreshLayout.stopRefresh()
    }

    /**
     * Resetting addCard to Idle stops the stored Success from reopening the browser when the
     * observer is attached again, because LiveData replays its latest value.
     */
    private fun onCardAdded(payment: Payment) {
        hideLoading()
        viewModel.addCard.setIdle()
        BrowserProcessorFactory.instance
            .getBrowserProcessor(requireActivity())
            .openBrowser(payment.payurl)
    }

    /**
     * Delete succeeds with the remaining cards, which are pushed into updateCards so that its
     * observer gives them to the selector.
     */
    private fun onCardDeleted(newCards: List<PaymentCard>) {
        hideLoading()
        viewModel.updateCards.updateValue(newCards)
    }

    private fun showLoading() {
        showProgressDialog()
    }

    fun hideLoading() {
        hideProgressDialog()
    }

    /**
     * The swipe spinner is stopped here because a completed load does not pass through Idle.
     */
    private fun onCardsSuccessfullyLoaded(cards: List<PaymentCard>) {
        binding.swipeRefreshLayout.stopRefresh()
        binding.cardSelectorView.setCards(cards)
    }

    /**
     * The digits are checked against the current card with checkUserInput. If there is no card or
     * the check fails, the incorrect-number error is shown. Otherwise only the characters at
     * indexes 2 to 7 are sent: for "12345678" the operation gets "345678".
     */
    private val doConfirmListener = object : IOnConfirmClick {
        override fun onConfirm(digits: String) {
            val current = viewModel.current.value
            if (current == null || !current.checkUserInput(digits)) {
                this@BankCardsFragment.onError(
                    "",
                    getString(R.string.error_incorrect_card_number)
                )
            } else {
                viewModel.confirmCard.doOperation(currentCardId(), digits.substring(2, 8))
            }
        }
    }

    /**
     * The digit entry is shown only for a selected card that is not confirmed, and it is given
     * that card's known digits.
     */
    private fun setupUnconfirmedCardHistory() {
        binding.widgetHistoryUnconfirmed.confirmListener = doConfirmListener
        viewModel.current.observe(viewLifecycleOwner) { card: PaymentCard? ->
            binding.widgetHistoryUnconfirmed.setVisible(card != null && !card.isConfirmed)
            if (binding.widgetHistoryUnconfirmed.getVisible() && card != null) {
                binding.widgetHistoryUnconfirmed.setKnownDigits(card)
            }
        }
    }

    /**
     * A card change sets the checkbox in code, not by a press, so defaultCardListener ignores it
     * and setDefault is not called.
     */
    private fun setupDefaultCard() {
        binding.widgetDefaultCard.setOnCheckedChangeListener(defaultCardListener)
        viewModel.current.observe(viewLifecycleOwner) { card: PaymentCard? ->
            binding.widgetDefaultCard.setVisible(card != null)
            binding.widgetDefaultCard.setChecked(card != null && card.isDefault)
        }
    }

    /**
     * Opens the full history of the current card, or does nothing when no card is selected.
     */
    private val historyListener = View.OnClickListener {
        viewModel.current.value?.let {
            addFragment(BankCardHistoryFragment.newInstance(it), true)
        }
    }

    /**
     * The title comes from the selector's add action. The response URL is built from this
     * fragment's class and passed along with the hosting MainActivity.
     */
    private val addListener = object : IOnAdd {
        override fun add(title: String) =
            viewModel.addCard.doOperation(
                requireActivity() as MainActivity,
                ExternalIntentCallHelper.generateResponseUrl(BankCardsFragment::class.java),
                title
            )
    }

    /**
     * The !! throws if no card is selected. Trips can only be clicked in the confirmed history
     * widget, which is shown only for a non-null confirmed card.
     */
    private val onTripClicked = object : IOnClick<TCardTrip> {
        override fun onClick(item: TCardTrip) {
            addFragment(CardTripDetailsFragment.newInstance(item, viewModel.current.value!!), true)
        }
    }

    /**
     * Each time the current card changes and turns out to be confirmed, lastTrips loads again for
     * it. The widget then renders every trip state itself, and the !! assumes that state is never
     * null.
     */
    private fun setupConfirmedCardHistory() {
        binding.widgetHistoryConfirmed.historyListener = historyListener
        binding.widgetHistoryConfirmed.onTripClicked = onTripClicked
        viewModel.current.observe(viewLifecycleOwner) { card: PaymentCard? ->
            binding.widgetHistoryConfirmed.setVisible(card != null && card.isConfirmed)
            if (binding.widgetHistoryConfirmed.getVisible()) {
                viewModel.lastTrips.doOperation(currentCardId())
            }
        }
        viewModel.lastTrips.state.observe(
            viewLifecycleOwner
        ) { opState: OpState<List<TCardTrip>>? -> binding.widgetHistoryConfirmed.setState(opState!!) }
    }

    /**
     * Pulling down reloads the cards, and the updateCards observer starts and stops the spinner.
     */
    private fun setupRefreshLayout() {
        binding.swipeRefreshLayout.isEnabled = true
        binding.swipeRefreshLayout.setColorSchemeResources(
            R.color.refresh_color_0,
            R.color.main_blue_color,
            R.color.refresh_color_0,
            R.color.main_blue_color
        )
        binding.swipeRefreshLayout.setOnRefreshListener { viewModel.updateCards.doOperation() }
    }

    /**
     * The restorer ignores the uri and always adds a new BankCardsFragment to the activity.
     */
    companion object {
        @JvmStatic
        fun getRestorer(): IFragmentRestorer {
            return object : IFragmentRestorer {
                override fun restore(activity: MainActivity, uri: Uri) =
                    activity.addFragment(BankCardsFragment(), true)
            }
        }
    }
}
