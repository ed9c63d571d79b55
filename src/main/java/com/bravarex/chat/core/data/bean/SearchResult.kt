package com.bravarex.chat.core.data.bean

import com.bravarex.chat.core.data.model.ChatMessage
import java.io.Serializable

/**
 * One hit of a local search: a friend (scope 0), a group (1) or a conversation whose messages
 * match (2, with those messages in [chatLogs]).
 */
data class SearchResult(
    val searchScope: Int,
    val keywords: String,
    val targetId: String?,
    val avatar: String?,
    val title: String?,
    val subTitle: String?,
    val chatLogs: List<ChatMessage>?
) : Serializable {

    /** The results of one search; [list] is null when nothing was searched. */
    data class Wrapper(
        val keywords: String,
        val list: List<SearchResult>?
    ) : Serializable {
        val data: List<SearchResult> get() = list ?: emptyList()
    }
}
