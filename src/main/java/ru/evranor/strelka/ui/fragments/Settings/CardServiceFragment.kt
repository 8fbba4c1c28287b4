/*
 * Builds the card-services settings screen for the current transport card. It shows an on, off or
 * pending status for each card feature and opens a separate screen for each feature. onViewCreated
 * logs the screen opening and attaches the click listeners. Each onResume sets the toolbar and
 * calls updateSettings, which reads the current card from ApplicationWrapper.userInfoStorage again
 * and updates labels, colours, captions, visibility and dimming. While the card's block status is
 * MoneyTransferInProgress, two flags are set. Once set, the click handlers for the operation and
 * notification screens do nothing; nothing in this class sets the flags back to false.
 */
package ru.evranor.strelka.ui.fragments.Settings

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import java.util.Locale

import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.R
import ru.evranor.strelka.databinding.FragmentCardServiceBinding
import ru.evranor.strelka.log.LogManager
import ru.evranor.strelka.model.enums.TransportCardFeatureStatus
import ru.evranor.strelka.model.objects.TransportCardBlockStatusType
import ru.evranor.strelka.model.objects.TransportCardDailyReportFeatureSettings
import ru.evranor.strelka.model.objects.TransportCardLowBalanceFeatureSettings
import ru.evranor.strelka.model.objects.TransportCardOnlineNotificationFeatureSettings
import ru.evranor.strelka.ui.fragments.BaseFragment
import ru.evranor.strelka.ui.fragments.Settings.money.DepositReturnSettingsFragment
import ru.evranor.strelka.ui.fragments.Settings.money.MoneyRefundSettingsFragment
import ru.evranor.strelka.ui.fragments.Settings.money.MoneyTransferSettingsFragment
import ru.evranor.strelka.utils.viewBinding

class CardServiceFragment : BaseFragment(R.layout.fragment_card_service) {

    private val binding: FragmentCardServiceBinding by viewBinding(FragmentCardServiceBinding::bind)

    /**
     * Both flags start false, so every gated screen can open. They are set to true only by the two
     * disable functions and are read by the addIf helpers.
     */
    private var disableOperationManagement: Boolean = false
    private var disableNotificationManagement: Boolean = false

    /**
     * Gives the last three characters of the current card number, for example "1234567890" gives
     * "890". Gives an empty string when there is no current card.
     */
    private val currentCardName: String
        get() {
            val cardNum = ApplicationWrapper.userInfoStorage.currentTransportCard?.cardNum
            if (cardNum != null) {
                return cardNum.substring(cardNum.length - 3)
            }
            return ""
        }

    /**
     * The Boolean version has only two states. true shows the on text in green, and false shows
     * the off text in the lighter text colour.
     */
    private fun setSettingStatus(statusView: TextView, status: Boolean) {
        statusView.setText(if (status) R.string.card_services_on else R.string.card_services_off)
        val color = if (status) R.color.btn_green_bg_normal else R.color.text_lighter
        statusView.setTextColor(resources.getColor(color))
    }

    /**
     * Uses the shared card_services strings for all four feature states. Callers that need
     * feature-specific wording call the full overload.
     */
    private fun setSettingStatus(statusView: TextView, status: TransportCardFeatureStatus?) = setSettingStatus(
        statusView, status,
        R.string.card_services_on, R.string.card_services_off,
        R.string.card_services_pending_active, R.string.card_services_pending_disabled,
    )

    /**
     * Maps a feature status to a text and a colour. A null status, like any status not listed,
     * falls into the off branch. Both pending states use the pressed-button colour and differ only
     * in their text.
     */
    private fun setSettingStatus(
        statusView: TextView,
        status: TransportCardFeatureStatus?,
        stringOn: Int,
        stringOff: Int,
        stringPendingActive: Int,
        stringPendingDisabled: Int,
    ) {
        val color: Int
        val stringResource: Int

        when (status) {
            TransportCardFeatureStatus.Active -> {
                stringResource = stringOn
                color = R.color.btn_green_bg_normal
            }
            TransportCardFeatureStatus.PendingActive -> {
                stringResource = stringPendingActive
                color = R.color.btn_bg_pressed
            }
            TransportCardFeatureStatus.PendingDisabled -> {
                stringResource = stringPendingDisabled
                color = R.color.btn_bg_pressed
            }
            else -> {
                stringResource = stringOff
                color = R.color.text_lighter
            }
        }

        statusView.setText(stringResource)
        statusView.setTextColor(resources.getColor(color))
    }

