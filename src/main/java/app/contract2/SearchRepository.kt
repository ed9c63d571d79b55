/*
 * Searches friends, groups and chat messages for a keyword and collects the matches into one
 * SearchResult.Wrapper. searchDataScoped picks which of the three search methods run. Each search
 * method appends to a list that the caller passes in, so in the combined mode the results come out
 * in order: friends, then groups, then messages. Each SearchResult starts with a code, 0, 1 or 2,
 * that matches the kind of search that produced it.
 */
package app.contract2

import app.contact.ContactManager
import app.storage.DatabaseHolder
import app.transaction.ChatHistoryApi
import com.bravarex.chat.core.data.bean.ChatTarget
import com.bravarex.chat.core.data.bean.SearchResult
import com.bravarex.chat.core.data.model.contact
import com.bravarex.chat.core.data.po.GroupInfo

class SearchRepository(
    private val contactManager: ContactManager,
    private val dataSource: ChatHistoryApi
) {

    /**
     * Any searchType other than 0 to 3 runs no search. It still returns a wrapper holding the
     * keyword and an empty list.
     */
    suspend fun searchDataScoped(keyword: String, searchType: Int): SearchResult.Wrapper {
        val result = mutableListOf<SearchResult>()
        when (searchType) {
            0 -> {
                searchFriends(keyword, result)
            }
            1 -> {
                searchGroups(keyword, result)
            }
            2 -> {
                searchChatLogs(keyword, result)
            }
            3 -> { // 全部
                searchFriends(keyword, result)
                searchGroups(keyword, result)
                searchChatLogs(keyword, result)
            }
        }
        return SearchResult.Wrapper(keyword, result)
    }

    suspend fun searchFriends(keyword: String, result: MutableList<SearchResult>) {
        dataSource.listFriends(keyword).filterNotNull().forEach { user ->
            val resultItem = if (user.remark.isEmpty()) {
                SearchResult(
                    0,
                    keyword,
                    user.address,
                    user.displayImage,
                    user.nickname.ifEmpty { user.address },
                    null,
                    null
                )
            } else {
                SearchResult(
                    0,
                    keyword,
                    user.address,
                    user.displayImage,
                    user.remark,
                    user.nickname.ifEmpty { user.address },
                    null
                )
            }
            result.add(resultItem)
        }
    }

    suspend fun searchGroups(keyword: String, result: MutableList<SearchResult>) {
        dataSource.listGroups(keyword).filterNotNull().forEach { group ->
            val resultItem = SearchResult(
                1,
                keyword,
                group.id,
                group.displayImage,
                group.displayName,
                null,
                null
            )
            result.add(resultItem)
        }
    }

    suspend fun searchChatLogs(keyword: String, result: MutableList<SearchResult>) {
        val list = dataSource.listMessages(keyword).filterNotNull()
        val groups = mutableMapOf<Long, GroupInfo>()
        // Messages are grouped per channel type and contact, so each conversation yields at most
        // one result that carries all its matching logs.
        list.groupBy { ChatTarget(it.channelType, it.contact) }.forEach { (data, logs) ->
            if (data.channelType == 1) {
                val groupId = data.targetId.toLong()
                // The map caches group lookups for the duration of this call. toLong throws if a
                // group target id is not numeric.
                val group = groups[groupId] ?: DatabaseHolder.get().group().getGroup(groupId)
                    ?.also { groups[groupId] = it }
                // A conversation whose group is not found in the database is skipped.
                if (group != null) {
                    val resultItem = SearchResult(
                        2,
                        keyword,
                        data.targetId,
                        group.displayImage,
                        group.displayName,
                        null,
                        logs
                    )
                    result.add(resultItem)
                }
            } else if (data.channelType == 0) {
                // The id, image and name come from the contact manager, not from the message.
                val contact = contactManager.getUserInfo(data.targetId)
                val resultItem = SearchResult(
                    2,
                    keyword,
                    contact.id,
                    contact.displayImage,
                    contact.displayName,
                    null,
                    logs
                )
                result.add(resultItem)
            }
        }
    }

}
