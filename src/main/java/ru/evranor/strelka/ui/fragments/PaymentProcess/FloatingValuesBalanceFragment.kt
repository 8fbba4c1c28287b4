/*
 * Lets the user key in an amount to add to a balance on an on-screen numeric grid, then hands the
 * amount on once it is within limits. Limits, the current balance, the starting value and display
 * texts come from the arguments bundle, read in onCreate before the view exists. The typed amount
 * is kept as text in whole units (for example "12.5"), while limits and the value passed to the
 * listener are integers in hundredths. setFloatEnabled and setOnAmountSelectedListener must be
 * called before onViewCreated to take effect on the keyboard. By default a valid amount opens
 * ResultBalanceFragment.
 */
package ru.evranor.strelka.ui.fragments.PaymentProcess

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kotlin.math.roundToInt
import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.R
import ru.evranor.strelka.databinding.FragmentFloatingValueBalanceBinding
import ru.evranor.strelka.log.LogManager
import ru.evranor.strelka.model.interfaces.IOnAmountSelectedListener
import ru.evranor.strelka.ui.adapters.KeyboardAdapter
import ru.evranor.strelka.ui.fragments.BaseFragment

class FloatingValuesBalanceFragment : BaseFragment() {
    private var minValue = 0
    private var maxValue = 0
    /**
     * Largest amount that may still be added, in hundredths: maxValue minus currentBalance, e.g.
     * 150000 - 120000 = 30000.
     */
    private var maxAddValue = 0
    private var currentBalance = 0

    /**
     * Typed amount in whole units with at most two decimals. As a field it outlives a recreated
     * view, and onViewCreated seeds it only while it is empty.
     */
    private val sum = StringBuilder()
    private var onAmountSelectedListener =
        IOnAmountSelectedListener { amount -> mainActivity.addFragment(ResultBalanceFragment.newInstance(currentBalance, amount), true) }
    private var isFloatEnabled = false
    private var initValue = 0
    private var titleTextValue: String? = null
    private var infoTextValue: String? = null
    private var infoSubTextValue: String? = null
    private var showRouble: Boolean = true

    private fun parseArguments() {
        if (arguments != null) {
            currentBalance = requireArguments().getInt(CURRENT_VALUE_KEY)
            maxValue = requireArguments().getInt(MAX_BALANCE_KEY)
            minValue = requireArguments().getInt(MIN_PAYMENT_KEY)
            initValue = requireArguments().getInt(INIT_VALUE_KEY)
            titleTextValue = requireArguments().getString(TITLE_TEXT_KEY)
            infoTextValue = requireArguments().getString(INFO_TEXT_KEY)
            infoSubTextValue = requireArguments().getString(INFO_SUB_TEXT_KEY)
            if (requireArguments().containsKey(SHOW_ROUBLE_KEY)) showRouble =
                requireArguments().getBoolean(SHOW_ROUBLE_KEY)
        }

        // Computed even with no arguments, in which case every limit stays 0.
        maxAddValue = maxValue - currentBalance
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        parseArguments()
    }

    override fun onStart() {
        super.onStart()
        val title = titleTextValue ?: getString(R.string.replenishment)
        supportActionBar!!.title = title
    }

    private lateinit var binding: FragmentFloatingValueBalanceBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFloatingValueBalanceBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * Read only in onViewCreated, so the keyboard layout and the decimal point depend on the value
     * set before that point.
     */
    fun setFloatEnabled(floatEnabled: Boolean) {
        isFloatEnabled = floatEnabled
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (infoSubTextValue == null) {
            val maxString = makeString(maxValue)
            binding.maxValueTextView.text = getString(R.string.balance_max, maxString)
        } else
            binding.maxValueTextView.text = infoSubTextValue

        // Integer division drops the fractional part of the start value: initValue 1550 seeds
        // "15", not "15.5".
        if (TextUtils.isEmpty(sum)) sum.append("" + (initValue / 100))
        var sumString = sum.toString()
        updateValue(sumString)
        val values = activity?.resources?.getStringArray(R.array.balance_floating_values)

        val keyboardAdapter = KeyboardAdapter(activity, values)
        // Fixed grid slots: 11 is backspace and 9 is the OK key. These must match the order of
        // balance_floating_values.
        keyboardAdapter.backspacePosition = 11
        keyboardAdapter.okPosition = 9
        if (isFloatEnabled) {
            // With decimals enabled, slot 10 shows both 0 and the point. A tap adds its regular
            // value, and a long press adds "." (see below).
            keyboardAdapter.setCustomItemViewValues(10, "   0  .")
        }

        binding.grid.adapter = keyboardAdapter
        binding.grid.setOnItemClickListener { adapterView, _, i, _ ->
            val adapter = adapterView.adapter as KeyboardAdapter

            if (adapter.isRegularItem(i)) {
                addToSum(adapter.getItem(i), sum)
                sumString = sum.toString()
                updateValue(sumString)
            } else if (adapter.isBackspaceItem(i)) {
                if (removeFromSum(sum)) {
                    sumString = sum.toString()
                    updateValue(sumString)
                }
            } else if (adapter.isAddItem(i)) {
                sumString = sum.toString()
                // The text is always parseable here, because addToSum and removeFromSum never
                // leave the buffer empty or with a second point.
                val floatValue = sumString.toFloat()
                if (validate(floatValue) == 0) {
                    onAmountSelectedListener.onAmountSelected(makeInt(floatValue))
                } else {
                    // Any non-zero result, too low or too high, shows the same interval message
                    // from minValue to maxAddValue.
                    showErrorDialog(getString(R.string.balance_interval, makeString(minValue), makeString(maxAddValue)))
                }
            }
        }

        if (isFloatEnabled) {
            binding.grid.setOnItemLongClickListener { _, _, i, _ ->
                if (i == 10) {
                    addToSum(".", sum)
                    sumString = sum.toString()
                    updateValue(sumString)
                }
                true
            }
        }

        if (infoTextValue == null) {
            val minVal = makeString(minValue)
            val maxVal = makeString(maxValue - currentBalance)
            binding.infoTextView.text = getString(R.string.amount_limits, minVal, maxVal)
        } else {
            binding.infoTextView.text = infoTextValue
            // An empty string hides the line, while a missing text falls back to the default
            // limits message.
            if (infoTextValue == "") binding.infoTextView.visibility = View.GONE
        }
    }

