package com.bravarex.chat.core.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bravarex.chat.core.data.po.RecentSession

@Dao
interface RecentSessionDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSession(session: RecentSession)

    @Query("SELECT * FROM recent_session WHERE id=:id AND channelType=:channelType")
    suspend fun getSession(id: String, channelType: Int): RecentSession?

    /**
     * Unread messages over all sessions; 0 when there is none.
     */
    @Query("SELECT ifnull(sum(unread), 0) FROM recent_session")
    suspend fun getUnreadCount(): Int

    @Query("DELETE FROM recent_session WHERE id=:id AND channelType=:channelType")
    suspend fun deleteRecentLog(id: String, channelType: Int)

    /**
     * The server confirmed the last message: its logId replaces the local 0.
     */
    @Query("UPDATE recent_session SET msg_logId=:logId WHERE id=:id AND channelType=:channelType")
    suspend fun updateLogId(logId: Long, id: String, channelType: Int)

    /**
     * The chat was read: its unread count becomes [unread] (0).
     */
    @Query("UPDATE recent_session SET unread=:unread WHERE id=:id AND channelType=:channelType")
    suspend fun updateUnread(unread: Int, id: String, channelType: Int)
}
