/*
 * Declares the user_info access that UserInfoDaoImpl implements: a whole-row replace, an upsert
 * that keeps phone and email, and lookups by address either as a suspend call or as LiveData.
 */
package com.bravarex.chat.core.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import chat.session.UserInfo
import com.bravarex.chat.core.data.bean.Server

@Dao
interface UserInfoDao {

    /**
     * A conflicting row is deleted and rewritten, so phone and email take the passed user's
     * values, null included.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUser(user: UserInfo)

    /**
     * Stores the user without touching phone and email: an existing row keeps them, a new row
     * gets none.
     */
    suspend fun insertWithoutPhone(
        address: String,
        nickname: String,
        avatar: String,
        publicKey: String,
        servers: List<Server>,
        chainAddress: Map<String, String>,
        searchKey: String,
    )

    @Query("SELECT * FROM user_info WHERE address=:address")
    suspend fun getUserInfo(address: String): UserInfo?

    @Query("SELECT * FROM user_info WHERE address=:address")
    fun getUserInfoLive(address: String): LiveData<UserInfo?>
}
