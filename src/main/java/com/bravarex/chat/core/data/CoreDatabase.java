package com.bravarex.chat.core.data;

import androidx.room.RoomDatabase;

import app.dao.BackupKeypairDao;

import com.bravarex.chat.core.data.dao.LocalAccountDao;

/**
 * The device database "core.db" (see CoreDatabase_Impl), shared by every account: the accounts that
 * have logged in here and the key pairs kept for mnemonic backups.
 */
public abstract class CoreDatabase extends RoomDatabase {

    public abstract LocalAccountDao getLocalAccountDao();

    public abstract BackupKeypairDao getBackupKeypairDao();
}