    /**
     * @param sum - значение суммы
     * @return 0 - если сумма в пределе, -1 если меньше предела, 1 если больше предела
     */
    private fun validate(sum: Float): Int {
        // Compares in hundredths after rounding. With min 100 and maxAddValue 30000, 0.5 gives 50
        // → -1, and 300.01 gives 30001 → 1.
        val amount = makeInt(sum)
        return if (amount <= maxAddValue && minValue <= amount) {
            0
        } else if (amount < minValue) {
            -1
        } else 1
    }

    private fun removeFromSum(sum: StringBuilder): Boolean {
        // A single character becomes "0" rather than empty, so the text stays parseable. False is
        // returned only for an empty buffer, and then the display is left as it is.
        if (sum.length == 1) {
            sum.replace(0, 1, "0")
            return true
        } else if (sum.length > 1) {
            sum.delete(sum.length - 1, sum.length)
            return true
        }

        return false
    }

    private fun addToSum(num: String, sum: StringBuilder) {
        // A leading "0" is replaced by a digit ("0" + "5" → "5"), while "0" + "." appends to give
        // "0.".
        if (sum.toString() == "0" && num != ".") {
            sum.replace(0, 1, num)
        } else {
            if (sum.indexOf(".") > -1) {
                if (num == ".") return

                // Stops a third decimal: for "1.25" the length 4 minus point index 1 is 3, so the
                // digit is dropped.
                if ((sum.length - sum.indexOf(".")) > 2) {
                    return
                }
            }

            sum.append(num)

            val sumString = sum.toString()
            val resultFloat = sumString.toFloat()
            // Overflow is clamped rather than refused. With maxAddValue 30000, "300" + "0" gives
            // 300000 > 30000, so the text becomes "300.0".
            if (makeInt(resultFloat) > maxAddValue) {
                val valueFloat: Float = makeFloat(maxAddValue)
                sum.replace(0, sum.length, valueFloat.toString())
            }
        }
    }

    private fun updateValue(sum: String) {
        val floatValue = sum.toFloat()

        binding.addValueTextView.text =
            ApplicationWrapper.textFormatter.formatAmount((floatValue * 100).roundToInt(), isFloatEnabled, !showRouble)
    }

    override fun printMessage() {
        LogManager.log(getString(R.string.log_open_screen, getString(R.string.screen_floating_balance)))
    }

    private fun makeString(value: Int): String {
        // Formats a whole-hundredths limit with the fractional flag off, unlike updateValue, which
        // passes isFloatEnabled.
        return ApplicationWrapper.textFormatter.formatAmount(value, false, !showRouble).toString()
    }

    private fun makeInt(value: Float): Int {
        // Rounds rather than truncates so float error does not lose a unit: 12.5f → 1250.
        return (value * 100).roundToInt()
    }

    private fun makeFloat(value: Int): Float {
        return value.toFloat() / 100
    }

    fun setOnAmountSelectedListener(onAmountSelectedListener: IOnAmountSelectedListener) {
        this.onAmountSelectedListener = onAmountSelectedListener
    }

    companion object {
        const val MIN_PAYMENT_KEY = "MIN_PAYMENT_KEY"
        const val MAX_BALANCE_KEY = "MAX_BALANCE_KEY"
        const val CURRENT_VALUE_KEY = "CURRENT_VALUE_KEY"
        const val INIT_VALUE_KEY = "INIT_VALUE_KEY"
        const val TITLE_TEXT_KEY = "TITLE_TEXT_KEY"
        const val INFO_TEXT_KEY = "INFO_TEXT_KEY"
        const val INFO_SUB_TEXT_KEY = "INFO_SUB_TEXT_KEY"
        const val SHOW_ROUBLE_KEY = "SHOW_ROUBLE_KEY"

        @JvmOverloads
        fun newInstance(args: Bundle? = null): FloatingValuesBalanceFragment {
            val fragment = FloatingValuesBalanceFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
