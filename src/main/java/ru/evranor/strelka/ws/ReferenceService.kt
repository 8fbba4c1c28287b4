/*
 * Declares the help desk calls of a Retrofit client: sending feedback, reading topic messages,
 * counting unread ones and marking a topic's messages as read. Each POSTs its body to "api.ashx"
 * and returns a cold RxJava 3 Observable.
 */
package ru.evranor.strelka.ws

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.Body
import retrofit2.http.POST

import ru.evranor.strelka.model.requests.BaseRequest
import ru.evranor.strelka.model.requests.FeedbackRequest
import ru.evranor.strelka.model.requests.InAppTopicMessagesRequest
import ru.evranor.strelka.model.requests.MarkTopicMessagesAsReadRequest
import ru.evranor.strelka.model.responses.BaseResponse
import ru.evranor.strelka.model.responses.FeedbackResponse
import ru.evranor.strelka.model.responses.InAppTopicMessagesMetadataResponse
import ru.evranor.strelka.model.responses.InAppTopicMessagesResponse

/**
 * The unread count needs only BaseRequest, while reading and marking messages each take their own
 * request type.
 */
interface ReferenceService {

    // Справочная
    @POST("api.ashx")
    fun feedback(@Body request: FeedbackRequest): Observable<FeedbackResponse>

    // Сообщения справочной - другая тема
    @POST("api.ashx")
    fun getTopicMessages(@Body request : InAppTopicMessagesRequest) : Observable<InAppTopicMessagesResponse>

    // Число непрочитанных сообщений
    @POST("api.ashx")
    fun getTopicMessagesUnreadCount(@Body request: BaseRequest) : Observable<InAppTopicMessagesMetadataResponse>

    // Отметка сообщений темы как прочитанных
    @POST("api.ashx")
    fun markTopicMessagesAsRead(@Body request: MarkTopicMessagesAsReadRequest) : Observable<BaseResponse>
}
