/*
 * Wraps ReferenceService calls for feedback and in-app topic messages as RxJava observables, and
 * adds a response cache for topic message lists. getTopicMessages serves from that cache unless
 * told to ignore it, and it stores every fresh response. markTopicMessagesAsRead empties the cache
 * after a response, so later reads fetch again.
 */
package ru.evranor.strelka.workers.workers

import io.reactivex.rxjava3.core.Observable
import ru.evranor.strelka.model.requests.BaseRequest
import ru.evranor.strelka.model.requests.FeedbackRequest
import ru.evranor.strelka.model.requests.InAppTopicMessagesRequest
import ru.evranor.strelka.model.requests.MarkTopicMessagesAsReadRequest
import ru.evranor.strelka.model.responses.BaseResponse
import ru.evranor.strelka.model.responses.FeedbackResponse
import ru.evranor.strelka.model.responses.InAppTopicMessagesMetadataResponse
import ru.evranor.strelka.model.responses.InAppTopicMessagesResponse
import ru.evranor.strelka.utils.ResponseCache
import ru.evranor.strelka.ws.ReferenceService

class ReferenceServiceWorker : WorkerBase<ReferenceService>(ReferenceService::class.java) {
    companion object {
        /**
         * Held in the companion, so one cache is created on first use and shared by every worker
         * instance.
         */
        private val topicMessagesCache by lazy {
            object : ResponseCache<InAppTopicMessagesRequest, InAppTopicMessagesResponse>(30000) {
                // Cached responses are keyed by the filter's start time, content mode and topic
                override fun getRequestKey(request: InAppTopicMessagesRequest) =
                    request.filter.timeFrom + request.filter.contentMode?.toString() + request.filter.topicId

            }
        }
    }

    fun getTopicMessages(
        request: InAppTopicMessagesRequest,
        ignoreCache: Boolean
    ): Observable<InAppTopicMessagesResponse> {
        // The cache is read when this method is called, not when the observable is subscribed, so
        // an entry stored between those two moments is not used.
        val cachedResponse = topicMessagesCache.get(request)

        return if (ignoreCache || cachedResponse == null) {
            createObservable {
                // Every fresh response is stored, including one fetched because ignoreCache was
                // set, so the next normal call can reuse it.
                service.getTopicMessages(request).doOnNext {
                    topicMessagesCache.put(request, it)
                }
            }
        } else {
            // A cache hit emits at once, without the io and ui scheduler switch that
            // createObservable adds.
            Observable.just(cachedResponse)
        }
    }

    fun feedback(request: FeedbackRequest): Observable<FeedbackResponse> =
        createObservable { service.feedback(request) }

    fun markTopicMessagesAsRead(request: MarkTopicMessagesAsReadRequest): Observable<BaseResponse> =
        createObservable { service.markTopicMessagesAsRead(request).doOnNext { topicMessagesCache.clear() } }

    fun getTopicMessagesUnreadCount(): Observable<InAppTopicMessagesMetadataResponse> = createObservable {
        service.getTopicMessagesUnreadCount(BaseRequest("GetTopicMessagesUnreadCount"))
    }
}
