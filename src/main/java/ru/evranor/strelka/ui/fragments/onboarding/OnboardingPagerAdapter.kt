/*
 * Supplies the three onboarding pages, each an OnboardingStep built from the number in the
 * arguments bundle, or a fixed fallback string when it is absent, plus a one-based step index.
 * Only the visible page is resumed.
 */
package ru.evranor.strelka.ui.fragments.onboarding

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class OnboardingPagerAdapter(fm: FragmentManager, private val arguments: Bundle) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        val number = arguments.getString(OnboardingFragment.EXTRA_NUMBER) ?: "****   ****   ***"
        return OnboardingStep.getInstance(number, position + 1)
    }

    override fun getCount(): Int = 3
}
