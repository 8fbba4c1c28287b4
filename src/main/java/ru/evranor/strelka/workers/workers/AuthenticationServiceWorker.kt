package ru.evranor.strelka.workers.workers

import android.util.Patterns

import io.reactivex.rxjava3.core.Observable

import ru.evranor.strelka.model.enums.OfferType
import ru.evranor.strelka.model.objects.Abonent
import ru.evranor.strelka.model.objects.CaptchaLogin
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
import ru.evranor.strelka.utils.ResponseCache
import ru.evranor.strelka.ws.AuthenticationService

class AuthenticationServiceWorker : WorkerBase<AuthenticationService>(AuthenticationService::class.java) {
    companion object {
        /**
         * Each value is passed to the request constructor as its action code. The numbers do not
         * follow the order of the flow, and changing one changes what the server receives.
         */
        val ACTION_REGISTER_ACCOUNT_STATE = 1
        val ACTION_REGISTER_ACCOUNT_STATE_FOR_RESET = 4
        val ACTION_CONFIRM_ACCOUNT_INFO = 2
        val ACTION_CONFIRM_ACCOUNT_INFO_FOR_RESET = 5
        val ACTION_REPEAT_SMS_CODE = 3
        val ACTION_LOGIN_FOR_CONFIRMED_ACCOUNT = 10
        val ACTION_CHANGE_LOGIN_INFO = 12
        val ACTION_CONFIRM_CHANGE_LOGIN_INFO = 13
        val ACTION_GET_APP_PREFERENCES = 37
        val ACTION_GET_PERSONAL_INFO = 38
        val ACTION_SET_PERSONAL_INFO = 36
        val ACTION_UPDATE_TOKEN_ON_NEW_APP_VERSION = 45
        val ACTION_INACTIVATE_TOKEN = 66

        /**
         * The cache lives in the companion object, so every worker instance shares it. Entries are
         * keyed by the auth token, so a new token after login misses any entry stored under the
         * old one.
         */
        private val getPersonalInfoCache: ResponseCache<BaseRequest, GetPersonalInfoResponse> by lazy {
            object : ResponseCache<BaseRequest, GetPersonalInfoResponse>() {
                override fun getRequestKey(request: BaseRequest): String {
                    return request.auth.token
                }
            }
        }

        /**
         * Создает класс с информацией о пользователе.
         * @param login Введенный логин
         * @param password Пароль
         * @return класс с информацией о пользователе
         */
        private fun createUserByLogin(login: String, password: String?): Abonent {
            val requestUser = Abonent()
            // A login that matches the platform email pattern is sent as email. Anything else is
            // treated as a phone number.
            if (Patterns.EMAIL_ADDRESS.matcher(login).matches()) {
                requestUser.email = login
            } else {
                // Only "+" is stripped, so "+79001234567" becomes "79001234567". Spaces and dashes
                // are kept.
                requestUser.dn = login.replace("+", "")
            }
            requestUser.password = password
            return requestUser
        }
    }

    /**
     * Проверяем существует ли аккаунт с таким логином
     * @param login логин
     * @param isResetAction флаг сброс пароля или регистрация нового аккаунта
     * @param captcha код, введенный с устройства пользователя с картинки capcha.
     * @param captchaId Id капчи
     * Перегруженный метод
     */
    fun checkAccountState(login: String, isResetAction: Boolean, captcha: String? = null,
                          captchaId : String? = null) : Observable<LoginResponse> {
        // Only the reset path calls removeToken here. The registration path keeps the auth the
        // request was built with.
        val request = if (isResetAction) {
            LoginRequest(ACTION_REGISTER_ACCOUNT_STATE_FOR_RESET).apply { auth.removeToken() }
        } else LoginRequest(ACTION_REGISTER_ACCOUNT_STATE)

        // The captcha is attached only when both the id and the entered text are present. If
        // either is null, no captcha is sent.
        if (captchaId != null && captcha != null) {
            request.captcha = CaptchaLogin(captchaId, captcha)
        }

        request.user = createUserByLogin(login, null)
        return createObservable { service.login(request) }
    }

    fun getCaptcha(): Observable<GetCaptchaResponse> {
        val request = GetCaptchaRequest()
        return createObservable { service.getCaptcha(request) }
    }

    /**
     * Подтверждает аккаунт после введения кода из смс
     * @param login логин
     * @param smsCode код подтверждения, высланный по смс
     * @param password пароль
     * @param isResetAction флаг сброс пароля или регистрация нового аккаунта
     * Перегруженный метод.
     */
    fun confirmAccount(login: String, smsCode: String?, password: String?, isResetAction: Boolean)
    : Observable<LoginResponse> {
        val request = if (isResetAction) {
            LoginRequest(ACTION_CONFIRM_ACCOUNT_INFO_FOR_RESET)
        } else LoginRequest(ACTION_CONFIRM_ACCOUNT_INFO)
        val requestUser = createUserByLogin(login, password)
        // createUserByLogin never sets code, so the SMS code is added afterwards.
        requestUser.code = smsCode
        request.user = requestUser
        request.auth.removeToken()
        return createObservable { service.login(request) }
    }

    /**
     * Высылает код подтверждения на телефон в вводом [login]
     * @param login номер телефона, на который нужно выслать sms
     */
    fun repeatSmsCode(login: String): Observable<LoginResponse> {
        val requestUser = createUserByLogin(login, null)
        val request = LoginRequest(ACTION_REPEAT_SMS_CODE)
        request.auth.removeToken()
        request.user = requestUser
        return createObservable { service.login(request) }
    }

