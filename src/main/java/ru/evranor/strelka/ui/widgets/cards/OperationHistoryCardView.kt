/*
 * Shows the current transport card's recent operations on the main screen. Each constructor
 * inflates the layout, attaches the shared adapter and a vertical linear layout manager, and makes
 * the history button open the full history screen. setup picks a blocked or a normal layout and
 * fills the list from a cache keyed by card number. When the cached data is not actual, it shows a
 * request button that loads the history, caches it and redraws the list. The list's tag holds the
 * card number that started a load, so a result that arrives after the current card changed is
 * dropped.
 */
package ru.evranor.strelka.ui.widgets.cards

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import ru.evranor.strelka.R
import ru.evranor.strelka.databinding.WidgetOperationHistoryCardViewBinding
import ru.evranor.strelka.model.objects.TransportCard
import ru.evranor.strelka.storage.OperationHistoryCacheStorage
import ru.evranor.strelka.ui.adapters.MainScreenOperationsAdapter
import ru.evranor.strelka.ui.fragments.TranspoprtCardOperations.OperationsHistoryFragment
import ru.evranor.strelka.utils.DataManagers.OperationHistorySelector
import ru.evranor.strelka.ApplicationWrapper

class OperationHistoryCardView : MainScreenCardViewBase {
    /**
     * Built on first use with the view's context, then reused for every setup and every load
     * result.
     */
    private val operationHistoryCacheStorage: OperationHistoryCacheStorage by lazy {
        OperationHistoryCacheStorage(context)
    }

    internal fun getOperationHistoryCacheStorage() = operationHistoryCacheStorage

    /**
     * Shared by setup and the load callback; a null operations list means nothing is shown.
     */
    val operationsAdapter = MainScreenOperationsAdapter()
    lateinit var binding: WidgetOperationHistoryCardViewBinding

    constructor(context: Context) : super(context) {
        binding = WidgetOperationHistoryCardViewBinding.inflate(
            LayoutInflater.from(context), this, true
        )
        // Stops the list from taking part in nested scrolling with its parent.
        binding.operationHistoryRecyclerView.isNestedScrollingEnabled = false
        binding.operationHistoryRecyclerView.adapter = operationsAdapter
        binding.operationHistoryRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.operationHistoryButton.setOnClickListener {
            activity.addFragment(OperationsHistoryFragment(), true)
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = WidgetOperationHistoryCardViewBinding.inflate(
            LayoutInflater.from(context), this, true
        )
        binding.operationHistoryRecyclerView.isNestedScrollingEnabled = false
        binding.operationHistoryRecyclerView.adapter = operationsAdapter
        binding.operationHistoryRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.operationHistoryButton.setOnClickListener {
            activity.addFragment(OperationsHistoryFragment(), true)
        }
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        binding = WidgetOperationHistoryCardViewBinding.inflate(
            LayoutInflater.from(context), this, true
        )
        binding.operationHistoryRecyclerView.isNestedScrollingEnabled = false
        binding.operationHistoryRecyclerView.adapter = operationsAdapter
        binding.operationHistoryRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.operationHistoryButton.setOnClickListener {
            activity.addFragment(OperationsHistoryFragment(), true)
        }
    }

    /**
     * Replaces the list and the request area with the "unavailable" text and disables the history
     * button.
     */
    private fun setupDisabledCard() {
        binding.operationHistoryRecyclerView.visibility = View.GONE
        binding.operationHistoryRequestWrapper.visibility = View.GONE
        binding.operationHistoryEmptyPlaceholder.visibility = View.VISIBLE
        binding.operationHistoryEmptyPlaceholder.setText(R.string.main_screen_operation_history_unavailable_placeholder)
        binding.operationHistoryButton.isEnabled = false
    }

    /**
     * Sets the placeholder back to the "empty" text, so a later empty result does not show the
     * blocked card's wording.
     */
    private fun setupDefaultCard() {
        binding.operationHistoryRecyclerView.visibility = View.VISIBLE
        binding.operationHistoryRequestWrapper.visibility = View.VISIBLE
        binding.operationHistoryEmptyPlaceholder.visibility = View.GONE
        binding.operationHistoryEmptyPlaceholder.setText(R.string.main_screen_operation_history_empty_placeholder)
        binding.operationHistoryButton.isEnabled = true
    }

    override fun setup(currentTransportCard: TransportCard) {
        // A load started for an earlier card may have left the spinner showing, and its result can
        // be dropped by the tag check below.
        binding.operationHistoryProgressBar.visibility = View.GONE
        // cardBlocked is nullable, and only true counts as blocked; null and false both get the
        // normal card.
        if (currentTransportCard.cardBlocked == true) {
            setupDisabledCard()
            return
        }

        setupDefaultCard()

        // A null card number throws a NullPointerException here.
        val cardNum = currentTransportCard.cardNum!!
        val cachedOperationHistory = getOperationHistoryCacheStorage()[cardNum]
        // An empty cached list becomes null, so a cached [] leaves the adapter with null
        // operations.
        val operationHistory =
            cachedOperationHistory?.entity.takeIf { it?.isNotEmpty() ?: false }

        operationsAdapter.operations = operationHistory
        operationsAdapter.notifyDataSetChanged()

        // Actual cached data needs no request; with size 0 (null or empty), the placeholder
        // replaces the list.
        if (cachedOperationHistory?.isActual == true) {
            binding.operationHistoryRequestWrapper.visibility = View.GONE

            val size = operationsAdapter.operations?.size ?: 0
            if (size == 0) {
                binding.operationHistoryRecyclerView.visibility = View.GONE
                binding.operationHistoryEmptyPlaceholder.visibility = View.VISIBLE
            }
        } else {
            binding.operationHistoryRequestWrapper.visibility = View.VISIBLE
            // The listener is set again on every setup, so it captures this card's number.
            binding.operationHistoryRequestButton.setOnClickListener {
                binding.operationHistoryRequestWrapper.visibility = View.GONE
                // The card number at request time, compared in the callback with the card that is
                // current when the result arrives.
                binding.operationHistoryRecyclerView.tag = currentTransportCard.cardNum
                binding.operationHistoryProgressBar.visibility = View.VISIBLE
                OperationHistorySelector.getDefault(context)
                    .selectOperationHistory { transportCardOperations ->
                        // Ignore the result if the current card changed while loading
                        if (binding.operationHistoryRecyclerView.tag
                            == ApplicationWrapper.userInfoStorage.currentTransportCard?.cardNum
                        ) {
                            binding.operationHistoryProgressBar.visibility = View.GONE
                            // The result is cached first and then read back, so the adapter shows
                            // what the cache holds for this card number.
                            getOperationHistoryCacheStorage().put(
                                cardNum,
                                transportCardOperations
                            )
                            operationsAdapter.operations =
                                getOperationHistoryCacheStorage()[cardNum]?.entity
                            operationsAdapter.notifyDataSetChanged()
                            // An empty or null result swaps the list for the placeholder; unlike
                            // the cached path, an empty list is not turned into null first.
                            val size = operationsAdapter.operations?.size ?: 0
                            if (size == 0) {
                                binding.operationHistoryRecyclerView.visibility = View.GONE
                                binding.operationHistoryEmptyPlaceholder.visibility = View.VISIBLE
                            }
                        }
                    }
            }
        }
    }
}
