/*
 * Fetches from the contract the packet ids a wallet created or received, and keeps the newest 100.
 * It then turns them into records in parallel, with at most eight lookups at once. A fresh
 * decimals cache is shared only within one call.
 */
package com.bravarex.chat.redpacket.ui

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Semaphore
import org.web3j.abi.datatypes.Address
import org.web3j.protocol.Web3j
import app.redpacket.BscRecord
import java.util.concurrent.ConcurrentHashMap

suspend fun BscRedPacketViewModel.buildRecordList(
    web3: Web3j,
    address: String,
    asReceiver: Boolean
): List<BscRecord> = coroutineScope {
    // asReceiver picks the contract getter and is also stored in each record as isReceived.
    val allIds = if (asReceiver) {
        callUint256ArrayFunction(web3, "getRedPacketIdsReceivedBy", listOf(Address(address)))
    } else {
        callUint256ArrayFunction(web3, "getRedPacketIdsByCreator", listOf(Address(address)))
    }
    // Last 100 ids, in reverse order
    val recentIds = allIds.takeLast(100).reversed()
    // An empty list returns early, before any cache or semaphore is created.
    if (recentIds.isEmpty()) return@coroutineScope emptyList()
    val decimalsCache = ConcurrentHashMap<String, Int>()
    // At most 8 record lookups run at the same time
    val semaphore = Semaphore(8)
    buildRecentRecords(recentIds, semaphore, this@buildRecordList, web3, decimalsCache, asReceiver)
}
