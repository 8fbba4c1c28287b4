/*
 * Supplies a one-page pager whose only page is an AddTransportCardRealPageFragment seeded with
 * nfcCardNumber. Any other position throws IllegalArgumentException.
 */
package ru.evranor.strelka.ui.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import ru.evranor.strelka.ui.fragments.TranspoprtCardOperations.add.AddTransportCardRealPageFragment

class AddCardFragmentPagerAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {

    /**
     * Read only inside getItem, so a value set after the fragment is created does not reach it.
     */
    var nfcCardNumber: String = ""

    override fun getItem(position: Int): Fragment = when (position) {
        0 -> AddTransportCardRealPageFragment().apply {
            scannedCardNumber = nfcCardNumber
        }
        else -> throw IllegalArgumentException()
    }

    override fun getCount(): Int = 1

    override fun getPageTitle(position: Int) = when (position) {
        0 -> "Добавить"
        else -> throw IllegalArgumentException()
    }
}