    /**
     * Производим аутентификацию пользователя с проверенным на сервере аккаунтом
     * @param login логин
     * @param password пароль
     */
    fun authFromAccount(login: String, password: String): Observable<LoginResponse> {
        val request = LoginRequest(ACTION_LOGIN_FOR_CONFIRMED_ACCOUNT)
        request.user = createUserByLogin(login, password)
        request.auth.removeToken()
        return createObservable { service.login(request) }
    }

    fun getPreferences(): Observable<GetPreferencesResponse> {
        val request = BaseRequest(ACTION_GET_APP_PREFERENCES)
        return createObservable { service.getPreferences(request) }
    }

    /**
     * Проверяет пароль пользователя.
     * @param password пароль для проверки
     */
    fun checkPassword(password: String): Observable<BaseResponse> {
        val request = CheckPasswordRequest(password)
        request.auth.removeToken()
        return createObservable { service.checkPassword(request) }
    }

    fun cleanPersonalInfoCache() {
        // This clears the shared cache for all tokens, not only the current one.
        getPersonalInfoCache.clear()
    }

    /**
     * Получает информацию о клиенте (ФИО, email, телефон)
     */
    fun getPersonalInfo(): Observable<GetPersonalInfoResponse> {
        // The cached response is returned when one exists for the current token.
        return getPersonalInfo(false)
    }

    /**
     * Получает информацию о клиенте (ФИО, email, телефон)
     */
    fun getPersonalInfo(ignoreCache: Boolean): Observable<GetPersonalInfoResponse> {
        val request = BaseRequest(ACTION_GET_PERSONAL_INFO)

        // без токена запрос не отправляется
        if (request.auth?.token == null) {
            return Observable.just(GetPersonalInfoResponse.LOGGED_OUT_RESPONSE)
        }

        // The cache is read even when ignoreCache is true. The flag only decides whether a hit is
        // returned, and a fresh response then overwrites the entry.
        val response = getPersonalInfoCache[request]

        if (response != null && !ignoreCache) {
            return Observable.just(response)
        }

        return createObservable {
            service.getPersonalInfo(request).
                    doOnNext {
                        // Only emitted responses are stored. An error leaves the cache as it was.
                        getPersonalInfoCache.put(request, it) } }
    }

    /**
     * Сохраняет на сервере информацию об аккаунте
     * @param firstName имя
     * @param lastName фамилия
     * @param midName отчество
     */
    fun setPersonalInfo(firstName: String?, lastName: String?, midName: String?)
    : Observable<BaseResponse> {
        val request = LoginRequest(ACTION_SET_PERSONAL_INFO)
        val requestUser = Abonent()
        requestUser.nameFirst = firstName
        requestUser.nameMid = midName
        requestUser.nameLast = lastName
        request.user = requestUser
        return createObservable { service.setPersonalInfo(request) }
    }

    /**
     * Сохраняет новый логин на сервере
     * @param login новый логин
     */
    fun setLoginInfo(login: String): Observable<BaseResponse> {
        val request = LoginRequest(ACTION_CHANGE_LOGIN_INFO)
        request.user = createUserByLogin(login, null)
        // This uses the same service call as setPersonalInfo and differs only by its action code.
        return createObservable { service.setPersonalInfo(request) }
    }

    /**
     * Отправляем код, введенный пользователем.
     * @param code код, введенный пользователем
     * @param login новый логин
     */
    fun confirmAccount(login: String, code: String)
    : Observable<LoginResponse> {
        // Unlike the four-argument overload, this one does not call removeToken, so the request
        // keeps its auth.
        val request = LoginRequest(ACTION_CONFIRM_CHANGE_LOGIN_INFO)
        val requestUser = createUserByLogin(login, null)
        requestUser.code = code
        request.user = requestUser
        return createObservable { service.login(request) }
    }

    /**
     * Обновляет токен авторизации в связи с получением обновления приложения
     */
    fun updateTokenOnNewAppVersion(): Observable<LoginResponse> {
        val request = BaseRequest(ACTION_UPDATE_TOKEN_ON_NEW_APP_VERSION).apply {
            // fillAppId runs on auth before the request is sent.
            auth.fillAppId()
        }
        return createObservable { service.updateTokenOnNewAppVersion(request) }
    }

    /**
     * Сохраняет токен Push-нотификаций
     * @param notificationHandle токен из PushNotification
     */
    fun setPushNotificationToken(notificationHandle: String): Observable<BaseResponse> {
        val request = PushNotificationTokenRequest(notificationHandle)
        return createObservable { service.setPushNotificationToken(request) }
    }

    /**
     * Инвалидация токена при разлогине
     */
    fun logout(): Observable<BaseResponse> {
        val request = BaseRequest(ACTION_INACTIVATE_TOKEN)
        return createObservable { service.logout(request) }
    }

    /**
     * Принятие оффера
     * @param offerType тип оффера [OfferType]
     */
    fun acceptOffer(offerType: OfferType) : Observable<BaseResponse> {
        // A single offer is wrapped in a one-element list and goes to the same endpoint as the
        // list overload.
        val request = OffersRequest(listOf(offerType))
        return createObservable { service.acceptOffer(request) }
    }

    fun acceptOffer(offerTypes: List<OfferType>) : Observable<BaseResponse> {
        val request = OffersRequest(offerTypes)
        return createObservable { service.acceptOffer(request) }
    }
}
