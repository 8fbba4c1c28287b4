/*
 * Shows a transport card's balance on the main screen, with fare and discount rows, and routes
 * taps to top-up, deposit payment and the discount dialog. setup is the entry point. It calls
 * setBalance, which first fills the fare and discount rows. It then either swaps the amount for a
 * no-balance message or writes the amount. When the card carries a previous balance that differs
 * from the current one, a background thread counts from the old value to the new one and posts
 * each value back through a Handler. balanceAnimationId is shared by those threads and the UI so
 * that a newer call stops older counters.
 */
package ru.evranor.strelka.ui.widgets.cards

import android.content.Context
import android.os.Handler
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.R
import ru.evranor.strelka.databinding.WidgetBalanceInfoCardViewBinding
import ru.evranor.strelka.model.objects.TransportCard
import ru.evranor.strelka.model.objects.TransportCardBlockStatusType
import ru.evranor.strelka.model.objects.TransportCardInfo
import ru.evranor.strelka.model.objects.invisibleDiscount
import ru.evranor.strelka.model.requests.ChangeCardServicesRequest
import ru.evranor.strelka.model.requests.PaymentForServiceType
import ru.evranor.strelka.ui.fragments.MainScreenFragment
import ru.evranor.strelka.ui.widgets.DiscountInfoDialogBuilder
import ru.evranor.strelka.utils.DateFormatter
import ru.evranor.strelka.utils.ServiceBrowserPaymentHelper
import ru.evranor.strelka.utils.ServicePaymentHelper

class BalanceInfoCardView : MainScreenCardViewBase {

    /**
     * Inflated in each constructor, so it is set before any other member uses it.
     */
    lateinit var binding: WidgetBalanceInfoCardViewBinding

    // Bumped on every setBalance; an animation only posts while its own id is still the latest.
    @Volatile
    private var balanceAnimationId = 0

    constructor(context: Context) : super(context) {
        binding = WidgetBalanceInfoCardViewBinding.inflate(LayoutInflater.from(context), this, true)
        setOnClickListeners()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = WidgetBalanceInfoCardViewBinding.inflate(LayoutInflater.from(context), this, true)
        setOnClickListeners()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        binding = WidgetBalanceInfoCardViewBinding.inflate(LayoutInflater.from(context), this, true)
        setOnClickListeners()
    }

    /**
     * Called from every constructor; these two buttons don't depend on the card, so they are wired
     * once, unlike the discount button in setup.
     */
    private fun setOnClickListeners() = binding.run {
        addFundsButton.setOnClickListener {
            startPaymentProcess()
        }

        makeDepositButton.setOnClickListener {
            onMakeDepositButtonClick()
        }
    }

    /**
     * Can run again for another card: setBalance resets the views it may have hidden, and the
     * discount listener is replaced with one holding this card. A null cardCategory reaches the
     * dialog as an empty string.
     */
    override fun setup(currentTransportCard: TransportCard) {
        setBalance(currentTransportCard)
        binding.discountDetailsButtonImageView.setOnClickListener {
            DiscountInfoDialogBuilder(
                activity,
                currentTransportCard.transportCardInfo,
                currentTransportCard.cardCategory ?: ""
            )
                .build()
        }
    }

    private fun startPaymentProcess() {
        StartPaymentHelper.startPaymentProcess(activity)
    }

    /**
     * Starts a deposit payment through an anonymous ServiceBrowserPaymentHelper that asks for pay
     * systems under the key "deposit" and names MainScreenFragment as the response class. On
     * success the returned card is marked as no longer needing a deposit before the main fragment
     * is shown; no card-setting changes are sent with the payment.
     */
    private fun onMakeDepositButtonClick() {
        object : ServiceBrowserPaymentHelper(activity) {
            override fun getServiceKeyForAvailablePaysystemsRequest(): String {
                return "deposit"
            }

            override fun getResponseClassName(): Class<*> {
                return MainScreenFragment::class.java
            }
        }
            .setType(PaymentForServiceType.Deposit)
            .doPaymentForService(object : ServicePaymentHelper.IOnServicePaymentSucceedListener {
                override fun onServicePaymentSucceed(tCard: TransportCard) {
                    tCard.isDepositRequired = false
                    activity.showMainFragment()
                }

                override fun getUpdatedSettings(): ChangeCardServicesRequest? {
                    return null
                }
            },
                null,
                false
            )
    }

