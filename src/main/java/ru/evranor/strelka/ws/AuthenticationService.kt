/*
 * Declares the account calls of a Retrofit client. These cover captcha, login and logout, the push
 * token, token refresh after an app update, personal data, the password check, offers and
 * preferences. Every method POSTs one serialized body to the same relative path "api.ashx", so
 * neither the URL nor the verb tells the operations apart. Each returns an RxJava 3 Observable.
 * With Retrofit's RxJava adapter, that Observable sends the request only when subscribed, and
 * sends it again for each new subscription.
 */
package ru.evranor.strelka.ws

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.Body
import retrofit2.http.POST

import ru.evranor.strelka.model.requests.BaseRequest
import ru.evranor.strelka.model.requests.CheckPasswordRequest
import ru.evranor.strelka.model.requests.GetCaptchaRequest
import ru.evranor.strelka.model.requests.LoginRequest
import ru.evranor.strelka.model.requests.OffersRequest
import ru.evranor.strelka.model.requests.PushNotificationTokenRequest
import ru.evranor.strelka.model.responses.BaseResponse
import ru.evranor.strelka.model.responses.GetCaptchaResponse
import ru.evranor.strelka.model.responses.GetPersonalInfoResponse
import ru.evranor.strelka.model.responses.GetPreferencesResponse
import ru.evranor.strelka.model.responses.LoginResponse

/**
 * Retrofit builds the implementation from these annotations, and the relative path is resolved
 * against the base URL of the Retrofit instance that creates it.
 */
interface AuthenticationService {

    //Вопросы регистрации, авторизации и т.д

    @POST("api.ashx")
    fun getCaptcha(@Body captchaRequest: GetCaptchaRequest): Observable<GetCaptchaResponse>

    /**
     * LoginResponse is also the result type of updateTokenOnNewAppVersion, so both calls yield the
     * same response shape.
     */
    @POST("api.ashx")
    fun login(@Body loginRequest: LoginRequest): Observable<LoginResponse>

    /**
     * Logout sends only the common BaseRequest fields and needs no request type of its own.
     */
    @POST("api.ashx")
    fun logout(@Body logoutRequest: BaseRequest): Observable<BaseResponse>

    //Установить токен push-уведомлений
    @POST("api.ashx")
    fun setPushNotificationToken(@Body request: PushNotificationTokenRequest): Observable<BaseResponse>

    //Обновить токен на новой версии приложения
    @POST("api.ashx")
    fun updateTokenOnNewAppVersion(@Body request: BaseRequest): Observable<LoginResponse>

    //Персональная информация
    @POST("api.ashx")
    fun getPersonalInfo(@Body request: BaseRequest): Observable<GetPersonalInfoResponse>

    /**
     * Takes the same LoginRequest type as login, so personal data is sent in the login request's
     * shape.
     */
    @POST("api.ashx")
    fun setPersonalInfo(@Body request: LoginRequest): Observable<BaseResponse>

    @POST("api.ashx")
    fun checkPassword(@Body request: CheckPasswordRequest): Observable<BaseResponse>

    //Предложения
    @POST("api.ashx")
    fun acceptOffer(@Body request: OffersRequest): Observable<BaseResponse>

    @POST("api.ashx")
    fun getPreferences(@Body request: BaseRequest): Observable<GetPreferencesResponse>

}
