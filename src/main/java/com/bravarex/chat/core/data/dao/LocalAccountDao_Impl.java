/*
 * Implements the account DAO over one RoomDatabase. A single insertion adapter turns a
 * LocalAccount into the nine parameters of an insert-or-replace, and the two reads turn cursor
 * rows back into LocalAccount objects through readAccount. insertAccount opens an explicit
 * transaction inside its callable. The reads take a pooled RoomSQLiteQuery before the coroutine
 * suspends, then release it together with the cursor in a finally block once the rows are read.
 * The column list in the insert and the names looked up in readAccount must stay in step with the
 * local_account table.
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

import com.bravarex.chat.core.data.po.LocalAccount;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room-backed access to the local_account table. Every method runs through CoroutinesRoom, so
 * callers suspend instead of blocking the calling thread.
 */
public final class LocalAccountDao_Impl implements LocalAccountDao {
    /**
     * The database every call runs against; the anonymous callables reach it through the outer
     * instance.
     */
    public final RoomDatabase db;
    /**
     * Built once in the constructor and reused by each insertAccount call, so the insert statement
     * is not rebuilt for every account.
     */
    public final EntityInsertionAdapter<LocalAccount> insertionAdapter;

    public LocalAccountDao_Impl(RoomDatabase __db) {
        this.db = __db;
        // Fields are bound by position in the column order of the statement. A null string is
        // stored as SQL NULL.
        this.insertionAdapter = new EntityInsertionAdapter<LocalAccount>(__db) {
            public String createQuery() {
                // The column order here fixes the bind indexes below: address is 1 and updateTime
                // is 9. INSERT OR REPLACE deletes a conflicting row and writes the new one, so
                // every column, phone and email included, takes its value from the passed account.
                return "INSERT OR REPLACE INTO `local_account` (`address`,`addressHash`,`nickname`,`avatar`,`phone`,`email`,`privateKey`,`mnemonic`,`updateTime`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            public void bind(SupportSQLiteStatement stmt, LocalAccount value) {
                bindString(stmt, 1, value.getAddress());
                bindString(stmt, 2, value.getAddressHash());
                bindString(stmt, 3, value.getNickname());
                bindString(stmt, 4, value.getAvatar());
                bindString(stmt, 5, value.getPhone());
                bindString(stmt, 6, value.getEmail());
                bindString(stmt, 7, value.getPrivateKey());
                bindString(stmt, 8, value.getMnemonic());
                // updateTime is a primitive long, so it is never bound as NULL; getAllAccounts
                // sorts on it.
                stmt.bindLong(9, value.getUpdateTime());
            }
        };
    }

    /**
     * Chooses bindNull or bindString for each value, so any of the eight text fields may be null.
     * For example, an account with no phone leaves column 5 NULL, and readAccount turns that back
     * into null.
     */
    private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    /**
     * The callable opens the transaction and marks it successful only after insert returns. If
     * insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write back
     * before the exception reaches the suspended caller.
     */
    @Override
    public Object insertAccount(final LocalAccount account, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                LocalAccountDao_Impl.this.db.beginTransaction();
                try {
                    LocalAccountDao_Impl.this.insertionAdapter.insert(account);
                    LocalAccountDao_Impl.this.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    LocalAccountDao_Impl.this.db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getAccount(String address, Continuation<? super LocalAccount> continuation) {
        // Taken from Room's shared query pool with one argument slot and bound before the
        // coroutine suspends; the finally block inside the callable hands it back.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM local_account WHERE address=?", 1);
        // A null address binds NULL, and in SQL address=NULL is never true, so that call returns
        // null rather than any row.
        if (address == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, address);
        }
        // The cancellation signal lets a cancelled coroutine abort the query that is running.
        return CoroutinesRoom.execute(this.db, false, DBUtil.createCancellationSignal(), new Callable<LocalAccount>() {
            @Override
            public LocalAccount call() throws Exception {
                Cursor _cursor = DBUtil.query(LocalAccountDao_Impl.this.db, _statement, false, null);
                try {
                    // Only the first matching row is read. When nothing matches, the result is
                    // null.
                    if (_cursor.moveToFirst()) {
                        return readAccount(_cursor);
                    } else {
                        return null;
                    }
                } finally {
                    // The cursor is closed before the query object returns to the pool, whether a
                    // row was found, none was, or reading threw.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getAllAccounts(Continuation<? super List<LocalAccount>> continuation) {
        // No argument slots, because this query takes no parameters.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM local_account ORDER BY updateTime DESC", 0);
        return CoroutinesRoom.execute(this.db, false, DBUtil.createCancellationSignal(), new Callable<List<LocalAccount>>() {
            @Override
            public List<LocalAccount> call() throws Exception {
                Cursor _cursor = DBUtil.query(LocalAccountDao_Impl.this.db, _statement, false, null);
                try {
                    // The capacity is the row count, so five accounts fill the list without it
                    // growing. An empty table yields an empty list, never null.
                    final List<LocalAccount> _result = new ArrayList<LocalAccount>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(readAccount(_cursor));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Looks each column index up by name, so the mapping follows the cursor's columns rather than
     * fixed positions; a missing column throws IllegalArgumentException. Only phone and email are
     * checked for NULL before they are read. The arguments follow LocalAccount's constructor
     * order.
     */
    private static LocalAccount readAccount(Cursor _cursor) {
        int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
        int _cursorIndexOfAddressHash = CursorUtil.getColumnIndexOrThrow(_cursor, "addressHash");
        int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
        int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
        int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
        int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
        int _cursorIndexOfPrivateKey = CursorUtil.getColumnIndexOrThrow(_cursor, "privateKey");
        int _cursorIndexOfMnemonic = CursorUtil.getColumnIndexOrThrow(_cursor, "mnemonic");
        int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
        return new LocalAccount(
                _cursor.getString(_cursorIndexOfAddress),
                _cursor.getString(_cursorIndexOfAddressHash),
                _cursor.getString(_cursorIndexOfNickname),
                _cursor.getString(_cursorIndexOfAvatar),
                _cursor.isNull(_cursorIndexOfPhone) ? null : _cursor.getString(_cursorIndexOfPhone),
                _cursor.isNull(_cursorIndexOfEmail) ? null : _cursor.getString(_cursorIndexOfEmail),
                _cursor.getString(_cursorIndexOfPrivateKey),
                _cursor.getString(_cursorIndexOfMnemonic),
                _cursor.getLong(_cursorIndexOfUpdateTime));
    }
}
