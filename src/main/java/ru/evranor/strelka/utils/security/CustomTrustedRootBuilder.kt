/*
 * Turns one PEM or bare Base64 certificate string into a KeyStore holding it as the only trusted
 * entry. Decoding happens in the constructor, so bad Base64 fails at construction. X.509 parsing
 * and store creation wait for the first read of trustedRootKeyStore and are cached afterwards.
 */
package ru.evranor.strelka.utils.security

import android.util.Base64
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.io.InputStreamReader
import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

class CustomTrustedRootBuilder(
    certificateString: String
) {
    private val certificate: ByteArray = loadPemCertificate(ByteArrayInputStream(certificateString.toByteArray()))

    /**
     * The lazy initialiser is synchronized by default, so concurrent first reads build the store
     * once. A CertificateException while parsing reaches the reader, and the build is retried on
     * the next access.
     */
    val trustedRootKeyStore: KeyStore by lazy {
        val inputStreamCA = ByteArrayInputStream(certificate)
        val ca = CertificateFactory.getInstance("X.509")
            .generateCertificate(inputStreamCA) as X509Certificate

        val keyStoreType = KeyStore.getDefaultType()

        KeyStore.getInstance(keyStoreType).apply {
            load(null)
            setCertificateEntry(ca.subjectX500Principal.name, ca)
        }
    }

    /**
     * Drops lines starting with "--", joins the rest and Base64-decodes the result.
     */
    private fun loadPemCertificate(certificateStream: InputStream): ByteArray {
        val builder = StringBuilder()

        BufferedReader(InputStreamReader(certificateStream)).forEachLine {
            if (!it.startsWith("--")) builder.append(it)
        }

        return Base64.decode(
            builder.toString(),
            Base64.DEFAULT,
        )
    }
}
