// Stand-in for the device SQLite build that has the "mmicu" FTS tokenizer: maps it to SQLite's own unicode61.
package app.storage

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

class MmicuOpenHelperFactory : SupportSQLiteOpenHelper.Factory {

    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        val callback = configuration.callback
        val mapped = object : SupportSQLiteOpenHelper.Callback(callback.version) {
            override fun onConfigure(db: SupportSQLiteDatabase) = callback.onConfigure(Db(db))
            override fun onCreate(db: SupportSQLiteDatabase) = callback.onCreate(Db(db))
            override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) =
                callback.onUpgrade(Db(db), oldVersion, newVersion)
            override fun onDowngrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) =
                callback.onDowngrade(Db(db), oldVersion, newVersion)
            override fun onOpen(db: SupportSQLiteDatabase) = callback.onOpen(Db(db))
        }
        val helper = FrameworkSQLiteOpenHelperFactory().create(
            SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name).callback(mapped).noBackupDirectory(configuration.useNoBackupDirectory)
                .allowDataLossOnRecovery(configuration.allowDataLossOnRecovery).build()
        )
        return object : SupportSQLiteOpenHelper by helper {
            override val writableDatabase: SupportSQLiteDatabase get() = Db(helper.writableDatabase)
            override val readableDatabase: SupportSQLiteDatabase get() = Db(helper.readableDatabase)
        }
    }

    /**
     * Only these two execSQL calls swap the tokenizer, and only the exact text tokenize=mmicu; SQL
     * sent through compileStatement or query, or written with spaces or quotes around it, reaches
     * SQLite unchanged.
     */
    private class Db(private val db: SupportSQLiteDatabase) : SupportSQLiteDatabase by db {
        override fun execSQL(sql: String) = db.execSQL(sql.replace(MMICU, UNICODE61))
        override fun execSQL(sql: String, bindArgs: Array<out Any?>) = db.execSQL(sql.replace(MMICU, UNICODE61), bindArgs)
    }

    private companion object {
        const val MMICU = "tokenize=mmicu"
        const val UNICODE61 = "tokenize=unicode61"
    }
}
