/*
 * Shows one page of a three-step onboarding flow. Each page pairs a card preview (border, label,
 * icons, number) with explanatory content below it. The companion factory packs a formatted number
 * and a step index into the fragment arguments. On view creation, initArguments reads them back,
 * and a dispatch on the step calls one of three setup methods. Each setup method sets every
 * changing view outright, so the card and content depend only on the step.
 */
package ru.evranor.strelka.ui.fragments.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.setPadding
import androidx.fragment.app.Fragment
import ru.evranor.strelka.R
import ru.evranor.strelka.databinding.FragmentOnboardingStepBinding
import ru.evranor.strelka.databinding.FragmentOnboardingStepContentBinding
import ru.evranor.strelka.utils.ktx.dpToPixel
import ru.evranor.strelka.utils.ktx.setVisible

class OnboardingStep : Fragment(R.layout.fragment_onboarding_step) {
    private lateinit var binding: FragmentOnboardingStepBinding
    private lateinit var bindingStep: FragmentOnboardingStepContentBinding

    /**
     * Defaults to 0, and only 1, 2 and 3 are accepted, so a missing step argument ends in an
     * exception in onViewCreated.
     */
    private var step: Int = 0
    /**
     * This is lateinit and is assigned only in initArguments, so it must run before any setup
     * method reads it.
     */
    private lateinit var formattedNumber: String

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated unattached because the fragment attaches the returned root
        // itself; bindingStep is the nested content binding taken from it.
        binding = FragmentOnboardingStepBinding.inflate(inflater, container, false)
        bindingStep = binding.stepContent
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This must run before the when below, since both step and formattedNumber are still unset
        // until now.
        initArguments()

        // For example, getInstance(n, 4) builds fine but throws IllegalArgumentException once its
        // view is created.
        when (step) {
            1 -> setupStepOne()
            2 -> setupStepTwo()
            3 -> setupStepThree()
            else -> throw IllegalArgumentException("No step $step expected in onboarding")
        }
    }

    private fun initArguments() {
        // Both a null bundle and an absent key give 0, which the dispatch then rejects; a missing
        // number becomes an empty string shown as is.
        step = arguments?.getInt(EXTRA_STEP, 0) ?: 0
        formattedNumber = arguments?.getString(EXTRA_NUMBER) ?: ""
    }

    /**
     * Step one shows the error-styled card with overflow and overflowStatus visible, plus a single
     * message in place of the numbered list. All three items and their markers are hidden.
     */
    private fun setupStepOne() = with(binding) {
        border.background = ContextCompat.getDrawable(requireContext(), R.drawable.onboarding_border_error)
        label.background = ContextCompat.getDrawable(requireContext(), R.drawable.background_virtual_error)
        labelIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_virtual_error))
        nfcIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_nfc_not_available))
        overflow.setVisible(true)
        overflowStatus.setVisible(true)
        number.text = formattedNumber

        bindingStep.img.setImageDrawable(
            ContextCompat.getDrawable(requireContext(), R.drawable.img_onboarding_step_1)
        )
        bindingStep.subtitle.setText(R.string.onboarding_step_1_title)
        bindingStep.message.setVisible(true)
        bindingStep.message.setText(R.string.onboarding_step_1_item_1)

        bindingStep.item1.setVisible(false)
        bindingStep.one.setVisible(false)
        bindingStep.item2.setVisible(false)
        bindingStep.two.setVisible(false)
        bindingStep.item3.setVisible(false)
        bindingStep.three.setVisible(false)
    }

    /**
     * Step two keeps the error card but hides the overflow views and the single message. It shows
     * two numbered items with their markers and hides the third.
     */
    private fun setupStepTwo() = with(binding) {
        border.background = ContextCompat.getDrawable(requireContext(), R.drawable.onboarding_border_error)
        label.background = ContextCompat.getDrawable(requireContext(), R.drawable.background_virtual_error)
        labelIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_virtual_error))
        nfcIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_nfc_not_available))
        overflow.setVisible(false)
        overflowStatus.setVisible(false)
        number.text = formattedNumber

        bindingStep.img.setImageDrawable(
            ContextCompat.getDrawable(requireContext(), R.drawable.img_onboarding_step_2)
        )
        bindingStep.subtitle.setText(R.string.onboarding_step_2_title)
        bindingStep.message.setVisible(false)
        bindingStep.item1.setVisible(true)
        bindingStep.item1.setText(R.string.onboarding_step_2_item_1)
        bindingStep.one.setVisible(true)
        bindingStep.item2.setVisible(true)
        bindingStep.item2.setText(R.string.onboarding_step_2_item_2)
        bindingStep.two.setVisible(true)
        bindingStep.item3.setVisible(false)
        bindingStep.three.setVisible(false)
    }

    /**
     * Step three switches to the ok-styled border, label and icons, and to the NFC logo. It shows
     * all three numbered items.
     */
    private fun setupStepThree() = with(binding) {
        border.background = ContextCompat.getDrawable(requireContext(), R.drawable.onboarding_border_ok)
        label.background = ContextCompat.getDrawable(requireContext(), R.drawable.background_virtual_ok)
        labelIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_virtual_ok))
        nfcIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_nfc_logo_black_24dp))
        overflow.setVisible(false)
        overflowStatus.setVisible(false)
        number.text = formattedNumber

        // Only step three pads the image, by 16 dp converted to pixels and truncated to Int,
        // applied on all four sides.
        bindingStep.img.setPadding(requireContext().dpToPixel(16f).toInt())
        bindingStep.img.setImageDrawable(
            ContextCompat.getDrawable(requireContext(), R.drawable.img_onboarding_step_3)
        )
        bindingStep.subtitle.setText(R.string.onboarding_step_3_title)
        bindingStep.message.setVisible(false)
        bindingStep.item1.setVisible(true)
        bindingStep.item1.setText(R.string.onboarding_step_3_item_1)
        bindingStep.one.setVisible(true)
        bindingStep.item2.setVisible(true)
        bindingStep.item2.setText(R.string.onboarding_step_3_item_2)
        bindingStep.two.setVisible(true)
        bindingStep.item3.setVisible(true)
        bindingStep.item3.setText(R.string.onboarding_step_3_item_3)
        bindingStep.three.setVisible(true)
    }

    companion object {

        private const val EXTRA_STEP = "step"
        private const val EXTRA_NUMBER = "number"

        /**
         * The values travel through the arguments bundle so that initArguments can read them after
         * the view is created. The step value is not checked here.
         */
        fun getInstance(formattedNumber: String, step: Int): OnboardingStep = OnboardingStep()
            .apply {
                arguments = bundleOf(
                    EXTRA_NUMBER to formattedNumber,
                    EXTRA_STEP to step
                )
            }
    }
}
