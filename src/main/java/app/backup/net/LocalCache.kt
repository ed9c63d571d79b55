/*
 * Each search normalises the typed text with QueryKeyMapper, returns an empty list at once when
 * nothing remains, and otherwise runs one DAO query on the current database.
 */
package app.backup.net

import app.chat.codec.QueryKeyMapper
import app.storage.DatabaseHolder
import app.transaction.ChatHistoryApi
import com.bravarex.chat.core.data.bean.ChatTarget
import com.bravarex.chat.core.data.model.ChatMessage
import com.bravarex.chat.core.data.po.FriendUser
import com.bravarex.chat.core.data.po.GroupInfo

/**
 * The local searches over the chat database: friends and groups by name, messages through the
 * full-text index. [tab] is what the user typed; an empty one finds nothing.
 */
class LocalCache : ChatHistoryApi {

    /**
     * A getter, so DatabaseHolder is asked afresh on each access rather than once at construction.
     */
    private val database get() = DatabaseHolder.getDatabase()

    override suspend fun listMessages(tab: String): List<ChatMessage?> {
        // toFtsQuery of "  Hello World" gives "hello*" "world*", each word a quoted prefix term;
        // whitespace-only input gives an empty query.
        val query = QueryKeyMapper.toFtsQuery(tab)
        if (query.isEmpty()) return emptyList()
        return database.chatMessageSearchDao().searchAllMessages(query)
    }

    override suspend fun listMessagesByTarget(tab: String, target: ChatTarget): List<ChatMessage?> {
        val query = QueryKeyMapper.toFtsQuery(tab)
        if (query.isEmpty()) return emptyList()
        val dao = database.chatMessageSearchDao()
        // channelType 0 searches the private chat with targetId, and any other value searches the
        // group with that id.
        return if (target.channelType == 0) {
            dao.searchPrivateMessages(target.targetId, query)
        } else {
            dao.searchGroupMessages(target.targetId, query)
        }
    }

    /** Files and media of one conversation whose name matches. */
    override suspend fun listRecentMessages(tab: String, target: ChatTarget): List<ChatMessage?> {
        val query = QueryKeyMapper.toFtsQuery(tab)
        if (query.isEmpty()) return emptyList()
        val dao = database.chatMessageSearchDao()
        return if (target.channelType == 0) {
            dao.searchPrivateMessagesOfType(target.targetId, query)
        } else {
            dao.searchGroupMessagesOfType(target.targetId, query)
        }
    }

    override suspend fun listGroups(tab: String): List<GroupInfo?> {
        val key = QueryKeyMapper.toQueryKey(tab)
        if (key.isEmpty()) return emptyList()
        // searchGroups may return null, which becomes an empty list here.
        return database.groupDao().searchGroups(key, 1) ?: emptyList()
    }

    override suspend fun listFriends(tab: String): List<FriendUser?> {
        val key = QueryKeyMapper.toQueryKey(tab)
        if (key.isEmpty()) return emptyList()
        // The result of searchUsers is returned as it is, with no null fallback.
        return database.friendUserDao().searchUsers(key, 1)
    }
}
