/*
 * Shows the trip history of one payment card, which is passed in through the arguments bundle
 * built by newInstance. Each date range emitted by the filter manager updates the filter caption
 * and restarts the history operation for this card. Scrolling to the bottom of the list requests
 * the next page. The operation's state LiveData drives the progress dialog, the error handling,
 * and whether the list or the empty-state text is shown.
 */
package ru.evranor.strelka.ui.fragments.bankcards

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.R
import ru.evranor.strelka.databinding.FragmentBankCardsTripsHistoryBinding
import ru.evranor.strelka.model.interfaces.IOnClick
import ru.evranor.strelka.model.objects.PaymentCard
import ru.evranor.strelka.model.objects.TCardTrip
import ru.evranor.strelka.ui.fragments.BaseFragment
import ru.evranor.strelka.ui.fragments.bankcards.operations.OpState
import ru.evranor.strelka.ui.widgets.cards.TripsAdapter
import ru.evranor.strelka.utils.ktx.dd_mm_yyyy
import ru.evranor.strelka.utils.ktx.onError
import ru.evranor.strelka.utils.ktx.setVisible

/**
 * Фрагмент с историей поездок по карте
 * */
class BankCardHistoryFragment : BaseFragment(R.layout.fragment_bank_cards_trips_history) {

    /**
     * Filled by the application component in onAttach, so it is set before the lazy viewModel
     * delegate first reads it.
     */
    @Inject
    protected lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: BankCardHistoryViewModel by viewModels { viewModelFactory }

    private lateinit var binding: FragmentBankCardsTripsHistoryBinding

    private lateinit var card: PaymentCard

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBankCardsTripsHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.applicationContext as ApplicationWrapper)
            .applicationComponent
            .inject(this)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.last_operations_list, menu)
    }

    /**
     * Returns true only for the filter item, so other items fall through to other handlers.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.operations_filter_menu_item -> {
                // The chosen range comes back through filterManager.filter, which setupFilter
                // observes.
                viewModel.filterManager.showFilterDlg(activity as Context)
                return true
            }
            else -> false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: card must be set before setupFilter, because the filter observer
        // reads card.id as soon as a value is emitted.
        setupCard()
        setupTitle()
        setupFilter()
        setupRecyclerView()
        observeState()
    }

    private fun setupCard() {
        // Throws if the fragment was created without the card argument that newInstance puts in.
        card = requireArguments().getParcelable(CARD)!!
    }

    private fun setupTitle() {
        getMainActivity().findViewById<Toolbar>(R.id.toolbar).title =
            getString(R.string.bank_card_history_screen_title)
    }

    private fun setupFilter() {
        with(viewModel.filterManager) {
            // Observing with viewLifecycleOwner stops updates once the view is destroyed, so
            // binding is never touched after that.
            filter.observe(viewLifecycleOwner) {
                binding.filterText.text = getString(
                    R.string.operation_filter_from_to, it.start.dd_mm_yyyy(),
                    it.end.dd_mm_yyyy()
                )
                binding.filterText.setVisible(it.showFilterInfo)
                // Every filter emission, including the current value delivered on subscription,
                // restarts the history for this card with the new start and end dates.
                viewModel.historyOperation.resetParams(card.id, it.start, it.end)
            }
        }
    }

    private fun setupRecyclerView() {
        with(binding) {
            emptyView.setVisible(false)
            trips.setVisible(true)
            trips.setHasFixedSize(true)
            trips.layoutManager = LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false)
            trips.adapter = TripsAdapter().apply {
                this.onTripClicked = this@BankCardHistoryFragment.onTripClicked
            }

            // Pagination is driven by scroll-state changes rather than by item counts.
            trips.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // With DOWN = 1, this is true when the list cannot scroll any further down. It
                    // fires on each state change at the bottom, so it can fire more than once per
                    // page.
                    if (!trips.canScrollVertically(DOWN)) {
                        Log.d("HST", "scrolled to bottom")
                        viewModel.historyOperation.fetchNextPage()
                    }
                }
            })

        }
    }

    private fun observeState() {
        viewModel.historyOperation.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is OpState.Loading -> showLoading()
                is OpState.Idle -> hideLoading()
                is OpState.Error -> onError(state.error) {
                    viewModel.historyOperation.setIdle()
                    hideLoading()
                }
                is OpState.Success -> onTripsUpdated(state.result)
            }
        }
    }

    private fun showLoading() = showProgressDialog()
    private fun hideLoading() = hideProgressDialog()

    /**
     * An empty result hides the list and shows a message about the chosen dates. A non-empty
     * result hands the items to the adapter.
     */
    private fun onTripsUpdated(items: List<TCardTrip>) {
        hideLoading()
        if (items.isEmpty()) {
            binding.trips.setVisible(false)
            binding.emptyView.setVisible(true)
            binding.emptyView.text = getString(R.string.bank_card_history_no_trips_for_chosen_dates)
        } else {
            binding.trips.setVisible(true)
            binding.emptyView.setVisible(false)
            (binding.trips.adapter as TripsAdapter).updateItems(items)
        }

    }

    /**
     * Opens the trip details screen with both the tapped trip and the current card.
     */
    private val onTripClicked = object : IOnClick<TCardTrip> {
        override fun onClick(item: TCardTrip) {
            addFragment(
                CardTripDetailsFragment.newInstance(item, card), true
            )
        }

    }

    companion object {
        private const val CARD = "card"
        private const val DOWN = 1
        fun newInstance(card: PaymentCard): BankCardHistoryFragment {
            return BankCardHistoryFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(CARD, card)
                }
            }
        }
    }
}
