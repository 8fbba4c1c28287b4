/*
 * Renders in-app topics and their messages in a RecyclerView by flattening values into one index
 * space: each topic takes one position, followed by one position per message. getItemCount,
 * getItemViewType and both lookup helpers walk values in the same order, so every call recomputes
 * positions from the current list. The topic type selects the colour, background and icon, and a
 * tap on a message row is forwarded to onMessageClick.
 */
package ru.evranor.strelka.ui.adapters

import android.graphics.PorterDuff
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import java.io.Serializable

import ru.evranor.strelka.R
import ru.evranor.strelka.databinding.ItemInAppMessageBinding
import ru.evranor.strelka.databinding.ItemInAppTopicBinding
import ru.evranor.strelka.model.enums.InAppTopicType
import ru.evranor.strelka.model.objects.InAppMessage
import ru.evranor.strelka.model.objects.InAppTopic
import ru.evranor.strelka.utils.DateFormatter

// Topics and their messages are shown as one flat list: each topic row is followed by its message rows
class InAppMessageAdapter(
    var values: List<InAppTopic>,
    val onMessageClick: (MessageViewModel) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Walks topics and messages with a shared counter. It returns a wrapper when position lands on
     * a topic row and throws if it lands on a message row or past the end. Example: topics A (2
     * messages) and B (1 message) give A=0, A's messages 1–2, B=3, B's message 4.
     */
    private fun getTopicAtPosition(position: Int): TopicViewModel {
        var i = 0
        values.forEach { topic ->
            if (i++ == position) {
                return TopicViewModel(topic)
            }
            // Message rows still advance the counter so that later topic positions line up.
            topic.messages.forEach { message ->
                if (i++ == position) {
                    throw IllegalArgumentException()
                }
            }
        }
        throw IllegalArgumentException()
    }

    /**
     * Mirror of getTopicAtPosition: it throws on topic rows and pairs the message with its topic,
     * which MessageViewModel needs for isLast and the colours. With the example above, position 2
     * returns A's second message.
     */
    private fun getMessageAtPosition(position: Int): MessageViewModel {
        var i = 0
        values.forEach { topic ->
            if (i++ == position) {
                throw IllegalArgumentException()
            }
            topic.messages.forEach { message ->
                if (i++ == position) {
                    return MessageViewModel(message, topic)
                }
            }
        }
        throw IllegalArgumentException()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        IN_APP_TOPIC_VIEW -> {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_in_app_topic, parent, false)
            InAppTopicViewHolder(view)
        }
        IN_APP_MESSAGE_VIEW -> {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_in_app_message, parent, false)
            InAppMessageViewHolder(view)
        }
        else -> throw IllegalArgumentException()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            IN_APP_TOPIC_VIEW -> {
                holder as InAppTopicViewHolder
                // Rebuilt on each bind, so isAnyUnread reflects the messages' current read flags.
                val topic = getTopicAtPosition(position)
                val color = getTopicColorRes(topic.topic)
                with(holder.binding) {
                    topicTitleBackground.setBackgroundColor(
                        ContextCompat.getColor(topicTitle.context, getTopicBackgroundColorRes(topic.topic))
                    )
                    topicTitle.text = topic.topic.header
                    // The header is bold when at least one message in the topic is unread.
                    topicTitle.setTypeface(if (topic.isAnyUnread) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)
                    // SRC_IN tints the icon's opaque pixels with the topic colour.
                    topicIcon.setColorFilter(ContextCompat.getColor(topicIcon.context, color), PorterDuff.Mode.SRC_IN)
                    topicIcon.setImageResource(getTopicIconRes(topic.topic))
                    topLine.setBackgroundColor(ContextCompat.getColor(topLine.context, color))
                    bottomLine.setBackgroundColor(ContextCompat.getColor(topLine.context, color))
                }
            }
            IN_APP_MESSAGE_VIEW -> {
                holder as InAppMessageViewHolder
                val message = getMessageAtPosition(position)
                with(holder.binding) {
                    messageBody.text = message.message.content.preview
                    // Date and time are both derived from message.message.time, which is parsed
                    // separately for each field.
                    messageDate.text =
                        DateFormatter.formatDateToText(DateFormatter.parseDate(message.message.time))
                    messageTime.text =
                        DateFormatter.formatDateToTime(DateFormatter.parseDate(message.message.time))
                    // Read messages use the normal face and unread ones bold, across all three
                    // text fields.
                    val typeface = if (message.message.read) Typeface.DEFAULT else Typeface.DEFAULT_BOLD
                    messageBody.typeface = typeface
                    messageDate.typeface = typeface
                    messageTime.typeface = typeface
                    // Hides the separator under a topic's final message, so no line sits right
                    // before the next topic row.
                    separatorLine.visibility = if (message.isLast) View.GONE else View.VISIBLE
                    val color = ContextCompat.getColor(messageRootLayout.context, getTopicColorRes(message.topic))
                    messageDate.setTextColor(color)
                    messageTime.setTextColor(color)
                    // The listener is reassigned on every bind, so a reused row reports the
                    // message now at its position.
                    messageRootLayout.setOnClickListener {
                        onMessageClick(message)
                    }
                }
            }
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * The when expression is exhaustive over InAppTopicType, so adding a type forces updates to
     * these three mappings.
     */
    private fun getTopicColorRes(topic: InAppTopic) = when (topic.type) {
        InAppTopicType.Service -> R.color.main_orange_color
        InAppTopicType.Feedback -> R.color.btn_green_bg_normal
        InAppTopicType.Info -> R.color.color_primary
    }

    private fun getTopicBackgroundColorRes(topic: InAppTopic) = when (topic.type) {
        InAppTopicType.Service -> R.color.main_orange_color_transparent
        InAppTopicType.Feedback -> R.color.btn_green_bg_normal_transparent
        InAppTopicType.Info -> R.color.color_primary_transparent_background
    }

    private fun getTopicIconRes(topic: InAppTopic) = when (topic.type) {
        InAppTopicType.Service -> R.drawable.ic_settings_black_24dp
        InAppTopicType.Feedback -> R.drawable.ic_message_black_24dp
        InAppTopicType.Info -> R.drawable.ic_info_black_24dp
    }

    /**
     * Same walk as the lookup helpers: a topic counts before its messages, and a position beyond
     * getItemCount throws.
     */
    override fun getItemViewType(position: Int): Int {
        var i = 0
        values.forEach { topic ->
            if (i++ == position) {
                return IN_APP_TOPIC_VIEW
            }
            topic.messages.forEach { message ->
                if (i++ == position) {
                    return IN_APP_MESSAGE_VIEW
                }
            }
        }
        throw IllegalArgumentException()
    }

    /**
     * Counts one row per topic plus one per message, so an empty topic still contributes its
     * header row. With the example above the count is 5.
     */
    override fun getItemCount(): Int {
        var i = 0
        values.forEach { topic ->
            i++
            topic.messages.forEach { message ->
                i++
            }
        }
        return i
    }

    inner class InAppTopicViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val binding = ItemInAppTopicBinding.bind(v)
    }

    inner class InAppMessageViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val binding = ItemInAppMessageBinding.bind(v)
    }

    class TopicViewModel(
        val topic: InAppTopic
    ) : Serializable {
        /**
         * Computed once when the wrapper is constructed.
         */
        val isAnyUnread = topic.messages.any { !it.read }
    }

    class MessageViewModel(
        val message: InAppMessage,
        val topic: InAppTopic
    ) : Serializable {
        /**
         * Decided by InAppMessage equality. last() would throw on an empty list, but here the
         * message is taken from that list.
         */
        val isLast = topic.messages.last() == message
    }

    companion object {

        /**
         * Distinct view type ids; onCreateViewHolder and onBindViewHolder reject any other value.
         */
        const val IN_APP_TOPIC_VIEW = 1
        const val IN_APP_MESSAGE_VIEW = 2
    }
}
