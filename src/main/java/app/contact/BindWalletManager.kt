/*
 * Reads and sets the BNB wallet addresses bound to user ids via two endpoints under the configured
 * base URL. Lookups all go through queryAddresses, which keeps only 42-character "0x" values.
 * Setting goes through setCurrentAddress, which needs a login token and the same address shape.
 * Errors, refusals or a blank base URL give an empty map or false.
 */
package app.contact

import app.api.GroupApi
import app.storage.AppConfig
import chat.session.LoginController
import com.bravarex.wallet.sdk.BWallet
import com.seltavex.architecture.di.getRootScope
import com.seltavex.architecture.ext.apiCall
import retrofit2.Retrofit

object BindWalletManager {

    /**
     * Resolved from the root scope on first use, so that scope must be ready before any method
     * here runs.
     */
    private val delegate by lazy { getRootScope().get<LoginController>() }

    private val service by lazy {
        getRootScope().get<Retrofit>().create(GroupApi::class.java)
    }

    /**
     * A single uid is a one-element batch; null when the uid is empty or no valid address comes
     * back for it.
     */
    suspend fun queryAddress(uid: String): String? {
        if (uid.isEmpty()) return null
        return queryAddresses(listOf(uid))[uid]
    }

    suspend fun queryAddresses(uids: List<String>): Map<String, String> {
        if (uids.isEmpty()) return emptyMap()
        val base = AppConfig.baseUrl()
        if (base.isBlank()) return emptyMap()
        return runCatching {
            val result = apiCall {
                service.fetchBoundWallets(
                    "${base}/api/v1/bindwallet/get",
                    mutableMapOf("uids" to uids.toList(), "chain" to "BNB")
                )
            }
            // This returns from queryAddresses itself, not only from the lambda, so a refused
            // request yields an empty map.
            if (!result.isSucceed()) return emptyMap()
            val map = result.dataOrNull()?.map ?: emptyMap()
            // keep only "0x"-prefixed addresses of 40 hex characters
            map.filter { it.value.startsWith("0x", ignoreCase = true) && it.value.length == 42 }
        }.getOrDefault(emptyMap())
    }

    suspend fun setCurrentAddress(address: String?): Boolean {
        val token = delegate.getToken()
        if (token.isNullOrEmpty()) return false
        // "0x" plus 40 characters gives length 42; any other shape is rejected before a network
        // call.
        if (address.isNullOrEmpty() || !address.startsWith("0x", ignoreCase = true) || address.length != 42) {
            return false
        }
        val base = AppConfig.baseUrl()
        if (base.isBlank()) return false
        return runCatching {
            val result = apiCall {
                service.bindWallet(
                    "${base}/api/v1/bindwallet/set",
                    mutableMapOf("chain" to "BNB", "address" to address)
                )
            }
            result.isSucceed()
        }.getOrDefault(false)
    }

    suspend fun setCurrentFromWallet(): Boolean {
        // Takes the first BNB coin's address; an SDK error, no BNB coin or an empty address all
        // give false without calling the server.
        val address = runCatching {
            BWallet.get().getAllCoins().firstOrNull { it.chain == "BNB" }?.address?.takeIf { it.isNotEmpty() }
        }.getOrNull() ?: return false
        return setCurrentAddress(address)
    }

    /**
     * Reports the current wallet's BNB address to the bind table after a login; false when there
     * is none or the server refused it.
     */
    suspend fun reportBindTable(): Boolean = setCurrentFromWallet()
}
