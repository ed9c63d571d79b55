/*
 * Declares suspend reads keyed by a tab string, some narrowed by a ChatTarget, that return lists
 * of messages, groups or friends; list elements are typed nullable, so callers have to handle null
 * entries.
 */
package app.transaction

import com.bravarex.chat.core.data.bean.ChatTarget
import com.bravarex.chat.core.data.model.ChatMessage
import com.bravarex.chat.core.data.po.FriendUser
import com.bravarex.chat.core.data.po.GroupInfo

interface ChatHistoryApi {
    suspend fun listMessages(tab: String): List<ChatMessage?>
    suspend fun listMessagesByTarget(tab: String, target: ChatTarget): List<ChatMessage?>
    suspend fun listGroups(tab: String): List<GroupInfo?>
    suspend fun listRecentMessages(tab: String, target: ChatTarget): List<ChatMessage?>
    suspend fun listFriends(tab: String): List<FriendUser?>
}
