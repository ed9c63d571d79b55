/*
 * Builds a client through CoreInjector.createClient, then copies it with a 10-second call timeout.
 * When Arch.debug is set, it first creates a TLS SSLContext around SystemTrustManager and later
 * installs SystemHostnameVerifier. Otherwise it gives no socket factory, trust manager or hostname
 * verifier.
 */
package app.di.modules

import app.network.intercept.SystemHostnameVerifier
import app.network.intercept.SystemTrustManager
import com.bravarex.chat.core.di.CoreInjector
import com.seltavex.architecture.Arch
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class SecureHttpClientFactory(private val injector: CoreInjector) :
    (Scope, DefinitionParameters) -> Any {

    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): Any {
        // 自签名证书导致OKHTTP错误处理
        val client = if (Arch.debug) {
            var factory: SSLSocketFactory? = null
            // If getInstance or init throws, the exception is dropped and factory stays null.
            // createClient then still receives a SystemTrustManager but no socket factory.
            try {
                val sslContext = SSLContext.getInstance("TLS")
                sslContext.init(
                    null,
                    arrayOf(SystemTrustManager()),
                    SecureRandom()
                )
                factory = sslContext.socketFactory
            } catch (e: Exception) {
            }

            // This passes a second SystemTrustManager instance, separate from the one given to
            // sslContext.init.
            val tempClient = CoreInjector.createClient(
                injector,
                scope.get<RetrofitUrlManager>(),
                factory,
                SystemTrustManager()
            )
            // newBuilder shares tempClient's connection pool and dispatcher. callTimeout bounds
            // the whole call, including connecting, redirects and reading the response body.
            tempClient.newBuilder()
                .callTimeout(10, TimeUnit.SECONDS)
                .hostnameVerifier(SystemHostnameVerifier())
                .build()
        } else {
            // In this branch both TLS arguments are null, so createClient's own default handling
            // applies.
            val tempClient = CoreInjector.createClient(
                injector,
                scope.get<RetrofitUrlManager>(),
                null,
                null
            )
            tempClient.newBuilder()
                .callTimeout(10, TimeUnit.SECONDS)
                .build()
        }

        return client
    }

}
