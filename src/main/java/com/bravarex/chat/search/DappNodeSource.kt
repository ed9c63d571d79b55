/*
 * Each call builds a web3j client for the current node, sends one request, and wraps the result,
 * or any exception's message, in HttpResult.
 */
package com.bravarex.chat.search

import com.bravarex.wallet.sdk.net.HttpResult
import org.web3j.protocol.core.DefaultBlockParameterName
import org.web3j.protocol.core.JsonRpc2_0Web3j
import org.web3j.protocol.http.HttpService

/**
 * Gas price and transaction count of the DApp's current node, as "0x" hex strings.
 */
class DappNodeSource(private val activity: DappActivity) {

    /**
     * The node is resolved on each call, so a chain switch applies to the next request.
     */
    private fun web3() = JsonRpc2_0Web3j(HttpService(activity.resolveNodeUrl(activity.currentChainId.toLong())))

    suspend fun getGasPrice(): HttpResult<String> = try {
        // A price of 5 gwei, 5000000000 wei, gives "0x12a05f200".
        HttpResult.Success("0x" + web3().ethGasPrice().send().gasPrice.toString(16))
    } catch (e: Exception) {
        HttpResult.Error(e.message ?: "gas price")
    }

    suspend fun getTransactionCount(address: String): HttpResult<String> = try {
        // Counted at PENDING, so queued transactions count too.
        val count = web3().ethGetTransactionCount(address, DefaultBlockParameterName.PENDING).send().transactionCount
        HttpResult.Success("0x" + count.toString(16))
    } catch (e: Exception) {
        HttpResult.Error(e.message ?: "transaction count")
    }
}
