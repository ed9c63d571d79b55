/*
 * Starts one IO-dispatcher task per packet id, and each task builds a record through
 * recordFromRedPacketInfo. All tasks share the caller's semaphore and decimals cache. Lookups that
 * come back null are left out of the result.
 */
package com.bravarex.chat.redpacket.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.Semaphore
import org.web3j.protocol.Web3j
import app.redpacket.BscRecord
import util.awaitAllResults
import java.math.BigInteger
import java.util.concurrent.ConcurrentHashMap

suspend fun CoroutineScope.buildRecentRecords(
    recentIds: List<BigInteger>,
    semaphore: Semaphore,
    viewModel: BscRedPacketViewModel,
    web3: Web3j,
    decimalsCache: ConcurrentHashMap<String, Int>,
    asReceiver: Boolean
): List<BscRecord> {
    // Every job is started at once; the shared semaphore, not this map, limits how many lookups
    // actually run.
    val jobs = recentIds.map { id ->
        async(Dispatchers.IO) {
            viewModel.recordFromRedPacketInfo(semaphore, web3, id, decimalsCache, asReceiver)
        }
    }
    // filterNotNull drops ids whose lookup returned null, so the list can be shorter than
    // recentIds.
    return awaitAllResults(jobs).filterNotNull()
}
