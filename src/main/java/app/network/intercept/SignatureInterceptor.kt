package app.network.intercept

import com.bravarex.chat.router.core.CoreService
import okhttp3.Interceptor
import okhttp3.Response
import router.route

/**
 * Signs the user in on each call to the chat servers: the "Signature" header holds the signed token
 * the socket sends at its sign-in ([CoreService.getDeviceId]); without an account there is none.
 */
class SignatureInterceptor : Interceptor {

    private val coreService by route<CoreService>("/core/service")

    override fun intercept(chain: Interceptor.Chain): Response {
        val token = coreService?.getDeviceId().orEmpty()
        if (token.isEmpty()) return chain.proceed(chain.request())
        return chain.proceed(chain.request().newBuilder().header("Signature", token).build())
    }
}
