package com.bravarex.chat.core.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import chat.session.UserInfo

@Dao
interface UserInfoDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUser(user: UserInfo)

    @Query("SELECT * FROM user_info WHERE address=:address")
    suspend fun getUserInfo(address: String): UserInfo?

    @Query("SELECT * FROM user_info WHERE address=:address")
    fun getUserInfoLive(address: String): LiveData<UserInfo?>
}
