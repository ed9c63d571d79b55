/*
 * Builds one BscRecord for a red packet id by reading its info and token symbol from the chain,
 * resolving token decimals, and copying the fields across. The whole lookup holds one semaphore
 * permit, and any failure yields null instead of throwing.
 */
package com.bravarex.chat.redpacket.ui

import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import org.web3j.protocol.Web3j
import app.redpacket.BscRecord
import java.math.BigInteger
import java.util.concurrent.ConcurrentHashMap

suspend fun BscRedPacketViewModel.recordFromRedPacketInfo(
    semaphore: Semaphore,
    web3: Web3j,
    id: BigInteger,
    decimalsCache: ConcurrentHashMap<String, Int>,
    asReceiver: Boolean
): BscRecord? = semaphore.withPermit {
    try {
        val info = getRedPacketInfo(web3, id)
        val rawSymbol = getRedPacketTokenSymbol(web3, id)
        // An empty symbol is shown as BNB.
        val tokenSymbol = rawSymbol.ifEmpty { "BNB" }
        // The zero token address takes 18 decimals with no contract call.
        val decimals = if (info.token == "0x0000000000000000000000000000000000000000") {
            18
        } else {
            decimalsCache[info.token] ?: run {
                val td = getTokenDecimals(web3, info.token)
                // If another task cached this token first, putIfAbsent returns its value and that
                // value is used; otherwise it returns null and td is used.
                decimalsCache.putIfAbsent(info.token, td) ?: td
            }
        }
        BscRecord(
            packetId = id.toString(),
            ptype = info.ptype,
            totalAmount = info.totalAmount,
            totalCount = info.totalCount,
            claimedCount = info.claimedCount,
            expireAt = info.expireAt,
            withdrawn = info.withdrawn,
            tokenSymbol = tokenSymbol,
            tokenDecimals = decimals,
            isReceived = asReceiver
        )
    } catch (e: Throwable) {
        // Any error, such as a failed RPC call, becomes null so the caller can drop this id.
        null
    }
}
