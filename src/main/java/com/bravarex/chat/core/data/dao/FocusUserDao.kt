/*
 * Stores and reads message_focus_user rows by logId and uid; a conflicting insert is dropped,
 * lists come back newest datetime first, and hasFocused turns a row count into a yes or no.
 */
package com.bravarex.chat.core.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bravarex.chat.core.data.po.MessageFocusUser

@Dao
interface FocusUserDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertFocusUser(focusUser: MessageFocusUser)

    @Query("SELECT * FROM message_focus_user WHERE logId=:logId ORDER BY datetime DESC")
    suspend fun getFocusUsersByLogId(logId: Long): List<MessageFocusUser>

    @Query("SELECT count(1) FROM message_focus_user WHERE logId=:logId AND uid=:uid")
    suspend fun countByLogIdAndUid(logId: Long, uid: String): Int

    /**
     * Any count above zero gives true, so duplicate rows cannot change the answer.
     */
    suspend fun hasFocused(logId: Long, uid: String): Boolean {
        return countByLogIdAndUid(logId, uid) > 0
    }
}