    /**
     * Dims a single item to 40% opacity and sets its enabled flag to false.
     */
    private fun setSettingsDisabled(settingLayout: LinearLayout) {
        settingLayout.alpha = 0.4f
        settingLayout.isEnabled = false
    }

    /**
     * Dims the whole operation group to the same 40% opacity but does not disable its views.
     * Clicks are blocked only through the flag, which addIfOperationManagementEnabled checks.
     */
    private fun disableOperationFeaturesManagement() {
        binding.operationFeatureLayout.alpha = 0.4f
        disableOperationManagement = true
    }

    /**
     * Works like the operation variant, but for the notification group and its flag.
     */
    private fun disableNotificationFeaturesManagement() {
        binding.notificationFeaturesLayout.alpha = 0.4f
        disableNotificationManagement = true
    }

    /**
     * Listeners are attached once for each view. Statuses are filled in later, in onResume, so
     * they show fresh data every time the screen comes back.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val logString = getString(R.string.log_open_screen, getString(R.string.settings_card_services))
        LogManager.log(logString)

        bindButtons()
    }

    /**
     * Fills every status label and subtitle from the current card. Items whose feature object is
     * absent are hidden, except temporary block, which is shown as off.
     */
    private fun updateSettings() {
        val currentTransportCard = ApplicationWrapper.userInfoStorage.currentTransportCard

        // Runs before the features check, so both groups are blocked during a money transfer even
        // when the card has no features.
        if (currentTransportCard?.cardBlockStatusType == TransportCardBlockStatusType.MoneyTransferInProgress) {
            disableNotificationFeaturesManagement()
            disableOperationFeaturesManagement()
        }

        // With no current card or no features the function stops here. The labels then keep their
        // layout defaults, apart from any dimming done above.
        val features = currentTransportCard?.features ?: return

        // SMS is shown as on only when the SMS feature is enabled and the SMS subscription status
        // is true. For example, SMS enabled with an unpaid subscription shows off. When SMS is
        // enabled, the non-null assertions require services and smsNotifications to be present.
        setSettingStatus(
            binding.smsNotificationSettingsStatus,
            if (features.isSmsEnabled) ApplicationWrapper.userInfoStorage.currentTransportCard!!.services?.smsNotifications!!.subscription.status else false
        )
        setSettingStatus(binding.pushNotificationSettingsStatus, features.isPushEnabled)
        setSettingStatus(binding.emailNotificationSettingsStatus, features.isEmailEnabled)
        // Identification
        val identification = features.identification
        if (identification == null) {
            binding.identificationButton.visibility = View.GONE
        } else {
            // The comparison with false means a null isAvailable still leaves the button enabled.
            if (identification.isAvailable == false) {
                setSettingsDisabled(binding.identificationButton)
            }
            // A feature that is present must have its settings, because the non-null assertion
            // throws otherwise. The same holds for the other features below.
            val status = identification.settings!!.featureStatus
            setSettingStatus(
                binding.identificationStatus,
                status,
                R.string.settings_identification_status_on,
                R.string.settings_identification_status_off,
                R.string.card_services_pending_active,
                R.string.card_services_pending_disabled,
            )
        }
        //Money transfer
        val moneyTransfer = features.moneyTransfer
        // Money transfer has no availability check, only a status. Its pending wording is reused
        // for refund and deposit return.
        if (moneyTransfer == null) {
            binding.moneyTransferLayout.visibility = View.GONE
        } else {
            val status = moneyTransfer.settings!!.featureStatus
            setSettingStatus(
                binding.moneyTransferStatus,
                status,
                R.string.card_services_on,
                R.string.card_services_off,
                R.string.card_services_money_transfer_pending_active,
                R.string.card_services_money_transfer_pending_disabled,
            )
        }
        // Money refund
        val moneyRefund = features.moneyRefund
        if (moneyRefund == null) {
            binding.moneyRefundButton.visibility = View.GONE
        } else {
            if (moneyRefund.isAvailable == false) {
                setSettingsDisabled(binding.moneyRefundButton)
            }
            val status = moneyRefund.settings!!.featureStatus
            setSettingStatus(
                binding.moneyRefundStatus,
                status,
                R.string.card_services_on,
                R.string.card_services_off,
                R.string.card_services_money_transfer_pending_active,
                R.string.card_services_money_transfer_pending_disabled,
            )
        }

        setSettingStatus(binding.autoTopUpSettingsStatus, features.isAutoTopUpEnabled)
        //Return deposit
        val depositReturn = features.depositReturn
        if (depositReturn == null) {
            binding.depositReturnButton.visibility = View.GONE
        } else {
            val status = depositReturn.settings!!.featureStatus

            // Unlike the features above, isAvailable must be non-null here. The button is dimmed
            // when the feature is unavailable and also once it is already active. For example, an
            // available feature with Active status is still dimmed.
            if (!depositReturn.isAvailable!! || status == TransportCardFeatureStatus.Active) {
                setSettingsDisabled(binding.depositReturnButton)
            }

            setSettingStatus(
                binding.depositReturnStatus,
                status,
                R.string.card_services_on,
                R.string.card_services_off,
                R.string.card_services_money_transfer_pending_active,
                R.string.card_services_money_transfer_pending_disabled,
            )
        }
        //Temporary block settings
        val tempBlock = features.temporarilyBlock
        // A missing temporary-block feature is shown as off with no subtitle, not hidden.
        if (tempBlock == null) {
            setSettingStatus(binding.temporarilyBlockedStatus, false)
            binding.temporarilyBlockedItemSubtitle.visibility = View.GONE
        } else {
            val status = tempBlock.settings!!.featureStatus
            setSettingStatus(binding.temporarilyBlockedStatus, status)
            // The subtitle is made visible only for the two pending states. Other states hide it.
            if (status == TransportCardFeatureStatus.PendingActive) {
                binding.temporarilyBlockedItemSubtitle.visibility = View.VISIBLE
                binding.temporarilyBlockedItemSubtitle.setText(R.string.card_settings_temporarily_block_pending_caption)
            } else if (status == TransportCardFeatureStatus.PendingDisabled) {
                binding.temporarilyBlockedItemSubtitle.visibility = View.VISIBLE
                binding.temporarilyBlockedItemSubtitle.setText(R.string.card_settings_temporarily_block_pending_disabled_caption)
            } else {
                binding.temporarilyBlockedItemSubtitle.visibility = View.GONE
            }
        }
        // Autotopup services
        if (features.isAutoTopUpEnabled) {
            binding.autoTopUpItemSubtitle.setText(autoTopUpCaptionString)
            binding.autoTopUpItemSubtitle.visibility = View.VISIBLE
        } else {
            binding.autoTopUpItemSubtitle.visibility = View.GONE
        }
        // Push services
        if (features.isPushEnabled) {
            // When push is enabled, all three push features and their settings must be present.
            binding.pushServiceItemSubtitle.text = getNotificationCaptionString(
                features.onlineNotificationToPush!!.settings!!,
                features.lowBalanceToPush!!.settings!!,
                features.dailyReportToPush!!.settings!!,
            )
            binding.pushServiceItemSubtitle.visibility = View.VISIBLE
        } else {
            binding.pushServiceItemSubtitle.visibility = View.GONE
        }
        //Email services
        if (features.isEmailEnabled) {
            binding.emailServiceItemSubtitle.text = getNotificationCaptionString(
                features.onlineNotificationToEmail!!.settings!!,
                features.lowBalanceToEmail!!.settings!!,
                features.dailyReportToEmail!!.settings!!,
            )
            binding.emailServiceItemSubtitle.visibility = View.VISIBLE
        } else {
            binding.emailServiceItemSubtitle.visibility = View.GONE
        }

        // isSmsNotificationsPaid is read only when isSmsEnabled is true, because && stops early.
        // The SMS subtitle is always visible. It holds the service description alone, or the
        // description followed by the alert list when SMS is enabled and paid.
        if (features.isSmsEnabled && isSmsNotificationsPaid) {
            binding.smsServiceItemSubtitle.text = smsServiceDescription + getNotificationCaptionString(
                features.onlineNotificationToSms!!.settings!!,
                features.lowBalanceToSms!!.settings!!,
                features.dailyReportToSms!!.settings!!,
            )
            binding.smsServiceItemSubtitle.visibility = View.VISIBLE
        } else {
            binding.smsServiceItemSubtitle.text = smsServiceDescription
            binding.smsServiceItemSubtitle.visibility = View.VISIBLE
        }
    }

