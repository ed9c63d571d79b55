/*
 * Revokes a batch of chat messages concurrently, one IO coroutine each, suspending until all have
 * finished.
 */
package app.contract2

import kotlinx.coroutines.awaitAll
import com.bravarex.chat.core.data.model.ChatMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

suspend fun CoroutineScope.revokeMemberGroupBatchContinuation(
    batch: List<ChatMessage>, repo: GroupRepository) {
    val asyncList = batch.map {
      async(Dispatchers.IO) {
        repo.chatRepository.revokeMessage(it.channelType, it.logId)
      }
    }
    // Each revoke Result is discarded, and awaitAll throws if any coroutine failed.
    asyncList.awaitAll()
  }
