/*
 * Fills three view-model caches from local storage: the packet message's send time, a wallet
 * address for the current user, and a per-packet time from the wallet store's JSON.
 */
package app.redpacket

import app.storage.DatabaseHolder
import com.bravarex.chat.redpacket.ui.BscRedPacketViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

suspend fun BscRedPacketViewModel.loadLocalTimes(packetId: String) {
    val sendTime = withContext(Dispatchers.IO) {
        runCatching {
            DatabaseHolder.database().redPacketDao()
                .findPacketChatMessage(packetId)?.datetime ?: 0L
        }.getOrDefault(0L)
    }
    // A zero send time means no message, no datetime or a database error, and then the cache keeps
    // its value.
    if (sendTime > 0) recordsCache.value = sendTime

    val currentUid = accountManager.currentUserId().orEmpty()
    if (currentUid.isNotEmpty()) {
        val address = withContext(Dispatchers.IO) { resolveWalletAddress(currentUid) }
        if (address.isNotEmpty()) decimalsCache.value = address
    }

    val config = accountManager.getWalletStore()
    claimedCache.value = runCatching {
        // optLong gives 0 for a missing key, and malformed JSON also gives 0 through getOrDefault.
        JSONObject(config.packetTimesJson).optLong(packetId)
    }.getOrDefault(0L)
}
