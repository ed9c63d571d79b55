/*
 * Keeps group_info rows keyed by gid, with a bit-set flag column changed in place and
 * single-column updates for names, avatar, mute, join and friend settings. The flag queries return
 * groups holding every requested bit, optionally limited to one serverUrlKey. setGroupFlag and
 * updateMuteTime instead read the whole GroupInfo, change its person, and write it back with
 * REPLACE, so each relies on getGroup and insertGroup together.
 */
package com.bravarex.chat.core.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bravarex.chat.core.data.po.GroupInfo

@Dao
interface GroupDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertGroups(list: List<GroupInfo>)

    @Query("UPDATE group_info SET flag=flag | :flag WHERE gid=:gid")
    suspend fun addGroupFlags(gid: Long, flag: Int)

    @Query("UPDATE group_info SET flag=flag & ~:flag WHERE gid=:gid")
    suspend fun removeGroupFlags(gid: Long, flag: Int)

    @Query("SELECT * FROM group_info WHERE gid=:gid")
    fun getGroupLive(gid: Long): LiveData<GroupInfo?>

    @Query("SELECT * FROM group_info WHERE gid=:gid")
    suspend fun getGroup(gid: Long) : GroupInfo?

    @Query("SELECT * FROM group_info WHERE serverUrlKey=:server AND flag & :flag == :flag")
    fun getGroupsLive(server: String, flag: Int) : LiveData<MutableList<GroupInfo>?>

    /**
     * Every requested bit must be set: flag 6 matches a row whose flag is 7 but not one whose flag
     * is 4.
     */
    @Query("SELECT * FROM group_info WHERE flag & :flag == :flag")
    suspend fun getGroupsByFlag(flag: Int) : MutableList<GroupInfo>?

    @Query("SELECT * FROM group_info WHERE flag & :flag = :flag AND (name LIKE '%'||:keywords||'%' OR publicName LIKE '%'||:keywords||'%' OR searchKey LIKE '%'||:keywords||'%')")
    suspend fun searchGroups(keywords: String, flag: Int): MutableList<GroupInfo>?

    @Query("UPDATE group_info SET avatar=:avatar WHERE gid=:gid")
    suspend fun updateAvatar(gid: Long, avatar: String)

    @Query("DELETE FROM group_info WHERE gid=:gid")
    suspend fun deleteGroup(gid: Long)

    /**
     * num is added as given, so a negative value lowers the count and nothing bounds the result.
     */
    @Query("UPDATE group_info SET memberNum=memberNum+:num WHERE gid=:gid")
    suspend fun addMemberNum(gid: Long, num: Int)

    @Query("UPDATE group_info SET name=:name WHERE gid=:gid")
    suspend fun updateName(gid: Long, name: String)

    @Query("UPDATE group_info SET name=:name, publicName=:publicName WHERE gid=:gid")
    suspend fun updateNames(gid: Long, name: String, publicName: String)

    @Query("UPDATE group_info SET muteType=:muteType WHERE gid=:gid")
    suspend fun updateMuteType(gid: Long, muteType: Int)

    @Query("UPDATE group_info SET joinType=:joinType WHERE gid=:gid")
    suspend fun updateJoinType(gid: Long, joinType: Int)

    @Query("UPDATE group_info SET friendType=:friendType WHERE gid=:gid")
    suspend fun updateFriendType(gid: Long, friendType: Int)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertGroup(groupInfo: GroupInfo)

    /**
     * Writes role into person.role, not into the flag column, then replaces the whole row; a
     * missing gid returns without writing.
     */
    suspend fun setGroupFlag(gid: Long, role: Int) {
        val group = getGroup(gid) ?: return
        group.person?.role = role
        insertGroup(group)
    }


    /**
     * Same as setGroupFlag: a missing group is skipped, and with no person nothing but a rewrite
     * happens.
     */
    suspend fun updateMuteTime(gid: Long, muteTime: Long) {
        val group = getGroup(gid) ?: return
        group.person?.muteTime = muteTime
        insertGroup(group)
    }

}
