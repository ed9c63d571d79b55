/*
 * Stores group_user rows keyed by gid and address and reads them joined with friend_user, so each
 * GroupUser also carries the friend's nickname as name, avatar and remark plus an empty teamName.
 * Membership is a bit in groupUserFlag: removeGroupUser clears the IN_GROUP bit and keeps the row,
 * while deleteGroupUsers drops every row of a group. Each list query requires every bit of the
 * given flag and comes back as LiveData.
 */
package com.bravarex.chat.core.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bravarex.chat.core.data.model.GroupUser
import com.bravarex.chat.core.data.po.GroupUserPO

@Dao
interface GroupUserDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertGroupUsers(list: List<GroupUserPO>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertGroupUser(groupUserPO: GroupUserPO)

    /**
     * Reads the joined row, then writes back the GroupUserPO from removeFlag(IN_GROUP) with
     * REPLACE; a missing member, or one already lacking the bit, causes no write.
     */
    suspend fun removeGroupUser(gid: Long, address: String) {
        val groupUser = getGroupUser(gid, address) ?: return
        if (groupUser.groupUserFlag and GroupUserPO.IN_GROUP == GroupUserPO.IN_GROUP) {
            insertGroupUser(groupUser.removeFlag(GroupUserPO.IN_GROUP))
        }
    }

    /**
     * LEFT JOIN keeps members with no friend_user row, and their name, avatar and remark come back
     * null.
     */
    @Query("""
            SELECT g.*, f.nickname as name, f.avatar, f.remark, '' as teamName
            FROM group_user g 
            LEFT JOIN friend_user f 
            ON g.address=f.address 
            WHERE gid=:gid AND g.role >= :role AND g.groupUserFlag & :flag=:flag
            """)
    /**
     * Roles compare numerically, so passing a role returns members at that role or above it.
     */
    fun getGroupUsersByRoleLive(gid: Long, role: Int, flag: Int): LiveData<List<GroupUser>?>

    /**
     * Every LIKE term uses '/' as its escape character.
     */
    @Query("""
            SELECT g.*, f.nickname as name, f.avatar, f.remark, '' as teamName
            FROM group_user g 
            LEFT JOIN friend_user f 
            ON g.address=f.address 
            WHERE gid=:gid AND g.groupUserFlag & :flag=:flag AND (g.nickname LIKE '%'||:keywords||'%' ESCAPE '/' 
            OR g.searchKey LIKE '%'||:keywords||'%' ESCAPE '/' OR f.remark LIKE '%'||:keywords||'%' ESCAPE '/' 
            OR f.nickname LIKE '%'||:keywords||'%' ESCAPE '/' OR f.searchKey LIKE '%'||:keywords||'%' ESCAPE '/')
            """)
    /**
     * Callers must put '/' before any %, _ or '/' in keywords for that character to match
     * literally.
     */
    fun searchGroupUsersLive(gid: Long, keywords: String, flag: Int): LiveData<List<GroupUser>?>

    @Query("""
            SELECT g.*, f.nickname as name, f.avatar, f.remark, '' as teamName
            FROM group_user g 
            LEFT JOIN friend_user f 
            ON g.address=f.address 
            WHERE gid=:gid AND g.address=:address
            """)
    suspend fun getGroupUser(gid: Long, address: String): GroupUser?

    @Query("""
            SELECT g.*, f.nickname as name, f.avatar, f.remark, '' as teamName
            FROM group_user g 
            LEFT JOIN friend_user f 
            ON g.address=f.address 
            WHERE gid=:gid AND g.groupUserFlag & :flag=:flag
            """)
    /**
     * With the default flag 1, rows need bit 1 set in groupUserFlag.
     */
    fun getGroupUsersByFlagLive(gid: Long, flag: Int = 1): LiveData<List<GroupUser>?>

    @Query("UPDATE group_user SET nickname=:nickname WHERE gid=:gid AND address=:address")
    suspend fun updateNickname(gid: Long, address: String, nickname: String)

    @Query("UPDATE group_user SET role=:role WHERE gid=:gid AND address=:address")
    suspend fun updateRole(gid: Long, address: String, role: Int)

    @Query("UPDATE group_user SET muteTime=:muteTime WHERE gid=:gid AND address=:address")
    suspend fun updateGroupUserMuteTime(gid: Long, address: String, muteTime: Long)

    @Query("""
            SELECT g.*, f.nickname as name, f.avatar, f.remark, '' as teamName
            FROM group_user g 
            LEFT JOIN friend_user f 
            ON g.address=f.address 
            WHERE gid=:gid AND g.muteTime > :time AND g.groupUserFlag & :flag=:flag
            """)
    /**
     * The comparison is strict, so a muteTime equal to time is not listed.
     */
    fun getGroupUsersMutedAfterLive(gid: Long, time: Long, flag: Int): LiveData<List<GroupUser>?>

    /**
     * Removes members whatever their flags, unlike removeGroupUser.
     */
    @Query("DELETE FROM group_user WHERE gid=:gid")
    suspend fun deleteGroupUsers(gid: Long)
}
