/*
 * Accepts a server certificate chain if the platform's default trust store accepts it, or else if
 * it passes PKIX validation against a single root certificate embedded as Base64 text in the
 * companion object. checkServerTrusted tries the default manager first and calls
 * checkFallbackTrusted only on a CertificateException. checkFallbackTrusted loads the embedded
 * root into a fresh KeyStore, reorders the peer chain from leaf toward root and runs
 * CertPathValidator with revocation checks off. Any failure on the fallback path surfaces as the
 * default manager's original exception. The embedded text is decoded again on every fallback
 * check, so nothing is cached between handshakes.
 */
package ru.evranor.strelka.utils.security

import android.util.Base64
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.io.InputStreamReader
import java.security.KeyStore
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.PKIXParameters
import java.security.cert.CertPathValidator
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class CustomTrustManager(
    private val trustStore: KeyStore,
) : X509TrustManager {

    /**
     * Built from a TrustManagerFactory initialised with a null KeyStore, which makes it use the
     * platform's default trusted CAs. The cast assumes the first returned manager is an
     * X509TrustManager and throws ClassCastException otherwise.
     */
    private val originalX509TrustManager: X509TrustManager = let {
        val factory = TrustManagerFactory.getInstance("X509")
        factory.init(null as KeyStore?)
        factory.trustManagers[0] as X509TrustManager
    }

    /**
     * Reports only the default store's issuers. The embedded fallback root is not included, so
     * anything reading this list will not see it.
     */
    override fun getAcceptedIssuers(): Array<X509Certificate> {
        return originalX509TrustManager.acceptedIssuers
    }

    override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
        val inputStream = ByteArrayInputStream(cli.toByteArray())
        val inputStreamCA = ByteArrayInputStream(loadPemCertificate(inputStream))
        val ca = CertificateFactory.getInstance("X.509").generateCertificate(inputStreamCA) as X509Certificate
        val keyStore = KeyStore.getInstance(KeyStore.getDefaultType()).apply {
            load(null)
            setCertificateEntry(ca.subjectX500Principal.name, ca)
        }
        // The verdict for client chains comes solely from the default manager; it either returns
        // or throws CertificateException.
        originalX509TrustManager.checkClientTrusted(chain, authType)
    }

    /**
     * Default validation runs first, so servers the platform already trusts never reach the
     * fallback path. A CertificateException from it triggers the fallback check.
     */
    override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
        try {
            originalX509TrustManager.checkServerTrusted(chain, authType)
        } catch (e: CertificateException) {
            try {
                checkFallbackTrusted(chain)
            } catch (e1: Exception) {
                // Any fallback failure is swallowed, whether a NullPointerException from a chain
                // that cannot be ordered or a CertPathValidatorException. The default manager's
                // original exception is rethrown instead, so callers only ever see that one.
                throw e
            }
        }
    }

    /**
     * Turns PEM-style text into DER bytes. Lines beginning with "--", such as the BEGIN/END
     * markers, are dropped, and the remaining lines are joined without separators and
     * Base64-decoded. Input with no marker lines, like the companion strings, is decoded whole.
     * Malformed Base64 makes Base64.decode throw IllegalArgumentException.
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

    /**
     * Validates the peer chain against the embedded root alone. The default trusted CAs play no
     * part here.
     */
    private fun checkFallbackTrusted(chain: Array<out X509Certificate>) {
        val keyStore = loadFallbackAsKeyStore()
        val fallbackCert = keyStore.getCertificate(keyStore.aliases().nextElement()) as X509Certificate
        // Throws CertificateExpiredException or CertificateNotYetValidException if the embedded
        // root is outside its validity window. It is the store's only entry, so the first alias
        // always names it.
        fallbackCert.checkValidity()

        // PKIXParameters built from a KeyStore takes every trusted-certificate entry as a trust
        // anchor, here just the embedded root. It throws if the store holds none.
        val pkixParams = PKIXParameters(keyStore).apply {
            // Revocation checking is switched off, so validation needs no CRL or OCSP lookups.
            isRevocationEnabled = false
        }

        val validator = CertPathValidator.getInstance("PKIX")

        // A CertPath must run from the target certificate toward the anchor, which is why the
        // chain is reordered first. Its last certificate must be issued by the trust anchor.
        validator.validate(
            CertificateFactory.getInstance("X509")
                .generateCertPath(chain.reorderCertificateChain()),
            pkixParams
        )
    }

    /**
     * Функция упорядочивающая сертификаты [chain] в последовательность от конечного к корневому
     */
    private fun Array<out X509Certificate>.reorderCertificateChain(): List<X509Certificate> {
        // Works from the top down: it picks a top certificate, repeatedly appends the one that
        // certificate issued, then reverses. Example: for [intermediate, leaf] where the
        // intermediate's issuer is not in the chain, findRootCert returns the intermediate,
        // findSigned returns the leaf, giving [intermediate, leaf], reversed to [leaf,
        // intermediate].
        val chainList = this.toList()

        val root = chainList.findRootCert()
        // root!! throws NullPointerException when no top is found, as for an empty chain.
        val reorderedChainList = mutableListOf(root!!)

        // The loop ends once every certificate has been placed. If the last placed certificate
        // issued none of the others, findSigned returns null and !! throws, so a chain carrying an
        // unrelated extra certificate fails here.
        while (chainList.size > reorderedChainList.size) {
            val nextCert = chainList.findSigned(reorderedChainList.last())!!
            reorderedChainList.add(nextCert)
        }

        return reorderedChainList.apply { reverse() }
    }

    /**
     * Returns the first certificate, in chain order, whose issuer is absent from the list or is
     * the certificate itself. It returns null only when every certificate's issuer is some other
     * member, including for an empty list.
     */
    private fun List<X509Certificate>.findRootCert(): X509Certificate? {
        forEach { cert ->
            val signer = findSigner(cert)
            if (signer == null || signer == cert) {
                return cert
            }
        }
        return null
    }

    /**
     * Matches issuer DN against the given subject DN and skips cert itself, so a self-issued top
     * certificate is not picked again as its own child.
     */
    private fun List<X509Certificate>.findSigned(cert: X509Certificate): X509Certificate? {
        forEach {
            if (it.issuerDN == cert.subjectDN && it != cert) {
                return it
            }
        }
        return null
    }

    /**
     * Matches on distinguished names only. Signatures are not checked here but later by
     * CertPathValidator.
     */
    private fun List<X509Certificate>.findSigner(cert: X509Certificate): X509Certificate? {
        forEach {
            if (it.subjectDN == cert.issuerDN) {
                return it
            }
        }
        return null
    }

    /**
     * Parses the companion cer string into a new in-memory KeyStore holding it as the only trusted
     * entry, aliased by its subject name. load(null) initialises the empty store, which
     * setCertificateEntry requires.
     */
    private fun loadFallbackAsKeyStore(): KeyStore {
        val rootInputStream = ByteArrayInputStream(loadPemCertificate(ByteArrayInputStream(cer.toByteArray())))
        val rootCA = CertificateFactory.getInstance("X.509").generateCertificate(rootInputStream) as X509Certificate

        return KeyStore.getInstance(KeyStore.getDefaultType()).apply {
                load(null)
                setCertificateEntry(rootCA.subjectX500Principal.name, rootCA)
        }
    }

    companion object {
        /**
         * Base64 DER certificate text with no PEM marker lines, used as the sole trust anchor for
         * the fallback check.
         */
        val cer =
            "MIIFwjCCA6qgAwIBAgICEAAwDQYJKoZIhvcNAQELBQAwcDELMAkGA1UEBhMCUlUxPzA9BgNVBAoM" +
            "NlRoZSBNaW5pc3RyeSBvZiBEaWdpdGFsIERldmVsb3BtZW50IGFuZCBDb21tdW5pY2F0aW9uczEg" +
            "MB4GA1UEAwwXUnVzc2lhbiBUcnVzdGVkIFJvb3QgQ0EwHhcNMjIwMzAxMjEwNDE1WhcNMzIwMjI3" +
            "MjEwNDE1WjBwMQswCQYDVQQGEwJSVTE/MD0GA1UECgw2VGhlIE1pbmlzdHJ5IG9mIERpZ2l0YWwg" +
            "RGV2ZWxvcG1lbnQgYW5kIENvbW11bmljYXRpb25zMSAwHgYDVQQDDBdSdXNzaWFuIFRydXN0ZWQg" +
            "Um9vdCBDQTCCAiIwDQYJKoZIhvcNAQEBBQADggIPADCCAgoCggIBAMfFOZ8pUAL3+r2nqqE0Zp52" +
            "selXsKGFYoG0GM5bwz1bSFtCt+AZQMhkWQheI3poZAToYJu69pHLKS6QXBiwBC1cvzYmUYKMYZC7" +
            "jE5YhEU2bSL0mX7NaMxMDmH2/NwuOVRj8OImVa5s1F4Uzn4Kv3PFlDBjjSjXKVY9kmjUBsXQrIHe" +
            "aqmUIsPIlNWUnimXS0I0abExqkbdrXbXYwCOXhOO2pDUx3ckmJlCMUGacUTnylyQW2VsJIyIGA8V" +
            "0xzdaeUXg0VZ6ZmNUr5YBer/EAOLPb8NYpsAhJe2mXjMB/J9HNsoFMBFJ0lLOT/+dQvjbdRZoOT8" +
            "eqJpWnVDU+QL/qEZnz57N88OWM3rabJkRNdU/Z7x5SFIM9FrqtN8xewsiBWBI0K6XFuOBOTD4V08" +
            "o4TzJ8+Ccq5XlCUW2L48pZNCYuBDfBh7FxkB7qDgGDiaftEkZZfApRg2E+M9G8wkNKTPLDc4wH0F" +
            "DTijhgxR3Y4PiS1HL2Zhw7bD3CbslmEGgfnnZojNkJtcLeBHBLa52/dSwNU4WWLubaYSiAmA9IUM" +
            "X1/RpfpxOxd4Ykmhz97oFbUaDJFipIggx5sXePAlkTdWnv+RWBxlJwMQ25oEHmRguNYf4Zr/Rxr9" +
            "cS93Y+mdXIZaBEE0KS2iLRqaOiWBki9IMQU4phqPOBAaG7A+eP8PAgMBAAGjZjBkMB0GA1UdDgQW" +
            "BBTh0YHlzlpfBKrS6badZrHF+qwshzAfBgNVHSMEGDAWgBTh0YHlzlpfBKrS6badZrHF+qwshzAS" +
            "BgNVHRMBAf8ECDAGAQH/AgEEMA4GA1UdDwEB/wQEAwIBhjANBgkqhkiG9w0BAQsFAAOCAgEAALIY" +
            "1wkilt/urfEVM5vKzr6utOeDWCUczmWX/RX4ljpRdgF+5fAIS4vHtmXkqpSCOVeWUrJV9QvZn6L2" +
            "27ZwuE15cWi8DCDal3Ue90WgAJJZMfTshN4OI8cqW9E4EG9wglbEtMnObHlms8F3CHmrw3k6KmUk" +
            "WGoa+/ENmcVl68u/cMRl1JbW2bM+/3A+SAg2c6iPDlehczKx2oa95QW0SkPPWGuNA/CE8CpyANIh" +
            "u9XFrj3RQ3EqeRcSAQQod1RNuHpfETLU/A2gMmvn/w/sx7TB3W5BPs6rprOA37tutPq9u6FTZOcG" +
            "1OqjC/B7yTqgI7rbyvox7DEXoX7rIiEqyNNUguTk/u3SZ4VXE2kmxdmSh3TQvybfbnXV4JbCZVaq" +
            "iZraqc7oZMnRoWrXRG3ztbnbes/9qhRGI7PqXqeKJBztxRTEVj8ONs1dWN5szTwaPIvhkhO3CO5E" +
            "rU2rVdUr89wKpNXbBODFKRtgxUT70YpmJ46VVaqdAhOZD9EUUn4YaeLaS8AjSF/h7UkjOibNc4qV" +
            "DiPP+rkehFWM66PVnP1Msh93tc+taIfCEYVMxjh8zNbFuoc7fzvvrFILLe7ifvEIUqSVIC/AzplM" +
            "/Jxw7buXFeGP1qVCBEHq391d/9RAfaZ12zkwFsl+IKwE/OZxW8AHa9i1p4GO0YSNuczzEm4="

        /**
         * Base64 certificate text in the same form, parsed on each checkClientTrusted call.
         */
        val cli = "MIIHQjCCBSqgAwIBAgICEAIwDQYJKoZIhvcNAQELBQAwcDELMAkGA1UEBhMCUlUxPzA9BgNVBAoM" +
                "NlRoZSBNaW5pc3RyeSBvZiBEaWdpdGFsIERldmVsb3BtZW50IGFuZCBDb21tdW5pY2F0aW9uczEg" +
                "MB4GA1UEAwwXUnVzc2lhbiBUcnVzdGVkIFJvb3QgQ0EwHhcNMjIwMzAyMTEyNTE5WhcNMjcwMzA2" +
                "MTEyNTE5WjBvMQswCQYDVQQGEwJSVTE/MD0GA1UECgw2VGhlIE1pbmlzdHJ5IG9mIERpZ2l0YWwg" +
                "RGV2ZWxvcG1lbnQgYW5kIENvbW11bmljYXRpb25zMR8wHQYDVQQDDBZSdXNzaWFuIFRydXN0ZWQg" +
                "U3ViIENBMIICIjANBgkqhkiG9w0BAQEFAAOCAg8AMIICCgKCAgEA9YPqBKOk19NFymrEwehzrhBE" +
                "gT2atLezpduB24mQ7CiOa/HVpFCDRZzdxqlh8drku408/tTmWzlNH/brHuQhZ/miWKOf35lpKzjy" +
                "Bd6TPM23uAfJvEOQ2/dnKGGJbsUo1/udKSvxQwVHpVv3S80OlluKfhWPDEXQpgyFqIzPoxIQTLZ0" +
                "deirZwMVHarZ5u8HqHetRuAtmO2ZDGQnvVOJYAjls+Hiueq7Lj7Oce7CQsTwVZeP+XQx28PAaEZ3" +
                "y6sQEt6rL06ddpSdoTMpBnCqTbxW+eWMyjkIn6t9GBtUV45yB1EkHNnj2Ex4GwCiN9T84QQjKSr+" +
                "8f0psGrZvPbCbQAwNFJjisLixnjlGPLKa5vOmNwIh/LAyUW5DjpkCx004LPDuqPpFsKXNKpaL2Dm" +
                "6uc0x4Jo5m+gUTVORB6hOSzWnWDj2GWfomLzzyjG81DRGFBpco/O93zecsIN3SL2Ysjpq1zdoS01" +
                "CMYxie//9zWvYwzI25/OZigtnpCIrcd2j1Y6dMUFQAzAtHE+qsXflSL8HIS+IJEFIQobLlYhHkoE" +
                "3avgNx5jlu+OLYe0dF0Ykx1PGNjbwqvTX37RCn32NMjlotW2QcGEZhDKj+3urZizp5xdTPZitA+a" +
                "EjZM/Ni71VOdiOP0igbw6asZ2fxdozZ1TnSSYNYvNATwthNmZysCAwEAAaOCAeUwggHhMBIGA1Ud" +
                "EwEB/wQIMAYBAf8CAQAwDgYDVR0PAQH/BAQDAgGGMB0GA1UdDgQWBBTR4XENCy2BTm6KSo9MI7NM" +
                "XqtpCzAfBgNVHSMEGDAWgBTh0YHlzlpfBKrS6badZrHF+qwshzCBxwYIKwYBBQUHAQEEgbowgbcw" +
                "OwYIKwYBBQUHMAKGL2h0dHA6Ly9yb3N0ZWxlY29tLnJ1L2NkcC9yb290Y2Ffc3NsX3JzYTIwMjIu" +
                "Y3J0MDsGCCsGAQUFBzAChi9odHRwOi8vY29tcGFueS5ydC5ydS9jZHAvcm9vdGNhX3NzbF9yc2Ey" +
                "MDIyLmNydDA7BggrBgEFBQcwAoYvaHR0cDovL3JlZXN0ci1wa2kucnUvY2RwL3Jvb3RjYV9zc2xf" +
                "cnNhMjAyMi5jcnQwgbAGA1UdHwSBqDCBpTA1oDOgMYYvaHR0cDovL3Jvc3RlbGVjb20ucnUvY2Rw" +
                "L3Jvb3RjYV9zc2xfcnNhMjAyMi5jcmwwNaAzoDGGL2h0dHA6Ly9jb21wYW55LnJ0LnJ1L2NkcC9y" +
                "b290Y2Ffc3NsX3JzYTIwMjIuY3JsMDWgM6Axhi9odHRwOi8vcmVlc3RyLXBraS5ydS9jZHAvcm9v" +
                "dGNhX3NzbF9yc2EyMDIyLmNybDANBgkqhkiG9w0BAQsFAAOCAgEARBVzZls79AdiSCpar15dA5Hr" +
                "/rrT4WbrOfzlpI+xrLeRPrUG6eUWIW4vSui1yx3iqGLCjPcKb+HOTwoRMbI6ytP/ndp3TlYua2ad" +
                "vYBEhSvjs+4vDZNwXr/DanbwIWdurZmViQRBDFebpkvnIvru/RpWud/5r624Wp8voZMRtj/cm6aI" +
                "9LtvBfT9cfzhOaexI/99c14dyiuk1+6QhdwKaCRTc1mdfNQmnfWNRbfWhWBlK3h4GGE9JK33Gk8Z" +
                "S8DMrkdAh0xby4xAQ/mSWAfWrBmfzlOqGyoB1U47WTOeqNbWkkoAP2ys94+sJg4NTkiDVtXRF6nr" +
                "6fYi0bSOvOFg0IQrMXO2Y8gyg9ARdPJwKtvWX8VPADCYMiWHh4n8bZokIrImVKLDQKHY4jCsND2H" +
                "HdJfnrdL2YJw1qFskNO4cSNmZydw0Wkgjv9kF+KxqrDKlB8MZu2Hclph6v/CZ0fQ9YuE8/lsHZ0Q" +
                "c2HyiSMnvjgK5fDc3TD4fa8FE8gMNurM+kV8PT8LNIM+4Zs+LKEV8nqRWBaxkIVJGekkVKO8xDBO" +
                "G/aN62AZKHOeGcyIdu7yNMMRihGVZCYr8rYiJoKiOzDqOkPkLOPdhtVlgnhowzHDxMHND/E2WA5p" +
                "ZHuNM/m0TXt2wTTPL7JH2YC0gPz/BvvSzjksgzU5rLbRyUKQkgU="
    }

}
