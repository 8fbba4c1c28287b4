/*
 * Shows the messages of one in-app topic in a swipeable pager, starting at the chosen message. The
 * topic and message come in as a Serializable view model in the arguments, and
 * InAppMessageViewPage builds each page from the topic's messages in reverse order. A message is
 * marked read when the screen opens on it and whenever its page is selected. A row of point views,
 * one per message, shows the current position.
 */
package ru.evranor.strelka.ui.fragments.InAppMessages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import ru.evranor.strelka.R
import ru.evranor.strelka.databinding.FragmentInAppMessagesBinding
import ru.evranor.strelka.model.enums.InAppTopicType
import ru.evranor.strelka.model.interfaces.OnPageSelectedHandler
import ru.evranor.strelka.model.objects.InAppMessage
import ru.evranor.strelka.model.objects.InAppMessageBase
import ru.evranor.strelka.model.objects.InAppTopic
import ru.evranor.strelka.model.requests.MarkTopicMessagesAsReadRequest
import ru.evranor.strelka.model.responses.BaseResponse
import ru.evranor.strelka.ui.adapters.InAppMessageAdapter
import ru.evranor.strelka.ui.fragments.BaseFragment
import ru.evranor.strelka.utils.viewBinding
import ru.evranor.strelka.workers.RxUtils
import ru.evranor.strelka.workers.workers.Manager

class InAppMessagesFragment : BaseFragment() {
    companion object {
        private const val MESSAGE_VIEW_MODEL_PARAM = "MESSAGE_VIEW_MODEL"

        /**
         * Puts the view model in the arguments, which onCreateView reads back and casts; without
         * it the cast fails.
         */
        fun getInstance(model: InAppMessageAdapter.MessageViewModel): InAppMessagesFragment {
            val fragment = InAppMessagesFragment()
            val bundle = Bundle()
            bundle.putSerializable(MESSAGE_VIEW_MODEL_PARAM, model)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val binding by viewBinding(FragmentInAppMessagesBinding::bind)
    lateinit var model: InAppMessageAdapter.MessageViewModel
    private val pointViews: ArrayList<View> = ArrayList()
    /**
     * Index of the darker point, kept so the next selection repaints only the old and new points.
     */
    private var lastSelectedPosition = 0

    override fun onResume() {
        super.onResume()

        setupToolbar(R.string.in_app_title)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        model = arguments?.getSerializable(MESSAGE_VIEW_MODEL_PARAM) as InAppMessageAdapter.MessageViewModel

        return inflater.inflate(R.layout.fragment_in_app_messages, container, false)
    }

    /**
     * Sends a request for this one message only when it is not yet marked read, so reselecting a
     * read page makes no call.
     */
    private fun markMessageAsRead(message: InAppMessage) {
        if (message.read) return

        RxUtils.comfortableSubscribe(
            Manager.getInstance().referenceServiceWorker.markTopicMessagesAsRead(MarkTopicMessagesAsReadRequest(listOf(InAppMessageBase(message.id)))),
            context,
            object : RxUtils.DefaultComfortableCallback<BaseResponse>() {
                // The flag is set only once the server has accepted the mark, so a failed request
                // is retried when the page is shown again.
                override fun onResult(response: BaseResponse?, e: Throwable?) {
                    if (response?.isOk == true) message.read = true
                }
            })
    }

    /**
     * Maps each topic type to the title colour. The when expression must cover every
     * InAppTopicType constant, so a new type has to be added here.
     */
    @ColorRes
    private fun getTopicColorRes(topic: InAppTopic): Int {
        return when (topic.type) {
            InAppTopicType.Service -> R.color.main_orange_color
            InAppTopicType.Feedback -> R.color.btn_green_bg_normal
            InAppTopicType.Info -> R.color.color_primary
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.topicTitle.text = model.topic.header
        binding.topicTitle.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                getTopicColorRes(model.topic)
            )
        )

        // The same reversed list gives the page order, the start index, the messages marked read
        // and the points, so positions agree across all of them.
        val messages = model.topic.messages.reversed()
        binding.inAppMessages.adapter = ScreenSlidePagerAdapter(childFragmentManager, messages)

        val pos = messages.indexOf(model.message)
        binding.inAppMessages.currentItem = pos

        // The page listeners are added after the start position is set, so the opening message is
        // marked here directly.
        markMessageAsRead(model.message)

        binding.inAppMessages.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                markMessageAsRead(messages[position])
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        // One point per message is inflated into the container. All start gray, the one at the
        // start position is drawn darker, and the row is hidden when there is a single message.
        for (i in 0 until messages.size) {
            View.inflate(context, R.layout.item_card_point, binding.pointContainerView)
        }
        // Views from a previously destroyed view hierarchy must not be reused
        pointViews.clear()
        for (i in 0 until binding.pointContainerView.childCount) {
            val v = binding.pointContainerView.getChildAt(i)
            pointViews.add(v)
            v.setBackgroundResource(R.drawable.card_point_gray)
        }
        pointViews[pos].setBackgroundResource(R.drawable.card_point_garker_gray)
        if (binding.pointContainerView.childCount == 1)
            binding.pointContainerView.visibility = View.GONE

        lastSelectedPosition = pos
        // Keeps the point row in step with the pager by greying the previously selected point and
        // darkening the new one.
        binding.inAppMessages.addOnPageChangeListener(object : OnPageSelectedHandler() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                pointViews[lastSelectedPosition].setBackgroundResource(R.drawable.card_point_gray)
                pointViews[position].setBackgroundResource(R.drawable.card_point_garker_gray)
                lastSelectedPosition = position
            }
        })
    }

    /**
     * Builds a new InAppMessageViewPage for each position from the reversed list. As a state pager
     * adapter over the child fragment manager, it destroys pages that scroll far away and rebuilds
     * them when needed.
     */
    private inner class ScreenSlidePagerAdapter(
        fm: FragmentManager,
        val messages: List<InAppMessage>
    ) : FragmentStatePagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return InAppMessageViewPage.getInstance(messages[position])
        }

        override fun getCount(): Int = messages.size
    }
}
