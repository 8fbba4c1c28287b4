/*
 * Adds a bearer Authorization header with the stored token on top of the base headers; when no
 * token is saved, no header is added.
 */
package ru.evranor.strelka.workers

import okhttp3.Request

class ApplicationRequestInterceptor : BaseRequestInterceptor() {
    override fun addHeaders(request: Request.Builder) {
        super.addHeaders(request)

        SimpleTokenManager.getToken()?.let { token ->
            request.addHeader(AUTHORIZATION_TOKEN, "Bearer $token")
        }
    }

    companion object {
        private const val AUTHORIZATION_TOKEN = "Authorization"
    }
}
