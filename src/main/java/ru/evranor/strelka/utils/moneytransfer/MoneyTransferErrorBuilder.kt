/*
 * Turns a money-transfer error code string into a MoneyTransferErrorModel, which holds a message
 * text and an action for the user. build maps each known code to a string resource. Most codes get
 * an action that does nothing. The card identification and missing phone codes get actions that
 * move the hosting MainActivity to the matching settings screens. featureDetails supplies the
 * destination card number, which is used both for the card lookup and for formatting messages.
 */
package ru.evranor.strelka.utils.moneytransfer

import android.os.Bundle

import androidx.annotation.StringRes

import com.squareup.phrase.Phrase

import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.MainActivity
import ru.evranor.strelka.R
import ru.evranor.strelka.model.objects.TransportCard
import ru.evranor.strelka.ui.fragments.Settings.IdentificationSettingsFragment
import ru.evranor.strelka.ui.fragments.Settings.PreferencesFragment
import ru.evranor.strelka.ui.fragments.Settings.ProfileFragment
import ru.evranor.strelka.ui.fragments.Settings.TransportCardListManager
import ru.evranor.strelka.ui.viewmodel.MoneyTransferErrorModel
import ru.evranor.strelka.ui.viewmodel.MoneyTransferFeatureDetailsModel

class MoneyTransferErrorBuilder(val context: MainActivity, val featureDetails: MoneyTransferFeatureDetailsModel) {
    /**
     * Returns null only for PlanTimeNotCame, so callers must treat null as "nothing to show". Any
     * unrecognised code falls through to the generic R.string.error message.
     */
    fun build(error: String): MoneyTransferErrorModel? {
        when (error) {
            "PlanTimeNotCame" -> return null
            "SourceCardNotIdentified" -> {
                return MoneyTransferErrorModel(
                        context.resources.getText(R.string.money_transfer_error_source_card_not_identified),
                ) { openSourceCardIdentification() }
            }
            "SourceCardIdentifiedByOtherUser" -> {
                return buildSimpleErrorModel(R.string.money_transfer_error_source_card_identified_by_other_user)
            }
            "DestCardNotIdentified" -> {
                // Looks up the destination card by number among the user's stored cards. If the
                // card list is null or no card matches, targetCard is null and the message without
                // an identification action is used instead.
                val targetCard = ApplicationWrapper.userInfoStorage.transportCards?.find {
                    it.cardNum == featureDetails.cardNum
                }
                return if (targetCard != null) {
                    MoneyTransferErrorModel(
                            context.resources.getText(R.string.money_transfer_error_dest_card_not_identified),
                    ) { openTargetCardIdentification(targetCard) }
                } else {
                    buildSimpleErrorModel(R.string.money_transfer_error_dest_card_not_identified_unknown)
                }
            }
            "SourceCardLowBalance" -> {
                return buildSimpleErrorModel(R.string.money_transfer_error_source_card_low_balance)
            }
            "DestCardBalanceTooHigh" -> {
                // Phrase fills the card_number placeholder with the formatted destination card
                // number. A null cardNum is formatted as an empty string rather than failing.
                return MoneyTransferErrorModel(
                        Phrase.from(context.resources, R.string.money_transfer_error_dest_card_balance_too_high)
                                .put("card_number", TransportCardListManager.formatCardNumber(featureDetails.cardNum ?: ""))
                                .format(),
                ) {}
            }
            "DestCardNotFound" -> {
                return buildSimpleErrorModel(R.string.money_transfer_error_dest_card_not_found)
            }
            "CardBlockedByUser" -> {
                // This code uses a string resource from the deposit-return group.
                return buildSimpleErrorModel(R.string.deposit_return_error_source_card_blocked_by_user)
            }
            "SourceCardBlockedByOperator" -> {
                return buildSimpleErrorModel(R.string.money_transfer_error_source_card_blocked_by_operator)
            }
            "SourceCardTicketResourceExists" -> {
                return buildSimpleErrorModel(R.string.money_transfer_error_source_card_ticket_resource_exists)
            }
            "SourceCardInvalidStatus" -> {
                return buildSimpleErrorModel(R.string.money_transfer_error_source_card_invalid_status)
            }
            "DestCardBlockedByOperator" -> {
                return buildSimpleErrorModel(R.string.money_transfer_error_dest_card_blocked_by_operator)
            }
            "TryLimitReached" -> {
                return buildSimpleErrorModel(R.string.money_transfer_error_try_limit_reached)
            }
            "InvalidFeatureStatus" -> {
                return buildSimpleErrorModel(R.string.money_transfer_error_invalid_feature_status)
            }
            "CardBlockedByOperator" -> {
                // Same message as SourceCardBlockedByOperator.
                return buildSimpleErrorModel(R.string.money_transfer_error_source_card_blocked_by_operator)
            }
            "DebtGreaterOrEqualDeposit" -> {
                return buildSimpleErrorModel(R.string.deposit_return_error_debt_greater_or_equal_deposit)
            }
            "CardInvalidStatus" -> {
                return buildSimpleErrorModel(R.string.deposit_return_error_card_invalid_status)
            }
            "NoPhoneNumber" -> {
                return MoneyTransferErrorModel(
                        context.resources.getText(R.string.money_transfer_error_no_phone_number),
                ) { openAccountSettings() }
            }
            "InvalidBic" -> {
                return buildSimpleErrorModel(R.string.money_refund_error_incorrect_bic)
            }
            else -> return buildSimpleErrorModel(R.string.error)
        }
    }

    /**
     * Wraps a string resource in a model whose action does nothing, for errors the user cannot act
     * on from here.
     */
    private fun buildSimpleErrorModel(@StringRes msg: Int): MoneyTransferErrorModel {
        return MoneyTransferErrorModel(context.resources.getText(msg)) { }
    }

    /**
     * Action for SourceCardNotIdentified. Unlike the target variant, it passes no card number
     * argument to the fragment.
     */
    fun openSourceCardIdentification() {
        context.back(1)
        context.addFragment(IdentificationSettingsFragment(), true)
    }

    /**
     * Same navigation as openSourceCardIdentification, but it hands the card number to the
     * fragment under the TRANSPORT_CARD_NUM argument key.
     */
    fun openTargetCardIdentification(targetCard: TransportCard) {
        context.back(1)
        val fragment = IdentificationSettingsFragment()
        val arguments = Bundle()
        arguments.putString("TRANSPORT_CARD_NUM", targetCard.cardNum)
        fragment.arguments = arguments
        context.addFragment(fragment, true)
    }

    /**
     * Action for NoPhoneNumber. Here back is called with 2 rather than 1, and the two fragments
     * are added in order, PreferencesFragment first.
     */
    fun openAccountSettings() {
        context.back(2)
        context.addFragment(PreferencesFragment(), true)
        context.addFragment(ProfileFragment(), true)
    }
}
