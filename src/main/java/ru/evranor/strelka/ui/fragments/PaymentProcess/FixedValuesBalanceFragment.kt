/*
 * Offers preset top-up amounts for the current transport card and enables only those that fit the
 * card type's limits, with a link to a free-amount screen. When the view is created, a progress
 * dialog is shown and checkCardTypes gathers the maximum balance, minimum payment and current
 * balance, loading card types or card info first when they are missing. checkLimits then sets up
 * the amount buttons and hides the dialog, while any load failure shows a toast and pops the back
 * stack. The chosen amount goes to onAmountSelectedListener, which by default opens
 * ResultBalanceFragment and is shared with the free-amount screen.
 */
package ru.evranor.strelka.ui.fragments.PaymentProcess

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.MainActivity
import ru.evranor.strelka.R
import ru.evranor.strelka.databinding.FragmentFixedBalanceBinding
import ru.evranor.strelka.log.LogManager
import ru.evranor.strelka.model.interfaces.Callback
import ru.evranor.strelka.model.interfaces.IOnAmountSelectedListener
import ru.evranor.strelka.ui.fragments.BaseFragment

class FixedValuesBalanceFragment : BaseFragment() {
    private lateinit var binding: FragmentFixedBalanceBinding

    /**
     * The balance and limits are in kopecks and are filled in by checkCardTypes before checkLimits
     * runs.
     */
    private var currentBalance: Int = 0
    private var minPaymentValue = 0
    private var maxBalanceValue = 0

    /**
     * Reads the kopeck amount that checkLimits stored in the tag, not the displayed text, which
     * has already been reformatted by then.
     */
    private val onAmountClickListener = View.OnClickListener {
        val value = it.tag as Int
        onAmountSelectedListener.onAmountSelected(value)
    }