    /**
     * Settings are refreshed on every resume, so changes made on the feature screens show up when
     * the user comes back.
     */
    override fun onResume() {
        super.onResume()

        val toolbarColor = ContextCompat.getColor(requireActivity(), R.color.color_primary)
        toolBar.setBackgroundColor(toolbarColor)

        // The title becomes the screen name plus " *" and the last three card digits, for example
        // "<title> *890".
        toolBar.title = getString(R.string.settings_card_services) + " *" + currentCardName

        updateSettings()
    }

    /**
     * Asserts that the current card, its services and smsNotifications are all present, and throws
     * if any is null.
     */
    private val isSmsNotificationsPaid: Boolean
        get() {
            val info = ApplicationWrapper.userInfoStorage.currentTransportCard!!
            return info.services!!.smsNotifications!!.subscription.status
        }

    /**
     * Auto top-up, temporary block, PIN sending and history sending are gated by the operation
     * flag. Push, email and SMS settings are gated by the notification flag. Identification, money
     * transfer, money refund and deposit return always open.
     */
    private fun bindButtons() {
        binding.autoTopUpSettingsButton.setOnClickListener(this::onAutoTopUpSettingsClick)
        binding.pushNotificationSettingsButton.setOnClickListener(this::onPushNotificationSettingsClick)
        binding.emailNotificationSettingsButton.setOnClickListener(this::onEmailNotificationSettingsClick)
        binding.smsNotificationSettingsButton.setOnClickListener(this::onSmsNotificationSettingsClick)
        binding.temporarilyBlockedButton.setOnClickListener(this::onTemporarilyBlockedClick)
        binding.identificationButton.setOnClickListener(this::onIdentificationClick)
        binding.moneyTransferButton.setOnClickListener(this::onMoneyTransferClick)
        binding.moneyRefundButton.setOnClickListener(this::onMoneyRefundClick)
        binding.depositReturnButton.setOnClickListener(this::onDepositReturnClick)
        binding.sendCurrentPinButton.setOnClickListener(this::onSendCurrentPinButtonClick)
        binding.sendTransportCardHistoryButton.setOnClickListener(this::onSendTransportCardHistoryButtonClick)
    }