    /**
     * The id is taken first so that any counter from an earlier call stops at its next check.
     * Visibility and button state are reset because the view is reused and the branches below only
     * hide or disable.
     */
    private fun setBalance(currentCard: TransportCard) = with(binding) {
        val animationId = ++balanceAnimationId
        setCardInfoVisibility(currentCard)
        commonInfoLayout.visibility = VISIBLE
        noBalanceTextView.visibility = GONE

        addFundsButton.isEnabled = true
        addFundsButton.visibility = VISIBLE
        makeDepositButton.visibility = GONE

        val cardBlockStatusType = currentCard.cardBlockStatusType
        // Any of these four conditions replaces the amount with the no-balance text and returns
        // before any animation starts.
        if (currentCard.isBalanceNull
            || cardBlockStatusType == TransportCardBlockStatusType.BlockedByOperator
            || cardBlockStatusType == TransportCardBlockStatusType.TemporarilyBlocked
            || currentCard.isDepositRequired
        ) {
            commonInfoLayout.visibility = GONE
            noBalanceTextView.visibility = VISIBLE

            // MoneyTransferInProgress reaches this point only when the balance is null or a
            // deposit is required, because it is not one of the conditions above; in those cases
            // it also disables top-up.
            when (cardBlockStatusType) {
                TransportCardBlockStatusType.BlockedByOperator,
                TransportCardBlockStatusType.TemporarilyBlocked,
                TransportCardBlockStatusType.MoneyTransferInProgress
                -> addFundsButton.isEnabled = false
                else -> {
                    // Do nothing
                }
            }

            // A required deposit swaps the top-up button for the deposit button, whatever the
            // block status.
            if (currentCard.isDepositRequired) {
                addFundsButton.visibility = GONE
                makeDepositButton.visibility = VISIBLE
            }

            return
        }

        val newBalance = currentCard.safeGetBalance()
        val prevBalance = currentCard.prevBalance

        // With no earlier balance, or no change, the amount is written at once without a count.
        if (prevBalance == null || newBalance == prevBalance) {
            setCreditsNumText(currentCard, newBalance)
            return
        }

        // Shows the old amount first so the count starts from it.
        setCreditsNumText(currentCard, prevBalance)

        // Created on the calling thread, so the posted updates run on that thread's looper;
        // setBalance therefore has to run on a thread with a looper, such as the main thread.
        val handler = Handler()
        // Signed step so the animation moves toward the new balance
        val balanceStep = ((newBalance - prevBalance) / BALANCE_ANIMATION_STEPS_COUNT.toDouble()).toInt()
        object : Thread() {
            override fun run() {
                // Steps 1 to 24 with a 30 ms sleep after each, about 720 ms in all; the loop exits
                // once a newer setBalance has bumped the id.
                for (i in 1 until BALANCE_ANIMATION_STEPS_COUNT) {
                    if (animationId != balanceAnimationId) return
                    setCreditsNumTextInHandler(currentCard, prevBalance + balanceStep * i, handler, animationId)
                    sleepSecure(BALANCE_ANIMATION_STEP_DELAY)
                }

                // After a full count, the exact new balance is posted last so that the truncated
                // step never leaves a wrong amount.
                setCreditsNumTextInHandler(currentCard, newBalance, handler, animationId)
            }
        }.start()
    }

