/*
 * OkHttp interceptor that copies each outgoing request, lets addHeaders attach headers to the
 * copy, and passes the copy down the chain.
 */
package ru.evranor.strelka.workers

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import ru.evranor.strelka.utils.LanguageManager

open class BaseRequestInterceptor: Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        addHeaders(builder)
        return chain.proceed(builder.build())
    }

    /**
     * Subclasses override this and call super to keep the Accept-Language header taken from
     * LanguageManager.currentLanguage.
     */
    open fun addHeaders(request: Request.Builder) {
        request.addHeader(LANGUAGE, LanguageManager.currentLanguage)
    }

    companion object {
        val LANGUAGE = "Accept-Language"
    }
}