    private fun onAutoTopUpSettingsClick(v: View) = addIfOperationManagementEnabled(AutoTopUpSettingsFragment())

    private fun onPushNotificationSettingsClick(v: View) = addIfNotificationManagementEnabled(PushNotificationSettingsFragment())

    private fun onEmailNotificationSettingsClick(v: View) = addIfNotificationManagementEnabled(EmailNotificationSettingsFragment())

    private fun onSmsNotificationSettingsClick(v: View) = addIfNotificationManagementEnabled(SmsNotificationSettingsFragment())

    private fun onTemporarilyBlockedClick(v: View) = addIfOperationManagementEnabled(TemporarilyBlockSettingsFragment())

    private fun onIdentificationClick(v: View) = add(IdentificationSettingsFragment())

    private fun onMoneyTransferClick(v: View) = add(MoneyTransferSettingsFragment())

    private fun onMoneyRefundClick(v: View) = add(MoneyRefundSettingsFragment())

    private fun onDepositReturnClick(v: View) = add(DepositReturnSettingsFragment())

    private fun onSendCurrentPinButtonClick(v: View) = addIfOperationManagementEnabled(SendCurrentPinFragment())

    private fun onSendTransportCardHistoryButtonClick(v: View) = addIfOperationManagementEnabled(SendTransportCardHistoryFragment())

