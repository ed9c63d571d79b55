package app.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bravarex.chat.core.data.model.SearchHistory

@Dao
interface SearchHistoryDao {

    /**
     * A keyword searched again replaces its row, so only its time moves.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertHistory(history: SearchHistory)

    @Query("DELETE FROM search_history WHERE keywords=:keywords")
    suspend fun deleteHistoryByKeywords(keywords: String)

    @Query("DELETE FROM search_history")
    suspend fun deleteAllHistory()

    /**
     * The ten latest keywords, newest first.
     */
    @Query("SELECT * FROM search_history ORDER BY searchTime DESC LIMIT 10")
    fun observeRecentHistory(): LiveData<List<SearchHistory>>

    fun getAllHistory(): LiveData<List<SearchHistory>> = observeRecentHistory()
}
