/*
 * Implements RecentSessionDao over one RoomDatabase. Each RecentSession is flattened into a single
 * recent_session row: its own fields fill the first six columns and its RecentMsg fills the seven
 * msg_* columns, while the three converter fields turn lists, drafts and message content into text
 * and back. insertSession writes through the insertion adapter. deleteRecentLog, updateLogId and
 * updateUnread each borrow one of three SharedSQLiteStatement fields, bind it, run it in a
 * transaction and give it back. getSession rebuilds the same shape from a cursor, and
 * getUnreadCount sums the unread column across all rows.
 */
package com.bravarex.chat.core.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converter.DraftConverter;
import app.converter.MessageContentConverter;
import app.converter.StringListConverter;

import com.bravarex.chat.core.data.model.Draft;
import com.bravarex.chat.core.data.po.RecentMsg;
import com.bravarex.chat.core.data.po.RecentSession;
import com.google.gson.Gson;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the recent_session table (the session list). The last message is embedded as the
 * msg_* columns; atMessages and draft are stored as JSON.
 */
public final class MessageFocusDaoImpl implements RecentSessionDao {
    /**
     * Shared by every call; the anonymous callables reach it through the outer instance.
     */
    public final RoomDatabase database;

    /**
     * Holds the insert-or-replace statement, built once and reused by each insertSession.
     */
    public final EntityInsertionAdapter<RecentSession> insertionAdapter;

    /**
     * Its Gson writes atMessages in bind and its decode reads them back in getSession, so both
     * directions go through the same converter.
     */
    public final StringListConverter stringListConverter = new StringListConverter();

    /**
     * Used the same way for draft; a null draft skips it and the column is stored as NULL.
     */
    public final DraftConverter draftConverter = new DraftConverter();

    /**
     * Encodes msg_msg on write and decodes it on read.
     */
    public final MessageContentConverter messageContentConverter = new MessageContentConverter();

    /**
     * Each of the three shared statements is built once and reused. A call acquires it, binds
     * fresh values and releases it in its finally block so the next call can take it.
     */
    public final SharedSQLiteStatement deleteRecentLogStatement;

    public final SharedSQLiteStatement updateLogIdStatement;

    public final SharedSQLiteStatement updateUnreadStatement;

