/*
 * Drives a WebView so that plain http links are reloaded over https, network links load as usual,
 * and any other link goes to the URI processors. If no processor accepts a link, the host Activity
 * is closed. When a page finishes and no fixed title was given, the action bar shows the page
 * title, with its URL as subtitle. SSL errors are cancelled unless the chain is merely untrusted,
 * validates against two bundled certificates, and the host name matches.
 */
package ru.evranor.strelka.utils.browserprocessors.fallback

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.net.http.SslError
import android.os.Build
import android.util.Base64
import android.util.Log
import android.webkit.ClientCertRequest
import android.webkit.HttpAuthHandler
import android.webkit.SslErrorHandler
import android.webkit.URLUtil
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi
import androidx.appcompat.app.ActionBar
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.lang.ref.WeakReference
import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import ru.evranor.strelka.utils.browserprocessors.fallback.uri.processor.UriProcessorFactory
import ru.evranor.strelka.utils.security.CustomTrustManager

//WebViewClient, обрабатывающий переходы по ссылкам и проверку SSL сертификатов
class CustomWebViewClient(actionBar: ActionBar?, private val title: String?) : WebViewClient() {

    /**
     * Held weakly so the client, which the WebView keeps, does not pin the action bar; get() may
     * return null, and then the update is skipped.
     */
    private val actionBar: WeakReference<ActionBar?> = WeakReference(actionBar)

    @Suppress("OverridingDeprecatedMember", "DEPRECATION")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return shouldOverrideUrl(view, url)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return shouldOverrideUrl(view, request?.url.toString())
    }

    private fun shouldOverrideUrl(view: WebView?, url: String?): Boolean {
        if (url == null) {
            return false
        }

        Log.d("WebView", "shouldOverrideUrl url = $url")

        if (URLUtil.isHttpUrl(url)) {
            // Only the scheme is switched to https
            view?.loadUrl("https" + url.substring(4))
            return true
        }

        if (URLUtil.isNetworkUrl(url)) {
            return false
        }
        // Any other link, such as one with the intent: scheme, is reported as handled so the
        // WebView never loads it; with no view or context nothing happens.
        view?.context?.processUri(IntentUri(url))
        return true
    }

    private fun Context.processUri(uri: IntentUri) {
        val processors = UriProcessorFactory().provideProcessors(this)

        // Processors are tried in the order the factory gives, and the first that returns true
        // ends the search.
        for (processor in processors) {
            if (processor.process(uri)) {
                return
            }
        }

        // Reached only when no processor took the URI; the screen closes only if the context is an
        // Activity.
        finish()
    }

    private fun Context.finish() {
        if (this is Activity) {
            finish()
        }
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        // A title passed to the constructor wins; the page's own title is used only when that
        // title is null.
        if (title == null) {
            actionBar.get()?.run {
                this.title = view.title
                subtitle = url
            }
        }
    }

    @SuppressLint("WebViewClientOnReceivedSslError")
    @RequiresApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        Log.d("WEB_VIEW_EXAMPLE", "onReceivedSslError")
        // Starts false, so every error other than SSL_UNTRUSTED, and any failure in the check
        // below, ends in cancel.
        var passVerify = false
        when (error.primaryError) {
            // Proceed anyway if certificate is valid
            SslError.SSL_UNTRUSTED -> {
                // WARNING: DO NOT PROCEED if error is fatal
                // Otherwise your users' communication with the server
                // can be compromised.

                // Check the certificate against the bundled CA certificates
                val cert = error.certificate
                Log.d("WEB_VIEW_EXAMPLE", "subjectDN: ${cert.issuedTo.dName}")
                try {
                    // Reads a private field by reflection to reach the X509Certificate behind the
                    // SslCertificate; if that fails, the outer catch logs it and the page is
                    // cancelled.
                    val mX509CertificateField = cert.javaClass.getDeclaredField("mX509Certificate")
                    mX509CertificateField.isAccessible = true
                    val x509 = mX509CertificateField.get(cert) as X509Certificate
                    val trustManagerFactory = buildTrustManagerFactory()
                    val tms: Array<TrustManager> = trustManagerFactory.trustManagers
                    val certs = listOf(x509).toTypedArray()
                    // Stops at the first X509TrustManager that accepts the one-certificate chain;
                    // a rejection is logged and the next manager is tried.
                    for (tm in tms) {
                        if (tm is X509TrustManager) {
                            try {
                                tm.checkServerTrusted(certs, "generic")
                                passVerify = true
                                break
                            } catch (e: Exception) {
                                Log.e("WEB_VIEW_EXAMPLE", "verify trustManager failed", e)
                            }
                        }
                    }
                    Log.d("WEB_VIEW_EXAMPLE", "passVerify: $passVerify")
                } catch (e: Exception) {
                    Log.e("WEB_VIEW_EXAMPLE", "verify cert fail", e)
                }
            }
        }
        // Even a trusted chain is cancelled when the error also reports a host-name mismatch.
        if (passVerify && !error.hasError(SslError.SSL_IDMISMATCH)) {
            handler.proceed()
        } else {
            handler.cancel()
        }
    }

    @RequiresApi(Build.VERSION_CODES.FROYO)
    override fun onReceivedHttpAuthRequest(
        view: WebView?,
        handler: HttpAuthHandler?,
        host: String?,
        realm: String?
    ) {
        super.onReceivedHttpAuthRequest(view, handler, host, realm)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onReceivedClientCertRequest(view: WebView?, request: ClientCertRequest?) {
        super.onReceivedClientCertRequest(view, request)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        super.onReceivedHttpError(view, request, errorResponse)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
    }

    private fun buildTrustManagerFactory(): TrustManagerFactory {
        val cf: CertificateFactory = CertificateFactory.getInstance("X.509")

        // Aliases pair with the certificates below by index, so both lists must keep the same
        // length and order.
        val aliases = listOf(
            "Russian Trusted Root CA",
            "Russian Trusted Sub CA"
        )

        val caInput = listOf(
            CustomTrustManager.cer,
            CustomTrustManager.cli
        ).map { fromPem(it) }

        val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
            .apply {
                // Loading with null creates an empty key store, so the built factory trusts only
                // the two bundled certificates.
                load(null, null)
            }

        caInput.forEachIndexed { idx, crt ->
            keyStore.setCertificateEntry(aliases[idx], cf.generateCertificate(crt))
        }

        return TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            .apply {
                init(keyStore)
            }

    }

    private fun fromPem(pem: String): InputStream {
        return fromBase64String(pem.pemKeyContent())
    }

    private fun fromBase64String(base64cert: String): InputStream {
        val certBytes: ByteArray = Base64.decode(base64cert, Base64.NO_WRAP)
        return ByteArrayInputStream(certBytes)
    }

    fun String.pemKeyContent(): String {
        return this
            .replace("\\s+", "")
            .replace("\n", "")
            .replace("-----BEGIN PUBLIC KEY-----", "")
            .replace("-----END PUBLIC KEY-----", "")
            .replace("-----BEGIN CERTIFICATE-----", "")
            .replace("-----END CERTIFICATE-----", "")
    }
}
