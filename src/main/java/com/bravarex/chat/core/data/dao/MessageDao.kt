/*
 * Declares the message-table queries used through Room: inserts, lookups by logId, paging of one
 * chat's history older than a datetime, joins with view_message_focus for a focusNum value, and
 * updates by msgId or logId. A chat's messages are matched by channelType together with either
 * `from` or target equal to the contact id. The two @Transaction defaults combine deleteMessage
 * and deleteMessageFocus, so a message and its focus rows are removed together or not at all.
 * deleteContactMessage first reads every MessageKey of the chat through getMessageKeys and then
 * deletes by those keys.
 */
package com.bravarex.chat.core.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.bravarex.chat.core.data.model.ChatMessage
import com.bravarex.chat.core.data.po.MessageContent
import com.bravarex.chat.core.data.po.MessagePO

@Dao
interface MessageDao {

    /**
     * A row that conflicts on the table's keys is deleted and rewritten, so a message stored twice
     * ends up as one row holding the latest values.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMessage(message: MessagePO)

    /**
     * Each element follows the same replace rule as insertMessage.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMessages(messages: List<MessagePO>)

    /**
     * Same as insertMessage.
     */
    suspend fun insert(message: MessagePO) {
        // Delegates, so it shares insertMessage's replace rule.
        insertMessage(message)
    }

    /**
     * Null when no row has that logId.
     */
    @Query("SELECT * FROM chat_message WHERE logId=:logId")
    suspend fun getMessageByLogId(logId: Long): ChatMessage?

    @Query("SELECT * FROM chat_message WHERE logId in (:logIds)")
    suspend fun getMessagesByLogIds(logIds: List<Long>): List<ChatMessage>

    /**
     * Returns the number of rows changed: for three logIds of which one is not stored, the result
     * is 2.
     */
    @Query("UPDATE chat_message SET state=:state WHERE logId in (:logIds)")
    suspend fun updateStateByLogIds(logIds: List<Long>, state: Int): Int

    /**
     * Only messages addressed to userId from one of the senders, leaving out rows whose logId is
     * still 0, newest first.
     */
    @Query("""
        SELECT * FROM chat_message
        WHERE channelType=:channelType AND target=:userId AND `from` IN (:senders) AND logId != 0
        ORDER BY datetime DESC
    """)
    suspend fun getMessagesFromSenders(userId: String, channelType: Int, senders: List<String>): List<ChatMessage>

    /**
     * Pages backwards through one chat. Pass the datetime of the oldest row already loaded and get
     * at most limit older rows of either type. The comparison is strict, so a row whose datetime
     * equals the passed value is not returned.
     */
    @Query("""
        SELECT * FROM chat_message 
        WHERE channelType=:channelType AND (`from`=:userId OR target=:userId) AND datetime < :datetime AND (msgType=:msgType1 OR msgType=:msgType2)
        ORDER BY datetime DESC LIMIT :limit
    """)
    suspend fun getOlderMessagesByTypes(userId: String, channelType: Int, datetime: Long, msgType1: Int, msgType2: Int, limit: Int): List<ChatMessage>

    /**
     * The single-type form of getOlderMessagesByTypes, with the same strict paging rule.
     */
    @Query("""
        SELECT * FROM chat_message 
        WHERE channelType=:channelType AND (`from`=:userId OR target=:userId) AND datetime < :datetime AND msgType=:msgType
        ORDER BY datetime DESC LIMIT :limit
    """)
    suspend fun getOlderMessagesByType(userId: String, channelType: Int, datetime: Long, msgType: Int, limit: Int): List<ChatMessage>

    /**
     * Only the two key columns, which executeTransaction needs to delete each message of a chat.
     */
    @Query("SELECT logId, msgId FROM chat_message WHERE (`from`=:userId OR target=:userId) AND channelType=:channelType")
    suspend fun getMessageKeys(userId: String, channelType: Int): List<MessageKey>

    /**
     * The LEFT JOIN keeps messages with no row in view_message_focus; their focusNum comes back
     * NULL.
     */
    @Query("""
        SELECT c.*, u.num AS focusNum FROM chat_message c
        LEFT JOIN view_message_focus u
        ON c.logId=u.logId
        WHERE channelType=:channelType AND (`from`=:userId OR target=:userId) AND c.datetime < :datetime
        ORDER BY datetime DESC LIMIT :limit
        
    """)
    suspend fun getOlderMessagesWithFocus(userId: String, channelType: Int, datetime: Long, limit: Int): List<ChatMessage>

    /**
     * Returns the message whose msgId is failedId and every later message in the chat. If no
     * message has that msgId, the subquery yields NULL, the comparison is never true and the list
     * is empty.
     */
    @Query("""
        SELECT c.*, u.num AS focusNum FROM chat_message c
        LEFT JOIN view_message_focus u
        ON c.logId=u.logId
        WHERE channelType=:channelType AND (`from`=:userId OR target=:userId) AND c.datetime >= (SELECT datetime FROM chat_message WHERE msgId=:failedId)
        ORDER BY datetime DESC
    """)
    suspend fun getMessagesWithFocusAfter(userId: String, channelType: Int, failedId: String): List<ChatMessage>

    @Query("UPDATE chat_message SET msg=:content WHERE msgId=:msgId")
    suspend fun updateMessageContent(msgId: String, content: MessageContent)

    /**
     * Gives a message, found by its msgId, a new logId, datetime and state in one statement.
     */
    @Query("UPDATE chat_message SET logId=:logId, datetime=:datetime, state=:state WHERE msgId=:msgId")
    suspend fun updateLogIdAndState(msgId: String, logId: Long, datetime: Long, state: Int)

    @Query("UPDATE chat_message SET state=:state WHERE msgId=:msgId")
    suspend fun updateMessageState(msgId: String, state: Int)

    /**
     * All three values must match, so a row whose logId has since changed is left in place.
     */
    @Query("DELETE FROM chat_message WHERE msgId=:msgId AND logId=:logId AND channelType=:channelType")
    suspend fun deleteMessage(msgId: String, logId: Long, channelType: Int)

    @Query("DELETE FROM message_focus_user WHERE logId=:logId")
    suspend fun deleteMessageFocus(logId: Long)

    /**
     * Removes the message and the focus records of its logId together.
     */
    @Transaction
    suspend fun deleteMessageInTransaction(msgId: String, logId: Long, channelType: Int) {
        deleteMessage(msgId, logId, channelType)
        deleteMessageFocus(logId)
    }

    /**
     * Removes every message sent by or to id on the channel, with their focus records.
     */
    @Transaction
    suspend fun executeTransaction(id: String, type: Int) {
        // The keys are read once at the start, and the whole loop runs in one transaction, so a
        // failure part-way leaves every message of the chat in place. A chat of n messages issues
        // 2n deletes.
        getMessageKeys(id, type).forEach {
            deleteMessage(it.msgId, it.logId, type)
            deleteMessageFocus(it.logId)
        }
    }

    /**
     * Same as executeTransaction: the whole history of one chat goes.
     */
    suspend fun deleteContactMessage(id: String, type: Int) {
        // Carries no @Transaction of its own; the transaction comes from executeTransaction.
        executeTransaction(id, type)
    }
}
