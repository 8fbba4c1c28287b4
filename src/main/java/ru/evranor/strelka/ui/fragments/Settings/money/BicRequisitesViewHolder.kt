/*
 * Groups the bank requisites views of the refund settings screen into two variants. Normal uses
 * the first-time layout with the plan-refund button, and Change uses the editing layout with the
 * update-refund button. Both expose the same five views, so code holding either variant can treat
 * them alike.
 */
package ru.evranor.strelka.ui.fragments.Settings.money

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import ru.evranor.strelka.databinding.FragmentMoneyRefundSettingsBinding

/**
 * The private constructor of this sealed class makes Normal and Change its only variants.
 */
internal sealed class BicRequisitesViewHolder private constructor(
    val layout: View,
    val bankName: TextView,
    val correspondentAccount: TextView,
    val bicValidator: TextView,
    val actionButton: Button
) {

    internal class Normal(binding: FragmentMoneyRefundSettingsBinding): BicRequisitesViewHolder(
        layout = binding.bankAdditionalRequisitesLayout,
        bankName = binding.bankNameEditText,
        correspondentAccount = binding.correspondentAccountEditText,
        bicValidator = binding.bicValidatorTextView,
        actionButton = binding.planRefundButton
    )

    internal class Change(binding: FragmentMoneyRefundSettingsBinding): BicRequisitesViewHolder(
        layout = binding.bankAdditionalRequisitesChangeLayout,
        bankName = binding.bankNameChangeEditText,
        correspondentAccount = binding.correspondentAccountChangeEditText,
        bicValidator = binding.bicChangeValidatorTextView,
        actionButton = binding.updateRefundButton
    )
}
