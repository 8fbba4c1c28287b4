/*
 * Main-screen card that opens the card's service and settings screens and shows whether auto
 * top-up, temporary blocking and push notifications are on. Each constructor inflates the layout
 * and makes four buttons open their settings fragments. setup uses the card's block status to
 * decide whether the notification features are shown at all, and if they are, it sets the switch
 * states from the card's features. The switches only mirror the card's data here. The buttons
 * navigate.
 */
package ru.evranor.strelka.ui.widgets.cards

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import ru.evranor.strelka.databinding.WidgetServicesCardViewBinding
import ru.evranor.strelka.model.objects.TransportCard
import ru.evranor.strelka.model.objects.TransportCardBlockStatusType
import ru.evranor.strelka.ui.fragments.Settings.AutoTopUpSettingsFragment
import ru.evranor.strelka.ui.fragments.Settings.CardServiceFragment
import ru.evranor.strelka.ui.fragments.Settings.PushNotificationSettingsFragment
import ru.evranor.strelka.ui.fragments.Settings.TemporarilyBlockSettingsFragment

class ServicesCardView : MainScreenCardViewBase {
    /**
     * Set in each constructor before setup can run.
     */
    private lateinit var binding: WidgetServicesCardViewBinding

    constructor(context: Context) : super(context) {
        binding = WidgetServicesCardViewBinding.inflate(LayoutInflater.from(context), this, true)
        // The same four button-to-fragment links are repeated in every constructor, so any change
        // must be made in all three.
        binding.cardServiceButton.setOnClickListener {
            activity.addFragment(CardServiceFragment(), true)
        }
        binding.pushNotificationSettingsButton.setOnClickListener {
            activity.addFragment(PushNotificationSettingsFragment(), true)
        }
        binding.autoTopUpSettingsButton.setOnClickListener {
            activity.addFragment(AutoTopUpSettingsFragment(), true)
        }
        binding.temporarilyBlockedButton.setOnClickListener {
            activity.addFragment(TemporarilyBlockSettingsFragment(), true)
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = WidgetServicesCardViewBinding.inflate(LayoutInflater.from(context), this, true)
        binding.cardServiceButton.setOnClickListener {
            activity.addFragment(CardServiceFragment(), true)
        }
        binding.pushNotificationSettingsButton.setOnClickListener {
            activity.addFragment(PushNotificationSettingsFragment(), true)
        }
        binding.autoTopUpSettingsButton.setOnClickListener {
            activity.addFragment(AutoTopUpSettingsFragment(), true)
        }
        binding.temporarilyBlockedButton.setOnClickListener {
            activity.addFragment(TemporarilyBlockSettingsFragment(), true)
        }
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        binding = WidgetServicesCardViewBinding.inflate(LayoutInflater.from(context), this, true)
        binding.cardServiceButton.setOnClickListener {
            activity.addFragment(CardServiceFragment(), true)
        }
        binding.pushNotificationSettingsButton.setOnClickListener {
            activity.addFragment(PushNotificationSettingsFragment(), true)
        }
        binding.autoTopUpSettingsButton.setOnClickListener {
            activity.addFragment(AutoTopUpSettingsFragment(), true)
        }
        binding.temporarilyBlockedButton.setOnClickListener {
            activity.addFragment(TemporarilyBlockSettingsFragment(), true)
        }
    }

    override fun setup(currentTransportCard: TransportCard) {
        // The features section is hidden only for these two statuses; every other status shows it.
        when (currentTransportCard.cardBlockStatusType) {
            TransportCardBlockStatusType.BlockedByOperator, TransportCardBlockStatusType.MoneyTransferInProgress -> {
                // The "unavailable" text replaces the whole features layout, including all three
                // switches.
                binding.notificationFeaturesUnavailableTextView.visibility = View.VISIBLE
                binding.notificationFeaturesLayout.visibility = View.GONE
            }

            else -> {
                binding.notificationFeaturesUnavailableTextView.visibility = View.GONE
                binding.notificationFeaturesLayout.visibility = View.VISIBLE

                // With features null, the switch is unchecked.
                binding.autoTopUpSettingsSwitch.isChecked =
                    currentTransportCard.features?.isAutoTopUpEnabled ?: false
                // This is derived from the block status, not from features: it is checked only for
                // TemporarilyBlocked.
                binding.temporarilyBlockedSettingsSwitch.isChecked =
                    currentTransportCard.cardBlockStatusType == TransportCardBlockStatusType.TemporarilyBlocked
                // As with auto top-up, a missing features object leaves the switch unchecked.
                binding.pushNotificationSettingsSwitch.isChecked =
                    currentTransportCard.features?.isPushEnabled ?: false
            }
        }
    }
}
