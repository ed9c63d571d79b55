/*
 * Links red packets to chat messages in packet_message and finds a packet's chat message by
 * joining the two tables on msgId.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bravarex.chat.core.data.model.ChatMessage
import com.bravarex.chat.core.data.po.RedPacketMessage

@Dao
interface RedPacketDao {

    /**
     * No link, or a link whose message row is gone, gives null. If several rows match, Room
     * returns the first.
     */
    @Query("""
        SELECT m.* FROM packet_message p
        JOIN chat_message m
        ON p.msgId=m.msgId
        WHERE p.packetId=:packetId
    """)
    suspend fun findPacketChatMessage(packetId: String): ChatMessage?

    /**
     * The first link of a message is kept.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertRedPacketMessage(message: RedPacketMessage)
}
