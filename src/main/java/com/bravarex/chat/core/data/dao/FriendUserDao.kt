/*
 * Stores and queries friend_user rows, each carrying a bit-set flag column that the queries filter
 * and the update statements change in place. Lookups by address, flag and keyword come in suspend
 * and LiveData forms, and each selects the row plus an empty teamName so it maps to FriendUser.
 * saveFriendUser writes a whole row with REPLACE and then adjusts bits through removeFlags and
 * addFlags, so the stored flag depends on that order. Searches with flag 1 drop rows for which
 * isBlock() is true, after the query runs.
 */
package com.bravarex.chat.core.data.dao

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bravarex.chat.core.data.po.FriendUser
import com.bravarex.chat.core.data.po.FriendUserPO
import com.bravarex.chat.core.data.po.isBlock
import com.bravarex.chat.core.data.po.toPO

@Dao
interface FriendUserDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFriendUsers(list: List<FriendUserPO>)

    @Query("""
        SELECT f.*, '' as teamName
        FROM friend_user f
    """)
    fun getAllFriendUsersLive(): LiveData<List<FriendUser>>

    /** Every friend_user row, friends, blocked users and strangers alike (the contact cache sorts them). */
    fun observeFriendList(): LiveData<List<FriendUser>> = getAllFriendUsersLive()

    @Query("""
        SELECT f.*, '' as teamName
        FROM friend_user f
        WHERE address=:address
    """)
    suspend fun getFriendUser(address: String): FriendUser?

    @Query("""
        SELECT f.*, '' as teamName
        FROM friend_user f
        WHERE address=:address
    """)
    fun getFriendUserLive(address: String): LiveData<FriendUser?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFriendUserPO(user: FriendUserPO)

    suspend fun insertFriendUser(user: FriendUser) = insertFriendUserPO(user.toPO())

    /**
     * Writes the row as given (callers merge in the stored flags). If BLOCK is set, only the
     * FRIEND bit of the incoming flag is added. With STRANGER also set, FRIEND, FOLLOWING and
     * FOLLOWER are first cleared.
     */
    suspend fun saveFriendUser(friendUser: FriendUser) {
        // REPLACE rewrites the whole row, flag included, before the bit updates below run against
        // it.
        insertFriendUser(friendUser)
        val flag = friendUser.flag
        if (flag and FriendUserPO.BLOCK == FriendUserPO.BLOCK) {
            if (flag and FriendUserPO.STRANGER == FriendUserPO.STRANGER) {
                removeFlags(friendUser.address, FriendUserPO.FRIEND or FriendUserPO.FOLLOWING or FriendUserPO.FOLLOWER)
            }
            // Example: incoming BLOCK, STRANGER and FOLLOWER end up stored as BLOCK and STRANGER;
            // if FRIEND was also incoming, it is cleared above and set again here.
            addFlags(friendUser.address, friendUser.flag and FriendUserPO.FRIEND)
        } else {
            addFlags(friendUser.address, flag)
        }
    }

    /**
     * Bitwise OR sets the given bits and keeps the others; an address with no row updates nothing.
     */
    @Query("UPDATE friend_user SET flag=flag | :flag WHERE address=:address")
    suspend fun addFlags(address: String, flag: Int)
    /**
     * AND with the complement clears only the given bits.
     */
    @Query("UPDATE friend_user SET flag=flag & ~:flag WHERE address=:address")
    suspend fun removeFlags(address: String, flag: Int)

    suspend fun getFriendList(): List<FriendUser> {
        // Same result as searchUsers with an empty keyword and flag 1.
        return getUsersByFlag(1).filter { !it.isBlock() }
    }

    /**
     * Every requested bit must be set: flag 3 needs both bit 1 and bit 2, and flag 0 matches every
     * row.
     */
    @Query("""
        SELECT f.*, '' as teamName
        FROM friend_user f
        WHERE flag & :flag=:flag
    """)
    fun getFriendUsersByFlagLive(flag: Int): LiveData<List<FriendUser>>

    /**
     * A null or empty keyword falls back to the flag-only query; otherwise the keyword must appear
     * inside nickname, searchKey or remark. Only for flag 1 are blocked users filtered out, in
     * memory.
     */
    suspend fun searchUsers(keyword: String?, flag: Int): List<FriendUser> {
        if (keyword.isNullOrEmpty()) {
            val friends = if (flag == 1) {
                getUsersByFlag(flag).filter { !it.isBlock() }
            } else {
                getUsersByFlag(flag)
            }
            return friends
        }
        return if (flag == 1) {
            searchUsersByKeyword(keyword, flag).filter { !it.isBlock() }
        } else {
            searchUsersByKeyword(keyword, flag)
        }
    }

    /**
     * LiveData form of searchUsers; the block filter runs through map, so it is applied again on
     * every emission of the underlying query.
     */
    fun searchUsersLive(keyword: String?, flag: Int): LiveData<List<FriendUser>> {
        if (keyword.isNullOrEmpty()) {
            return if (flag == 1) {
                getFriendUsersByFlagLive(flag).map { list -> list.filter { !it.isBlock() } }
            } else {
                getFriendUsersByFlagLive(flag)
            }
        }
        return if (flag == 1) {
            searchUsersByKeywordLive(keyword, flag).map { list -> list.filter { !it.isBlock() } }
        } else {
            searchUsersByKeywordLive(keyword, flag)
        }
    }

    @Query("UPDATE friend_user SET remark=:remark WHERE address=:address")
    suspend fun updateRemark(address: String, remark: String)

    // --------------------私有--------------------
    @Suppress("RoomMissingMapping")
    @Query("""
        SELECT f.*, '' as teamName
        FROM friend_user f
        WHERE flag & :flag=:flag AND (f.nickname LIKE '%'||:keyword||'%' OR f.searchKey LIKE '%'||:keyword||'%' OR f.remark LIKE '%'||:keyword||'%')
    """)
    /**
     * The keyword goes into LIKE with no ESCAPE clause, so % and _ in it act as wildcards, and
     * matching ignores ASCII case.
     */
    suspend fun searchUsersByKeyword(keyword: String, flag: Int): List<FriendUser>
    @Suppress("RoomMissingMapping")
    @Query("""
        SELECT f.*, '' as teamName
        FROM friend_user f
        WHERE flag & :flag=:flag
    """)
    suspend fun getUsersByFlag(flag: Int): List<FriendUser>
    @Suppress("RoomMissingMapping")
    @Query("""
        SELECT f.*, '' as teamName
        FROM friend_user f
        WHERE flag & :flag=:flag AND (f.nickname LIKE '%'||:keyword||'%' OR f.searchKey LIKE '%'||:keyword||'%' OR f.remark LIKE '%'||:keyword||'%')
    """)
    fun searchUsersByKeywordLive(keyword: String, flag: Int): LiveData<List<FriendUser>>
    /**
     * Raw entity rows, without the teamName column.
     */
    @Query("SELECT * FROM friend_user")
    suspend fun getAllFriendUserPOs(): List<FriendUserPO>
}
