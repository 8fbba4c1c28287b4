/*
 * Hosts the add-card screen: a ViewPager whose pages come from AddCardFragmentPagerAdapter, which
 * is given the card number passed in the arguments under CARD_NUMBER. While the screen is resumed,
 * the shared toolbar is white with a close icon, and onPause restores the primary colour and the
 * arrow indicator. Selecting a page swaps the header background image, and the tab strip is shown
 * only when there is more than one page.
 */
package ru.evranor.strelka.ui.fragments.TranspoprtCardOperations.add

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isGone
import androidx.viewpager.widget.ViewPager

import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.BaseActivity
import ru.evranor.strelka.R
import ru.evranor.strelka.databinding.FragmentAddTransportCardBinding
import ru.evranor.strelka.ui.adapters.AddCardFragmentPagerAdapter
import ru.evranor.strelka.ui.fragments.BaseFragment

class AddTransportCardFragment : BaseFragment() {

    private lateinit var binding: FragmentAddTransportCardBinding
    /**
     * Set in onCreate and read in onViewCreated, which runs later, so it is always initialised
     * when it is read.
     */
    private lateinit var nfcCardNumber: String

    init {
        // arguments start as an empty bundle so they are never null
        arguments = Bundle()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing key gives an empty string rather than null.
        nfcCardNumber = arguments?.getString(CARD_NUMBER, "") ?: ""
    }

    override fun onStart() {
        super.onStart()

        // The action bar is hidden only when the stored card list exists and is empty; a null list
        // compares as not equal to 0, so the bar stays visible.
        if (ApplicationWrapper.userInfoStorage.transportCards?.size == 0) {
            supportActionBar.hide()
        }
    }

    override fun onResume() {
        super.onResume()

        toolBar?.apply {
            setBackgroundColor(resources.getColor(android.R.color.white))
            setTitle(R.string.vezdehod_add_card)
            setTitleTextColor(resources.getColor(android.R.color.black))
            setNavigationIcon(R.drawable.close)
        }
        // This pairs with setArrowBackIndicator in onPause.
        mainActivity!!.setCloseBackIndicator()
    }

    override fun onPause() {
        super.onPause()

        (activity as BaseActivity).setArrowBackIndicator()
        // Only the colours are reset here; the title and navigation icon set in onResume remain.
        toolBar?.apply {
            setTitleTextColor(resources.getColor(android.R.color.white))
            setBackgroundColor(resources.getColor(R.color.color_primary))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAddTransportCardBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The number is copied into the adapter before the adapter is attached to the pager.
        val adapter = AddCardFragmentPagerAdapter(childFragmentManager).apply {
            nfcCardNumber = this@AddTransportCardFragment.nfcCardNumber
        }
        binding.addCardViewPager.adapter = adapter
        binding.addCardViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(p: Int, off: Float, offPix: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
            // Only pages 0 and 1 change the image; any other index keeps the current one.
            override fun onPageSelected(p: Int) {
                when (p) {
                    0 -> binding.titleBackgroundImageView.setImageResource(R.drawable.number_bg)
                    1 -> binding.titleBackgroundImageView.setImageResource(R.drawable.number_bg_virtual)
                }
            }
        })
        // The adapter was assigned just above, so it is not null here.
        if (binding.addCardViewPager.adapter!!.count > 1) {
            binding.selectCardTypeTabView.setupWithViewPager(binding.addCardViewPager)
        } else {
            binding.selectCardTypeTabView.isGone = true
        }
    }

    companion object {
        const val CARD_NUMBER = "card_number"
    }
}
