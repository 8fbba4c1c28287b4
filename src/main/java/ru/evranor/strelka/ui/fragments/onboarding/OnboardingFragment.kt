/*
 * Runs a three-page onboarding flow in a ViewPager, with Back and Next buttons and a page counter
 * in the footer. The pager adapter receives this fragment's arguments, which carry the formatted
 * number given to getInstance. Every page change, by swipe or button, reaches updateFooter through
 * onPageSelected, which hides Back on the first page, relabels Next on the last and rewrites the
 * counter. The current index is saved in onSaveInstanceState and read in setupFooter to draw the
 * initial footer. Next on the last page pops the back stack.
 */
package ru.evranor.strelka.ui.fragments.onboarding

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.viewpager.widget.ViewPager

import ru.evranor.strelka.R
import ru.evranor.strelka.databinding.FragmentOnboardingBinding
import ru.evranor.strelka.ui.fragments.BaseFragment
import ru.evranor.strelka.ui.fragments.interfaces.IOnBackPressed
import ru.evranor.strelka.utils.ktx.setVisible

class OnboardingFragment : BaseFragment(R.layout.fragment_onboarding), IOnBackPressed {

    companion object {
        /**
         * START and FINISH are zero-based page indices; PAGES, here 3, is the counter's total, and
         * the adapter's getCount also returns 3.
         */
        private const val START = 0
        private const val FINISH = 2
        private const val PAGES = FINISH + 1
        private const val CURRENT_PAGE = "current"

        const val EXTRA_NUMBER = "number"

        fun getInstance(formattedNumber: String): OnboardingFragment {
            return OnboardingFragment().apply {
                arguments = bundleOf(EXTRA_NUMBER to formattedNumber)
            }
        }
    }

    private lateinit var binding: FragmentOnboardingBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOnboardingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupFooter(savedInstanceState)

        with(binding) {
            pager.adapter = OnboardingPagerAdapter(childFragmentManager, requireArguments())
            pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                override fun onPageSelected(position: Int) {
                    updateFooter(position)
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
        }
    }

    override fun onResume() {
        super.onResume()
        supportActionBar.hide()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(CURRENT_PAGE, binding.pager.currentItem)
    }

    private fun setupFooter(savedInstanceState: Bundle?) {
        // With no saved state, or no stored index, the footer is drawn for page 0.
        updateFooter(savedInstanceState?.getInt(CURRENT_PAGE, START) ?: START)
        with(binding) {
            back.setOnClickListener {
                val current = pager.currentItem
                if (current > START) {
                    pager.currentItem = current - 1
                }
            }
            next.setOnClickListener {
                val current = pager.currentItem
                if (current < FINISH) {
                    pager.currentItem = current + 1
                } else {
                    // On the last page Next ends onboarding by popping the back stack instead of
                    // advancing.
                    fragmentManager?.popBackStack()
                }
            }
        }
    }

    private fun updateFooter(position: Int) {
        binding.back.setVisible(position != START)
        binding.next.setText(if (position == FINISH) R.string.onboarding_finish_btn_title else R.string.onboarding_next_btn_title)
        // The position is zero-based and the counter one-based, so position 2 shows "3/3".
        binding.page.text = currentPage(position + 1)
    }

    // Page counter text like "1/3" with the current page digit highlighted
    private fun currentPage(page: Int): Spannable {
        return SpannableStringBuilder()
            .append("$page/$PAGES").also {
                // The span covers index 0 to 1, only the first character, which is the whole page
                // number while pages stay single-digit.
                it.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.accent_color)),
                    0, 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
    }

    override fun onBackPressed(): Boolean {
        val current = binding.pager.currentItem
        if (current > START) {
            binding.pager.currentItem = current - 1
        }
        // Always returns true, so the back press is consumed even on the first page, where nothing
        // changes.
        return true
    }
}