    /**
     * The id is checked again on the UI side because a value may already be queued when a newer
     * setBalance starts; without this check, a stale count could overwrite the new amount.
     */
    private fun setCreditsNumTextInHandler(currentCard: TransportCard, value: Int, handler: Handler, animationId: Int) {
        handler.post {
            if (animationId == balanceAnimationId) {
                setCreditsNumText(currentCard, value)
            }
        }
    }

    /**
     * The amount turns red only for the LowBalance status and uses dark text otherwise; keepWhite
     * skips the recoloring and keeps the current color.
     */
    private fun setCreditsNumText(currentCard: TransportCard, balance: Int, keepWhite: Boolean = false) {
        binding.creditsNumTextView.text = ApplicationWrapper.textFormatter.formatAmount(balance, true, true)

        if (keepWhite) {
            return
        }

        binding.creditsNumTextView.setTextColor(
            ContextCompat.getColor(activity,
                if (currentCard.cardBlockStatusType == TransportCardBlockStatusType.LowBalance) R.color.red_card_balance
                else R.color.text_dark
            )
        )
    }

    /**
     * Fills the fare and discount rows. It changes nothing when the balance is null, a deposit is
     * required or the card is blocked, so those rows keep their earlier content. Discount data
     * comes from the stored current card, not from tCard, and the !! throws if no current card is
     * stored.
     */
    private fun setCardInfoVisibility(tCard: TransportCard) = with(binding) {
        if (tCard.balance == null || tCard.isDepositRequired) return
        if (tCard.cardBlocked != null && tCard.cardBlocked == true) return

        currentTripCostTextView.text = getBalance(tCard)

        val currentTransportCard = ApplicationWrapper.userInfoStorage.currentTransportCard!!
        val transportCardInfo: TransportCardInfo = currentTransportCard.transportCardInfo

        // INVISIBLE rather than GONE, so the row keeps its space when the discount is hidden.
        discountPeriodTextView.visibility =
            if (tCard.invisibleDiscount()) INVISIBLE else VISIBLE
        if (transportCardInfo.discountEnd == null) {
            discountPeriodTextView.setText(R.string.discount_info_period_default_main)
        } else {
            discountPeriodTextView.text = String.format(
                activity.getString(R.string.discount_info_period_main),
                DateFormatter.formatDiscountPeriod(transportCardInfo.discountEnd)
            )
        }

        val discountNextCount: Int? = transportCardInfo.discountNextCount
        // A null or zero count is shown as the maximal-discount text; otherwise a plural string
        // carries the count, e.g. 3 trips to the next level.
        discountNextLevelTextView.text = if (discountNextCount == null || discountNextCount == 0)
            activity.getString((R.string.balance_info_card_discount_maximal))
        else {
            resources.getQuantityString(
                R.plurals.balance_info_card_trips_until_next_level,
                discountNextCount,
                discountNextCount
            )
        }
    }

    /**
     * Builds the fare row: the fare label at 70% text size, followed by the card's tariff
     * formatted with both formatter flags off.
     */
    private fun getBalance(tCard: TransportCard): Spannable {
        val tariffString: Spannable = ApplicationWrapper.textFormatter.formatAmount(
            MainScreenFragment.getTransportCardTariffAsInt(tCard, false),
            false,
            false
        )

        val discountText = context.getString(R.string.fare_label)
        val text = SpannableStringBuilder()
        text.append(discountText).append(tariffString)
        text.setSpan(RelativeSizeSpan(0.7f), 0, discountText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return text
    }

    /**
     * An interrupt is only logged; the sleep ends early and the counting loop goes on to its next
     * step.
     */
    internal fun sleepSecure(millis: Long) {
        try {
            Thread.sleep(millis)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }

    /**
     * 25 steps of 30 ms set the pace of the balance count.
     */
    companion object {
        private const val BALANCE_ANIMATION_STEPS_COUNT = 25
        private const val BALANCE_ANIMATION_STEP_DELAY: Long = 30
    }
}
