/*
 * Wraps the platform's default X509TrustManager and forwards client checks, server checks and
 * accepted issuers to it. The wrapped manager is resolved once, when this object is constructed.
 */
package app.network.intercept

import java.security.KeyStore
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class SystemTrustManager : X509TrustManager {
    // platform trust manager that validates against the installed CAs
    private val systemTrustManager: X509TrustManager =
        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).run {
            // A null KeyStore makes the factory load the platform's default trusted certificate
            // store.
            init(null as KeyStore?)
            // first() throws NoSuchElementException if the factory yields no X509TrustManager, so
            // construction fails in that case.
            trustManagers.filterIsInstance<X509TrustManager>().first()
        }

    override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {
        systemTrustManager.checkClientTrusted(chain, authType)
    }

    override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {
        systemTrustManager.checkServerTrusted(chain, authType)
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> {
        return systemTrustManager.acceptedIssuers
    }
}
