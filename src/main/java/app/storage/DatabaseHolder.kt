package app.storage

import android.content.Context
import androidx.room.Room
import app.dao.SearchHistoryDao
import com.bravarex.chat.core.data.ChatDatabase
import org.koin.core.context.KoinContextHandler

/**
 * Holds the open chat database. It is built on first use from the application Context of the
 * global Koin context; DatabaseResetObserver closes it and clears [opened] when the account is
 * logged out, and the next use opens it again. Callers reach it under several names
 * (database, database(), getDatabase(), get(), instance).
 */
object DatabaseHolder {

    /** File name of the chat database. */
    const val DATABASE_NAME = "chat_database"

    /** The open database, or null before the first use and after a reset. */
    @JvmField
    @Volatile
    var opened: ChatDatabase? = null

    val instance: DatabaseHolder get() = this

    val database: ChatDatabase
        @JvmName("requireDatabase") get() = getDatabase()

    fun getDatabase(): ChatDatabase {
        opened?.let { return it }
        return synchronized(this) {
            opened ?: build(KoinContextHandler.get().get<Context>()).also { opened = it }
        }
    }

    fun database(): ChatDatabase = getDatabase()

    fun get(): ChatDatabase = getDatabase()

    fun searchHistoryDao(): SearchHistoryDao = getDatabase().searchHistoryDao()

    private fun build(context: Context): ChatDatabase {
        return Room.databaseBuilder(context.applicationContext, ChatDatabase::class.java, DATABASE_NAME)
            .openHelperFactory(MmicuOpenHelperFactory()).build()
    }
}
