/*
 * Five suspend Room queries share one shape: every column of chat_message_fts plus a generated
 * snippet, rows kept only where searchKey matches the query, and newest datetime first. They
 * differ only in their extra WHERE terms: none, one private chat, one group chat, and those two
 * chats narrowed to msgType 5.
 */
package dao

import androidx.room.Dao
import androidx.room.Query
import com.bravarex.chat.core.data.model.ChatMessage

/**
 * Full-text search over chat_message_fts. query is an FTS MATCH expression; each hit carries its
 * snippet in matchSnippet.
 */
@Dao
interface ChatMessageSearchDao {

    /**
     * snippet wraps each hit in the two tag strings and puts the third string where text is cut
     * off. The -1 lets the excerpt come from any column, and 64 caps its length in tokens.
     */
    @Query("SELECT *, snippet(chat_message_fts, '<\u200B>', '</\u200B>', '\u2026', -1, 64) AS matchSnippet FROM chat_message_fts WHERE searchKey MATCH :query ORDER BY datetime DESC")
    suspend fun searchAllMessages(query: String): List<ChatMessage>

    /**
     * A private chat is matched in both directions: the target can be the row's target or its
     * sender, under channelType 0.
     */
    @Query("SELECT *, snippet(chat_message_fts, '<\u200B>', '</\u200B>', '\u2026', -1, 64) AS matchSnippet FROM chat_message_fts WHERE channelType=0 AND (target=:target OR `from`=:target) AND searchKey MATCH :query ORDER BY datetime DESC")
    suspend fun searchPrivateMessages(target: String, query: String): List<ChatMessage>

    @Query("SELECT *, snippet(chat_message_fts, '<\u200B>', '</\u200B>', '\u2026', -1, 64) AS matchSnippet FROM chat_message_fts WHERE channelType=1 AND `target`=:target AND searchKey MATCH :query ORDER BY datetime DESC")
    suspend fun searchGroupMessages(target: String, query: String): List<ChatMessage>

    @Query("SELECT *, snippet(chat_message_fts, '<\u200B>', '</\u200B>', '\u2026', -1, 64) AS matchSnippet FROM chat_message_fts WHERE channelType=0 AND (target=:target OR `from`=:target) AND msgType=5 AND searchKey MATCH :query ORDER BY datetime DESC")
    suspend fun searchPrivateMessagesOfType(target: String, query: String): List<ChatMessage>

    @Query("SELECT *, snippet(chat_message_fts, '<\u200B>', '</\u200B>', '\u2026', -1, 64) AS matchSnippet FROM chat_message_fts WHERE channelType=1 AND `target`=:target AND msgType=5 AND searchKey MATCH :query ORDER BY datetime DESC")
    suspend fun searchGroupMessagesOfType(target: String, query: String): List<ChatMessage>
}
