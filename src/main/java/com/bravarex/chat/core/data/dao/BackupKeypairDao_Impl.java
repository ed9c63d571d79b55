/*
 * Stores and looks up backup key pairs in the backup_keypair table through Room. Each call is a
 * suspend function that takes a Continuation and passes its work to CoroutinesRoom.execute. The
 * insert runs inside an explicit write transaction and returns the row id. Both lookups follow the
 * same read path: bind the key to a pooled query, map at most the first row to a BackupKeypair,
 * then release the query. The only state is the database and the reusable insertion adapter built
 * in the constructor.
 */
package com.bravarex.chat.core.data.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.dao.BackupKeypairDao;

import com.bravarex.chat.core.data.po.BackupKeypair;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class BackupKeypairDao_Impl implements BackupKeypairDao {
    public final RoomDatabase db;
    public final EntityInsertionAdapter<BackupKeypair> insertionAdapter;

    public BackupKeypairDao_Impl(RoomDatabase __db) {
        this.db = __db;
        // The adapter prepares the insert once and reuses it, and bind fills positions 1 to 3 in
        // the order of the column list, so changing either side alone would put values in the
        // wrong columns.
        this.insertionAdapter = new EntityInsertionAdapter<BackupKeypair>(__db) {
            // With OR ABORT a constraint violation throws, so insertKeypair never reaches
            // setTransactionSuccessful and its transaction is rolled back.
            public String createQuery() {
                // A kid of 0 is stored as NULL so that SQLite assigns a new id
                return "INSERT OR ABORT INTO `backup_keypair` (`kid`,`publicKey`,`privateKey`) VALUES (nullif(?, 0),?,?)";
            }

            public void bind(SupportSQLiteStatement stmt, BackupKeypair value) {
                stmt.bindLong(1, value.getKid());
                // Nullable key strings go through bindNull instead of bindString, so a missing key
                // is stored as a NULL column.
                if (value.getPublicKey() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getPublicKey());
                }
                if (value.getPrivateKey() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getPrivateKey());
                }
            }
        };
    }

    @Override
    public Object insertKeypair(final BackupKeypair keypair, Continuation<? super Long> continuation) {
        // The true flag asks Room to run the callable as a write inside a transaction, off the
        // caller's thread, and the result comes back through the continuation.
        return CoroutinesRoom.execute(this.db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                BackupKeypairDao_Impl.this.db.beginTransaction();
                try {
                    long insertedId = BackupKeypairDao_Impl.this.insertionAdapter.insertAndReturnId(keypair);
                    // This is reached only after the insert returns, so endTransaction in the
                    // finally block commits; if insertAndReturnId throws, the flag is never set
                    // and the insert is undone.
                    BackupKeypairDao_Impl.this.db.setTransactionSuccessful();
                    return Long.valueOf(insertedId);
                } finally {
                    BackupKeypairDao_Impl.this.db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object findKeypairByKid(long kid, Continuation<? super BackupKeypair> continuation) {
        // The pooled query is acquired and bound before the callable runs and is released in its
        // finally block, so the statement goes back to Room's pool whether the read succeeds or
        // throws.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM backup_keypair WHERE kid=?", 1);
        _statement.bindLong(1, kid);
        // The false flag opens no transaction for this read, and the cancellation signal lets a
        // cancelled coroutine interrupt the running query.
        return CoroutinesRoom.execute(this.db, false, DBUtil.createCancellationSignal(), new Callable<BackupKeypair>() {
            @Override
            public BackupKeypair call() throws Exception {
                BackupKeypair _result;
                Cursor _cursor = DBUtil.query(BackupKeypairDao_Impl.this.db, _statement, false, null);
                try {
                    // Column indexes are looked up by name once per call, and
                    // getColumnIndexOrThrow throws if SELECT * stops returning any of the three
                    // columns.
                    int _cursorIndexOfKid = CursorUtil.getColumnIndexOrThrow(_cursor, "kid");
                    int _cursorIndexOfPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "publicKey");
                    int _cursorIndexOfPrivateKey = CursorUtil.getColumnIndexOrThrow(_cursor, "privateKey");
                    // Only the first row is read, and when no row has this kid the result is null
                    // rather than an exception.
                    if (_cursor.moveToFirst()) {
                        long _tmpKid = _cursor.getLong(_cursorIndexOfKid);
                        String _tmpPublicKey = null;
                        if (!_cursor.isNull(_cursorIndexOfPublicKey)) {
                            _tmpPublicKey = _cursor.getString(_cursorIndexOfPublicKey);
                        }
                        String _tmpPrivateKey = null;
                        if (!_cursor.isNull(_cursorIndexOfPrivateKey)) {
                            _tmpPrivateKey = _cursor.getString(_cursorIndexOfPrivateKey);
                        }
                        _result = new BackupKeypair(_tmpKid, _tmpPublicKey, _tmpPrivateKey);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object findKeypairByPublicKey(String publicKey, Continuation<? super BackupKeypair> continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM backup_keypair WHERE publicKey=?", 1);
        // A null publicKey binds SQL NULL, and publicKey=NULL is never true in SQLite, so a null
        // argument yields a null result even when rows with a NULL key exist.
        if (publicKey == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, publicKey);
        }
        return CoroutinesRoom.execute(this.db, false, DBUtil.createCancellationSignal(), new Callable<BackupKeypair>() {
            @Override
            public BackupKeypair call() throws Exception {
                BackupKeypair _result;
                Cursor _cursor = DBUtil.query(BackupKeypairDao_Impl.this.db, _statement, false, null);
                try {
                    int _cursorIndexOfKid = CursorUtil.getColumnIndexOrThrow(_cursor, "kid");
                    int _cursorIndexOfPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "publicKey");
                    int _cursorIndexOfPrivateKey = CursorUtil.getColumnIndexOrThrow(_cursor, "privateKey");
                    // If several rows share this publicKey, only the first one the cursor returns
                    // is mapped, and no ORDER BY fixes which one that is.
                    if (_cursor.moveToFirst()) {
                        long _tmpKid = _cursor.getLong(_cursorIndexOfKid);
                        String _tmpPublicKey = null;
                        if (!_cursor.isNull(_cursorIndexOfPublicKey)) {
                            _tmpPublicKey = _cursor.getString(_cursorIndexOfPublicKey);
                        }
                        String _tmpPrivateKey = null;
                        if (!_cursor.isNull(_cursorIndexOfPrivateKey)) {
                            _tmpPrivateKey = _cursor.getString(_cursorIndexOfPrivateKey);
                        }
                        _result = new BackupKeypair(_tmpKid, _tmpPublicKey, _tmpPrivateKey);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }
}
