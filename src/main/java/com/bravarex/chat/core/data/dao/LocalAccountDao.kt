package com.bravarex.chat.core.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bravarex.chat.core.data.po.LocalAccount

@Dao
interface LocalAccountDao {

    /**
     * A row with the same address is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAccount(account: LocalAccount)

    @Query("SELECT * FROM local_account WHERE address=:address")
    suspend fun getAccount(address: String): LocalAccount?

    /**
     * The most recently saved first.
     */
    @Query("SELECT * FROM local_account ORDER BY updateTime DESC")
    suspend fun getAllAccounts(): List<LocalAccount>
}
