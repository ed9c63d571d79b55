/*
 * Room database at schema version 2 with ServerHistory and LocalNote entities, exposing a banner
 * DAO and a note DAO.
 */
package com.bravarex.chat.biz.db

import androidx.room.Database
import androidx.room.RoomDatabase
import app.db.LocalNote
import app.db.ServerHistory
import app.db.dao.BannerDao
import app.db.dao.LocalNoteDao

@Database(entities = [ServerHistory::class,LocalNote::class], version = 2)
abstract class AppDatabase : RoomDatabase() {
    abstract fun bannerDao(): BannerDao
    abstract fun messageDao(): LocalNoteDao
}
