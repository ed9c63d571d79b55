package dao

import androidx.room.Dao
import com.bravarex.chat.core.data.model.ChatMessage

/**
 * Full-text search over chat_message_fts. query is an FTS MATCH expression; each hit carries its
 * snippet in matchSnippet.
 */
@Dao
interface ChatMessageSearchDao {

    suspend fun searchAllMessages(query: String): List<ChatMessage>

    suspend fun searchPrivateMessages(target: String, query: String): List<ChatMessage>

    suspend fun searchGroupMessages(target: String, query: String): List<ChatMessage>

    suspend fun searchPrivateMessagesOfType(target: String, query: String): List<ChatMessage>

    suspend fun searchGroupMessagesOfType(target: String, query: String): List<ChatMessage>
}