    /**
     * When management is disabled the click is silently ignored, with no message shown to the
     * user.
     */
    private fun addIfOperationManagementEnabled(fragment: Fragment) {
        if (!disableOperationManagement) {
            add(fragment)
        }
    }

    private fun addIfNotificationManagementEnabled(fragment: Fragment) {
        if (!disableNotificationManagement) {
            add(fragment)
        }
    }

    /**
     * Every feature screen is opened through the main activity's addFragment.
     */
    private fun add(fragment: Fragment) {
        mainActivity.addFragment(fragment, true)
    }

    /**
     * Gives an empty string when the card has no services, no smsNotifications, or no description.
     * It still asserts that a current card exists.
     */
    private val smsServiceDescription: String
        get() {
            val smsNotifications = ApplicationWrapper.userInfoStorage.currentTransportCard!!
                .services
                ?.smsNotifications ?: return ""
            return smsNotifications.getServiceDescriptionString(requireContext()) ?: ""
        }

    /**
     * Builds a caption from a prefix and then each enabled alert in a fixed order: top-up, pass,
     * low balance, blocking, daily report. Each item is followed by a separator. The
     * online-notification status gates the top-up, pass and blocking items together.
     */
    private fun getNotificationCaptionString(
        onlineNotificationSettings: TransportCardOnlineNotificationFeatureSettings,
        lowBalanceSettings: TransportCardLowBalanceFeatureSettings,
        dailyReportSettings: TransportCardDailyReportFeatureSettings,
    ): String {

        val stringBuilder = StringBuilder()

        stringBuilder.append(getString(R.string.card_services_caption_pre))

        if (onlineNotificationSettings.status && onlineNotificationSettings.topUp == true) {
            stringBuilder.append(getString(R.string.card_services_caption_topup))
            stringBuilder.append(getString(R.string.card_services_caption_separator))
        }
        if (onlineNotificationSettings.status && onlineNotificationSettings.pass == true) {
            stringBuilder.append(getString(R.string.card_services_caption_pass))
            stringBuilder.append(getString(R.string.card_services_caption_separator))
        }
        if (lowBalanceSettings.status) {
            stringBuilder.append(
                String.format(
                    Locale.getDefault(),
                    getString(R.string.card_services_caption_lowbalance),
                    lowBalanceSettings.threshold.toInt() / 100,
                ),
            )
            stringBuilder.append(getString(R.string.card_services_caption_separator))
        }
        if (onlineNotificationSettings.status && onlineNotificationSettings.blocking == true) {
            stringBuilder.append(getString(R.string.card_services_caption_blocking))
            stringBuilder.append(getString(R.string.card_services_caption_separator))
        }
        if (dailyReportSettings.status) {
            stringBuilder.append(getString(R.string.card_services_caption_daily_reports))
            stringBuilder.append(getString(R.string.card_services_caption_separator))
        }

        // Drop the trailing separator, if any item was appended
        val separator = getString(R.string.card_services_caption_separator)
        // Removes only the single trailing separator. When no item was enabled, only the prefix
        // remains.
        if (stringBuilder.endsWith(separator)) stringBuilder.setLength(stringBuilder.length - separator.length)
        return stringBuilder.toString()
    }

    /**
     * Gives null when the card has no features, when auto top-up is absent, or when its settings
     * status is off. Otherwise it fills the template with the amount and then the threshold, each
     * divided by 100 using integer division. For example, an amount of 50000 and a threshold of
     * 10000 give 500 and 100.
     */
    private val autoTopUpCaptionString: String?
        get() {
            val features = ApplicationWrapper.userInfoStorage.currentTransportCard!!.features
                ?: return null

            var str: String? = null
            if (features.autoTopUp != null && features.autoTopUp!!.settings!!.status) {
                str = String.format(
                    Locale.getDefault(),
                    getString(R.string.card_settings_topup_summary_template),
                    features.autoTopUp!!.settings!!.amount.toInt() / 100,
                    features.autoTopUp!!.settings!!.threshold.toInt() / 100,
                )
            }
            return str
        }
}
