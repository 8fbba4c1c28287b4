/*
 * Checks the reference worker against the in-process server: in-app topic messages, read marks,
 * the local keeping of topic answers, and feedback. A new account starts with a fixed set of
 * topics and unread messages. Filters choose which topics come back and whether bodies are
 * included. Marking messages read must lower the unread count and change later answers. Without a
 * session the worker is expected to answer with the app's expired-session message.
 */
package ru.evranor.strelka.ws

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evranor.strelka.model.objects.InAppTopicMessagesFilter
import ru.evranor.strelka.model.enums.InAppTopicMessagesFilterContentMode
import ru.evranor.strelka.model.requests.FeedbackRequest
import ru.evranor.strelka.model.requests.InAppTopicMessagesRequest
import ru.evranor.strelka.model.requests.MarkTopicMessagesAsReadRequest
import ru.evranor.strelka.workers.SimpleTokenManager
import ru.evranor.strelka.workers.workers.Manager
import ru.evranor.strelka.ws.Backend.call

@RunWith(RobolectricTestRunner::class)
class ReferenceServiceTest {
    private val reference get() = Manager.getInstance().referenceServiceWorker

    @Before
    fun setUp() = Backend.setUp()

    @After
    fun tearDown() = Backend.tearDown()

    @Test
    fun topicsReadMarksAndFeedback() {
        Backend.signUp()
        // A new account is expected to start with four unread messages across its topics.
        assertEquals(4, call(reference.getTopicMessagesUnreadCount()).metadata.messages.unread)
        val topics = call(reference.getTopicMessages(InAppTopicMessagesRequest(InAppTopicMessagesFilter()), true)).topics
        assertEquals(listOf("t1", "t2", "t3"), topics.map { it.id })
        // Without a content mode the filter returns messages without bodies, so the first
        // message's body is null.
        assertNull(topics[0].messages[0].content.body)
        // Filtering by t1's updateTime leaves out t1 itself and keeps the later topics, t2 and t3.
        val next = call(reference.getTopicMessages(InAppTopicMessagesRequest(InAppTopicMessagesFilter(topics[0].updateTime)), true))
        assertEquals(listOf("t2", "t3"), next.topics.map { it.id })

        val service = call(reference.getTopicMessages(InAppTopicMessagesRequest(
                InAppTopicMessagesFilter("t2", InAppTopicMessagesFilterContentMode.Body)), true)).topics.single()
        assertFalse(service.messages[0].content.body.isNullOrEmpty())
        call(reference.markTopicMessagesAsRead(MarkTopicMessagesAsReadRequest(service.messages)))
        // Marking t2's messages read takes the count from 4 to 2, so t2 held two of the four
        // unread messages.
        assertEquals(2, call(reference.getTopicMessagesUnreadCount()).metadata.messages.unread)

        val feedback = FeedbackRequest().apply {
            setSubject("Поездка")
            setBody("Списали дважды")
            setType("c")
        }
        // The server must give the feedback a non-empty number.
        assertFalse(call(reference.feedback(feedback)).feedback.num.isEmpty())
    }

    @Test
    fun cachedTopicMessagesAreKeptPerTopicAndDroppedOnceRead() {
        Backend.signUp()
        // Reads one topic with bodies, passing false where the first test passes true, and expects
        // exactly one topic back.
        fun body(topic: String) = call(reference.getTopicMessages(InAppTopicMessagesRequest(
                InAppTopicMessagesFilter(topic, InAppTopicMessagesFilterContentMode.Body)), false)).topics.single()
        val service = body("t2")
        // A t1 request between the two t2 requests must still return t1. This shows that the kept
        // answer for t2 does not get served for another topic.
        assertEquals("t1", body("t1").id)
        assertFalse(service.messages[0].read)
        call(reference.markTopicMessagesAsRead(MarkTopicMessagesAsReadRequest(service.messages)))
        // The same t2 request after marking must show the message read, so the answer kept from
        // before marking is not reused.
        assertTrue(body("t2").messages[0].read)
    }

    @Test
    fun withoutSessionTheAppGetsTheSessionError() {
        // Runs before any signUp, so after clearTokens no token is stored at all.
        SimpleTokenManager.clearTokens()
        assertEquals(Backend.sessionError, call(reference.getTopicMessagesUnreadCount()).message)
    }
}
