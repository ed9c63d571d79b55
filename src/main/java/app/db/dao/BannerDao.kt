/*
 * Reads and edits the saved server addresses of one type in server_history, listing them from the
 * highest id down.
 */
package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.db.ServerHistory

/**
 * The server addresses the user has used (table server_history) of the biz AppDatabase.
 */
@Dao
interface BannerDao {
    @Query("SELECT * FROM server_history WHERE type = :type ORDER BY id DESC")
    suspend fun getServerHistory(type: Int): List<ServerHistory>

    /**
     * REPLACE means an entry whose id already exists overwrites that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(history: ServerHistory)

    /**
     * Changes only name and address; an id with no row changes nothing.
     */
    @Query("UPDATE server_history SET name = :name, address = :address WHERE id = :id")
    suspend fun update(id: Int, name: String, address: String)

    @Query("DELETE FROM server_history WHERE id = :id")
    suspend fun delete(id: Int)
}