    public MessageFocusDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<RecentSession>(database) {
            @Override
            public String createQuery() {
                // Thirteen placeholders, in the order bind fills them: the six session fields,
                // then the seven msg_* fields. A new RecentSession or RecentMsg field needs a
                // column here, a bind below and a read in getSession, all at matching positions.
                return "INSERT OR REPLACE INTO `recent_session` (`id`,`channelType`,`unread`,`beAt`,`atMessages`,`draft`,`msg_logId`,`msg_from`,`msg_target`,`msg_datetime`,`msg_state`,`msg_msgType`,`msg_msg`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, RecentSession value) {
                // id, from, target and the encoded content are bound with bindString and no null
                // check; of the text columns only draft is given a null branch.
                statement.bindString(1, value.getId());
                statement.bindLong(2, value.getChannelType());
                statement.bindLong(3, value.getUnread());
                // beAt is stored as 1 or 0, and getSession turns any nonzero value back into true.
                statement.bindLong(4, value.getBeAt() ? 1 : 0);
                // atMessages and draft go through the Gson of their converters, as the other
                // JSON columns do.
                statement.bindString(5, ((Gson) stringListConverter.gson.getValue()).toJson(value.getAtMessages()));
                // A null draft is stored as SQL NULL, and getSession then passes null to
                // draftConverter.decode.
                final Draft _draft = value.getDraft();
                if (_draft == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, ((Gson) draftConverter.gson.getValue()).toJson(_draft));
                }
                // The last message is embedded rather than joined, so each msg_* column is copied
                // from this one RecentMsg.
                final RecentMsg _msg = value.getMsg();
                statement.bindLong(7, _msg.getLogId());
                statement.bindString(8, _msg.getFrom());
                statement.bindString(9, _msg.getTarget());
                statement.bindLong(10, _msg.getDatetime());
                statement.bindLong(11, _msg.getState());
                statement.bindLong(12, _msg.getMsgType());
                statement.bindString(13, messageContentConverter.encode(_msg.getMsg()));
            }
        };
        this.deleteRecentLogStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Keyed by id and channelType, so the same id on two channel types counts as two
                // sessions.
                return "DELETE FROM recent_session WHERE id=? AND channelType=?";
            }
        };
        this.updateLogIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Binds logId first, then the two key values, in the order of updateLogId's
                // parameters.
                return "UPDATE recent_session SET msg_logId=? WHERE id=? AND channelType=?";
            }
        };
        this.updateUnreadStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE recent_session SET unread=? WHERE id=? AND channelType=?";
            }
        };
    }

    /**
     * Writes inside an explicit transaction; if the insert throws, setTransactionSuccessful is
     * skipped and endTransaction rolls back. A session with the same key is replaced whole, so a
     * caller that changes one field must carry the others over, as insertMessageReplace does with
     * draft.
     */
    @Override
    public Object insertSession(final RecentSession session, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    insertionAdapter.insert(session);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object getSession(String id, int channelType, Continuation<? super RecentSession> $completion) {
        final String _sql = "SELECT * FROM recent_session WHERE id=? AND channelType=?";
        // Two argument slots, bound before the coroutine suspends: id at 1 and channelType at 2.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        _statement.bindString(1, id);
        _statement.bindLong(2, channelType);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<RecentSession>() {
            @Override
            public RecentSession call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Indexes are resolved before moveToFirst, so a missing column throws even
                    // when no row matches.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfChannelType = CursorUtil.getColumnIndexOrThrow(_cursor, "channelType");
                    final int _cursorIndexOfUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "unread");
                    final int _cursorIndexOfBeAt = CursorUtil.getColumnIndexOrThrow(_cursor, "beAt");
                    final int _cursorIndexOfAtMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "atMessages");
                    final int _cursorIndexOfDraft = CursorUtil.getColumnIndexOrThrow(_cursor, "draft");
                    final int _cursorIndexOfLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_logId");
                    final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_from");
                    final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_target");
                    final int _cursorIndexOfDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_datetime");
                    final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_state");
                    final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_msgType");
                    final int _cursorIndexOfMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_msg");
                    final RecentSession _result;
                    // Only the first row is read; when nothing matches, the result is null.
                    if (_cursor.moveToFirst()) {
                        // NULL text columns reach the converters as null, so what an absent
                        // atMessages or draft becomes is left to decode.
                        final List<String> _tmpAtMessages = stringListConverter.decode(_cursor.isNull(_cursorIndexOfAtMessages) ? null : _cursor.getString(_cursorIndexOfAtMessages));
                        final Draft _tmpDraft = draftConverter.decode(_cursor.isNull(_cursorIndexOfDraft) ? null : _cursor.getString(_cursorIndexOfDraft));
                        // The arguments follow RecentMsg's parameter order: logId, from, target,
                        // datetime, state, msgType, then the decoded content.
                        final RecentMsg _tmpMsg = new RecentMsg(_cursor.getLong(_cursorIndexOfLogId), _cursor.getString(_cursorIndexOfFrom), _cursor.getString(_cursorIndexOfTarget),
                                _cursor.getLong(_cursorIndexOfDatetime), _cursor.getInt(_cursorIndexOfState), _cursor.getInt(_cursorIndexOfMsgType),
                                messageContentConverter.decode(_cursor.getString(_cursorIndexOfMsg)));
                        _result = new RecentSession(_cursor.getString(_cursorIndexOfId), _cursor.getInt(_cursorIndexOfChannelType), _cursor.getInt(_cursorIndexOfUnread),
                                _cursor.getInt(_cursorIndexOfBeAt) != 0, _tmpAtMessages, _tmpDraft, _tmpMsg);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object getUnreadCount(Continuation<? super Integer> $completion) {
        // sum over zero rows is NULL, and ifnull turns that into 0. For three sessions with unread
        // 2, 0 and 5 the result is 7.
        final String _sql = "SELECT ifnull(sum(unread), 0) FROM recent_session";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // A second guard: with ifnull in the query, the single aggregate row is not
                    // NULL.
                    return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getInt(0) : 0;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * The statement is acquired and bound before the transaction begins and released only after it
     * ends. The count of removed rows is discarded, so deleting a session that does not exist
     * completes without error.
     */
    @Override
    public Object deleteRecentLog(String id, int channelType, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = deleteRecentLogStatement.acquire();
                _stmt.bindString(1, id);
                _stmt.bindLong(2, channelType);
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteRecentLogStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Changes only msg_logId of the session row; the rest of the embedded last message stays as it
     * was. A key with no row updates nothing.
     */
    @Override
    public Object updateLogId(long logId, String id, int channelType, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = updateLogIdStatement.acquire();
                _stmt.bindLong(1, logId);
                _stmt.bindString(2, id);
                _stmt.bindLong(3, channelType);
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    updateLogIdStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Sets unread to the given value rather than subtracting from it. Passing 0 for a session that
     * had 5 clears its count, and getUnreadCount drops by 5.
     */
    @Override
    public Object updateUnread(int unread, String id, int channelType, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = updateUnreadStatement.acquire();
                // The bind order follows the statement's SET-then-WHERE order: unread, id,
                // channelType.
                _stmt.bindLong(1, unread);
                _stmt.bindString(2, id);
                _stmt.bindLong(3, channelType);
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    updateUnreadStatement.release(_stmt);
                }
            }
        }, $completion);
    }
}