    /**
     * Can be replaced through setOnAmountSelectedListener; the default opens the result screen
     * with the current balance and the chosen amount.
     */
    private var onAmountSelectedListener: IOnAmountSelectedListener =
        IOnAmountSelectedListener { value ->
            addFragment(ResultBalanceFragment.newInstance(currentBalance, value), true)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toolBar?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.color_primary))
    }

    override fun onResume() {
        super.onResume()
        supportActionBar!!.title = getString(R.string.replenishment)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFixedBalanceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog is hidden either at the end of checkLimits or in one of checkCardTypes'
        // failure branches.
        showProgressDialog()
        checkCardTypes()
        setOnClickListeners()
    }

    private fun setOnClickListeners() {
        binding.anotherTextView.setOnClickListener { onAnotherTextViewClick() }
    }

    private fun checkLimits() {
        // Every child of amountContainer must be a TextView whose text is a whole number of
        // roubles, or the cast or toInt throws.
        val childCount = binding.amountContainer.childCount
        for (i in 0 until childCount) {
            val child = binding.amountContainer.getChildAt(i)
            val childTextView = child as TextView
            // Amounts in the layout are in roubles, limits are in kopecks
            val value = childTextView.text.toString().toInt() * 100
            // A button is enabled only if the top-up keeps the balance within the maximum and
            // meets the minimum payment; for example, text "100" gives 10000, and with a maximum
            // of 15000 and a balance of 6000 the headroom is 9000, so the button is disabled.
            childTextView.isEnabled = value <= (maxBalanceValue - currentBalance) &&
                value >= minPaymentValue
            childTextView.setOnClickListener(onAmountClickListener)
            childTextView.tag = value
            // The text is parsed above, before it is replaced here with the formatted rouble
            // string.
            childTextView.text =
                ApplicationWrapper.textFormatter.signStringForRouble(childTextView.text.toString())
        }
        hideProgressDialog()
    }

    private fun onAnotherTextViewClick() {
        val floatingValuesBalanceFragment =
            FloatingValuesBalanceFragment.newInstance(Bundle().apply {
                // The free-amount screen gets the same balance and limits under these keys.
                putInt("CURRENT_VALUE_KEY", currentBalance)
                putInt("MAX_BALANCE_KEY", maxBalanceValue)
                putInt("MIN_PAYMENT_KEY", minPaymentValue)
            })
        // Sharing the listener means a listener set on this fragment also handles amounts typed on
        // the free-amount screen.
        floatingValuesBalanceFragment.setOnAmountSelectedListener(onAmountSelectedListener)
        floatingValuesBalanceFragment.setFloatEnabled(true)
        addFragment(floatingValuesBalanceFragment, true)
    }

    override fun printMessage() {
        val msg =
            getString(R.string.log_open_screen, getString(R.string.screen_fixed_balance))
        LogManager.log(msg)
    }

    private fun checkCardTypes() {
        if (ApplicationWrapper.userInfoStorage.strelkaCardTypeInfo != null) {
            maxBalanceValue = ApplicationWrapper.userInfoStorage.strelkaCardTypeInfo!!.cardtypemaxbalance
            minPaymentValue = ApplicationWrapper.userInfoStorage.strelkaCardTypeInfo!!.cardtypepaymin
            // A MIN_PAYMENT_KEY argument overrides the card type's minimum payment.
            arguments?.let {
                if (it.containsKey("MIN_PAYMENT_KEY"))
                    minPaymentValue =
                        it.getInt("MIN_PAYMENT_KEY")
            }

            if (ApplicationWrapper.userInfoStorage.currentTransportCard != null) {
                if (ApplicationWrapper.userInfoStorage.currentTransportCard!!.balance != null) {
                    // A CURRENT_VALUE_KEY argument takes precedence over the card's stored
                    // balance; without arguments or without that key, safeGetBalance is used.
                    currentBalance = arguments?.let {
                        if (it.containsKey("CURRENT_VALUE_KEY"))
                            it.getInt("CURRENT_VALUE_KEY")
                        else {
                            ApplicationWrapper.userInfoStorage.currentTransportCard!!.safeGetBalance()
                        }
                    } ?: ApplicationWrapper.userInfoStorage.currentTransportCard!!.safeGetBalance()

                    checkLimits()
                } else {
                    hideProgressDialog()
                    Toast.makeText(ApplicationWrapper.context, getString(R.string.services_not_loaded), Toast.LENGTH_SHORT)
                        .show()
                    requireFragmentManager().popBackStack()
                }
            } else {
                // If there is no current card yet, card info is loaded and its balance is read
                // before the limits are applied.
                mainActivity.updateTransportCardInfo(object : Callback {
                    override fun onSuccess() {
                        currentBalance =
                            ApplicationWrapper.userInfoStorage.currentTransportCard!!.balance!!.toInt()
                        checkLimits()
                    }

                    override fun onFailure() {
                        hideProgressDialog()
                        Toast.makeText(ApplicationWrapper.context, getString(R.string.services_not_loaded), Toast.LENGTH_SHORT)
                            .show()
                        requireFragmentManager().popBackStack()
                    }
                })
            }
        } else
            (activity as? MainActivity)?.refreshAvailableCardTypes(
                callback = object : Callback {
                    override fun onSuccess() {
                        // After the card types are refreshed, checkCardTypes runs again and now
                        // finds the card type info set.
                        checkCardTypes()
                    }

                    override fun onFailure() {
                        hideProgressDialog()
                        Toast.makeText(ApplicationWrapper.context, ApplicationWrapper.context.getString(R.string.services_not_loaded), Toast.LENGTH_SHORT)
                            .show()
                        requireFragmentManager().popBackStack()
                    }
                }
            )
    }

    /**
     * The listener set here is also passed on to the free-amount screen when that screen is
     * opened.
     */
    fun setOnAmountSelectedListener(listener: IOnAmountSelectedListener) {
        onAmountSelectedListener = listener
    }
}
