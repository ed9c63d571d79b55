/*
 * Opens the device database through RoomOpenHelper at schema version 1. On first creation it makes
 * local_account, backup_keypair and room_master_table. On every open it checks both tables column
 * by column and reports the first mismatch. onOpen stores the connection and starts the
 * invalidation tracker before any registered callback runs. Each DAO is created on first request
 * under a lock, and the same instance is reused afterwards.
 */
package com.bravarex.chat.core.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.dao.BackupKeypairDao;

import com.bravarex.chat.core.data.dao.BackupKeypairDao_Impl;
import com.bravarex.chat.core.data.dao.LocalAccountDao;
import com.bravarex.chat.core.data.dao.LocalAccountDao_Impl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Room database implementation for CoreDatabase. It creates the schema (local_account and
 * backup_keypair), validates it on open, and hands out one lazily built DAO per interface.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CoreDatabase_Impl extends CoreDatabase {
  // volatile makes the read outside the lock in the getters see a fully built DAO.
  public volatile LocalAccountDao localAccountDao;

  public volatile BackupKeypairDao backupKeypairDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 is compared with the file's version to decide whether a migration is needed; both
    // identity hash arguments are the same string, which is checked against the one stored in
    // room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // address is the primary key, so there is one row per account address; only phone and
        // email may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `local_account` (`address` TEXT NOT NULL, `addressHash` TEXT NOT NULL, `nickname` TEXT NOT NULL, `avatar` TEXT NOT NULL, `phone` TEXT, `email` TEXT, `privateKey` TEXT NOT NULL, `mnemonic` TEXT NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`address`))");
        // AUTOINCREMENT makes kid values keep rising, never reusing an id after a deletion.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `backup_keypair` (`kid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `publicKey` TEXT NOT NULL, `privateKey` TEXT NOT NULL)");
        // A single row under a fixed id holds the schema's identity hash; INSERT OR REPLACE keeps
        // it at one row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '899336889c753395a4a7b295f97b1e2a')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the two entity tables; room_master_table stays. Registered callbacks then
        // hear of the destructive migration.
        _db.execSQL("DROP TABLE IF EXISTS `local_account`");
        _db.execSQL("DROP TABLE IF EXISTS `backup_keypair`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Runs only after a fresh file's tables have been created.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection must be stored before the tracker is set up on it, and both must happen
        // before user callbacks, which may query at once.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // No work is needed before or after a migration for these two tables.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Each Column gives name, type, NOT NULL and primary key position (1 for the key, 0
      // otherwise). A mismatch returns false with the expected and the found layouts, and
      // RoomOpenHelper then refuses to open.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsLocalAccount = new HashMap<String, TableInfo.Column>(9);
        _columnsLocalAccount.put("address", new TableInfo.Column("address", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalAccount.put("addressHash", new TableInfo.Column("addressHash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalAccount.put("nickname", new TableInfo.Column("nickname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalAccount.put("avatar", new TableInfo.Column("avatar", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalAccount.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalAccount.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalAccount.put("privateKey", new TableInfo.Column("privateKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalAccount.put("mnemonic", new TableInfo.Column("mnemonic", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalAccount.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalAccount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalAccount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalAccount = new TableInfo("local_account", _columnsLocalAccount, _foreignKeysLocalAccount, _indicesLocalAccount);
        // Reads the table's actual layout from the open file for comparison.
        final TableInfo _existingLocalAccount = TableInfo.read(_db, "local_account");
        if (!_infoLocalAccount.equals(_existingLocalAccount)) {
          return new RoomOpenHelper.ValidationResult(false, "local_account(com.bravarex.chat.core.data.po.LocalAccount).\n"
                  + " Expected:\n" + _infoLocalAccount + "\n"
                  + " Found:\n" + _existingLocalAccount);
        }
        final HashMap<String, TableInfo.Column> _columnsBackupKeypair = new HashMap<String, TableInfo.Column>(3);
        _columnsBackupKeypair.put("kid", new TableInfo.Column("kid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackupKeypair.put("publicKey", new TableInfo.Column("publicKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBackupKeypair.put("privateKey", new TableInfo.Column("privateKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBackupKeypair = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBackupKeypair = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBackupKeypair = new TableInfo("backup_keypair", _columnsBackupKeypair, _foreignKeysBackupKeypair, _indicesBackupKeypair);
        final TableInfo _existingBackupKeypair = TableInfo.read(_db, "backup_keypair");
        if (!_infoBackupKeypair.equals(_existingBackupKeypair)) {
          return new RoomOpenHelper.ValidationResult(false, "backup_keypair(com.bravarex.chat.core.data.po.BackupKeypair).\n"
                  + " Expected:\n" + _infoBackupKeypair + "\n"
                  + " Found:\n" + _existingBackupKeypair);
        }
        // Reached only when both tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "899336889c753395a4a7b295f97b1e2a", "899336889c753395a4a7b295f97b1e2a");
    // The name comes from the configuration; a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No full-text shadow tables and no views, so only the two tables are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, java.util.Set<String>> _viewTables = new HashMap<String, java.util.Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "local_account","backup_keypair");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the configuration allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both DELETEs share one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `local_account`");
      _db.execSQL("DELETE FROM `backup_keypair`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint writes the WAL back to the main file; VACUUM runs only outside a
      // transaction, because SQLite refuses it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Neither DAO needs a type converter, so both map to empty lists.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(LocalAccountDao.class, Collections.emptyList());
    _typeConvertersMap.put(BackupKeypairDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public LocalAccountDao getLocalAccountDao() {
    // Fast path without locking; the check is repeated under the lock so two racing threads still
    // create only one instance.
    if (localAccountDao != null) {
      return localAccountDao;
    } else {
      synchronized(this) {
        if(localAccountDao == null) {
          localAccountDao = new LocalAccountDao_Impl(this);
        }
        return localAccountDao;
      }
    }
  }

  @Override
  public BackupKeypairDao getBackupKeypairDao() {
    // Same double-checked creation as the account DAO, using the same lock.
    if (backupKeypairDao != null) {
      return backupKeypairDao;
    } else {
      synchronized(this) {
        if(backupKeypairDao == null) {
          backupKeypairDao = new BackupKeypairDao_Impl(this);
        }
        return backupKeypairDao;
      }
    }
  }
}
