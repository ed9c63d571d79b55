/*
 * Works out the fee as gas price times gas limit and compares it with the account's latest
 * on-chain balance from the current chain's node. The answer defaults to true and becomes false
 * only when a balance comes back and is smaller than the fee.
 */
package com.bravarex.chat.search

import java.math.BigInteger
import kotlin.jvm.internal.Ref
import org.web3j.protocol.core.DefaultBlockParameterName
import org.web3j.protocol.core.JsonRpc2_0Web3j
import org.web3j.protocol.http.HttpService

/**
 * 是否够钱支付手续费
 */
suspend fun DappActivity.feeEnoughCheck(gasPrice: Ref.ObjectRef<BigInteger>, gasLimitBI: Ref.ObjectRef<BigInteger>): Boolean {
    var enough = true
    try {
        // cGasPrice and cGas are lateinit; while unset the passed-in estimates are used
        val price = if (currentChainId == "56") {
            BigInteger.valueOf(70000000)
        } else {
            try { cGasPrice } catch (e: UninitializedPropertyAccessException) { gasPrice.element }
        }
        val limit = try { cGas } catch (e: UninitializedPropertyAccessException) { gasLimitBI.element }
        // For example, a price of 10 and a limit of 21000 give a fee of 210000, so a balance of
        // 200000 fails the check.
        val chaingas = price.multiply(limit)
        val web3j = JsonRpc2_0Web3j(HttpService(resolveNodeUrl(currentChainId.toLong())))
        // Get the balance of this account
        val response = web3j.ethGetBalance(address.toString(), DefaultBlockParameterName.LATEST).send()
        val ethValue = response.balance
        // A null balance keeps the answer true.
        if (ethValue != null && ethValue < chaingas)
            enough = false
    } catch (e:Exception) {
        // Any failure, such as an unreachable node, leaves enough as true, so the flow still goes
        // on to ask for the password.
        e.printStackTrace()
    }
    return enough
}
