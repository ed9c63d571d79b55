/*
 * Records which uid focused on which logId, and when, in the message_focus_user table. Each
 * operation is a Room suspend call run through CoroutinesRoom.execute. Inserts skip rows that
 * conflict, the list query returns every row for a logId newest first, and the count query reports
 * how many rows match a logId and uid pair. hasFocused has no query of its own and passes this DAO
 * to the interface's default implementation.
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

import com.bravarex.chat.core.data.po.MessageFocusUser;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class MessageFocusUserDao_Impl implements FocusUserDao {
    public final RoomDatabase db;
    public final EntityInsertionAdapter<MessageFocusUser> insertionAdapter;

    public MessageFocusUserDao_Impl(RoomDatabase __db) {
        this.db = __db;
        this.insertionAdapter = new EntityInsertionAdapter<MessageFocusUser>(__db) {
            public String createQuery() {
                // With OR IGNORE a row that breaks a constraint is skipped without error, so
                // insertFocusUser still completes and commits, just without adding a row.
                return "INSERT OR IGNORE INTO `message_focus_user` (`logId`,`uid`,`datetime`) VALUES (?,?,?)";
            }

            public void bind(SupportSQLiteStatement stmt, MessageFocusUser value) {
                stmt.bindLong(1, value.getLogId());
                if (value.getUid() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUid());
                }
                // datetime is stored as a plain long, and the list query sorts on it in descending
                // order, so a value of 1700 comes before 1600.
                stmt.bindLong(3, value.getDatetime());
            }
        };
    }

    @Override
    public Object getFocusUsersByLogId(long logId, Continuation<? super List<MessageFocusUser>> continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM message_focus_user WHERE logId=? ORDER BY datetime DESC", 1);
        _statement.bindLong(1, logId);
        return CoroutinesRoom.execute(this.db, false, DBUtil.createCancellationSignal(), new Callable<List<MessageFocusUser>>() {
            @Override
            public List<MessageFocusUser> call() throws Exception {
                Cursor _cursor = DBUtil.query(MessageFocusUserDao_Impl.this.db, _statement, false, null);
                try {
                    int _cursorIndexOfLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "logId");
                    int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    int _cursorIndexOfDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "datetime");
                    // The list is sized to the cursor's row count, and a logId with no rows gives
                    // an empty list rather than null.
                    List<MessageFocusUser> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        long _tmpLogId = _cursor.getLong(_cursorIndexOfLogId);
                        // uid may be NULL in the table and maps to a null String, while logId and
                        // datetime are read as longs with no null check.
                        String _tmpUid = null;
                        if (!_cursor.isNull(_cursorIndexOfUid)) {
                            _tmpUid = _cursor.getString(_cursorIndexOfUid);
                        }
                        long _tmpDatetime = _cursor.getLong(_cursorIndexOfDatetime);
                        _result.add(new MessageFocusUser(_tmpLogId, _tmpUid, _tmpDatetime));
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
    public Object insertFocusUser(final MessageFocusUser user, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The insert runs in its own transaction, and endTransaction commits it only when
                // setTransactionSuccessful was reached.
                MessageFocusUserDao_Impl.this.db.beginTransaction();
                try {
                    MessageFocusUserDao_Impl.this.insertionAdapter.insert(user);
                    MessageFocusUserDao_Impl.this.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    MessageFocusUserDao_Impl.this.db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object hasFocused(long logId, String uid, Continuation<? super Boolean> continuation) {
        // Java reaches a Kotlin interface's default body through the DefaultImpls class, which
        // takes the DAO instance explicitly so that the default body can call back into this
        // object.
        return FocusUserDao.DefaultImpls.hasFocused(this, logId, uid, continuation);
    }

    public Object countByLogIdAndUid(long logId, String uid, Continuation<? super Integer> continuation) {
        // count(datetime) counts rows whose datetime is not NULL and always returns exactly one
        // row, so a pair with no entries gives 0 rather than null.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT count(datetime) FROM message_focus_user WHERE logId=? AND uid=?", 2);
        _statement.bindLong(1, logId);
        // A null uid binds SQL NULL, and uid=NULL never matches, so the count for a null uid is 0.
        if (uid == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, uid);
        }
        return CoroutinesRoom.execute(this.db, false, DBUtil.createCancellationSignal(), new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                Integer _result = null;
                Cursor _cursor = DBUtil.query(MessageFocusUserDao_Impl.this.db, _statement, false, null);
                try {
                    if (_cursor.moveToFirst()) {
                        // This check guards only the single aggregate column, so _result stays
                        // null only when that column itself is NULL.
                        if (!_cursor.isNull(0)) {
                            _result = Integer.valueOf(_cursor.getInt(0));
                        }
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
