package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.db.LocalNote

/**
 * The user's notes on wallet transactions (table local_tx_note), by transaction hash.
 */
@Dao
interface LocalNoteDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(note: LocalNote)

    @Query("SELECT * FROM local_tx_note WHERE hash = :hash")
    suspend fun getNote(hash: String): LocalNote?
}
