/*
 * Runs full-text searches over the chat_message_fts table and turns each matching row into a
 * ChatMessage that also carries a highlighted snippet of the match. Each of the five search
 * methods builds its own SQL text, binds its arguments into a pooled RoomSQLiteQuery and hands a
 * Callable to CoroutinesRoom, so the query runs as a suspendable, cancellable call against the
 * shared RoomDatabase. Inside the Callable the cursor is read column by column, the msg and source
 * text are decoded through the two converter fields, and rows are returned newest first. The
 * methods differ only in their WHERE filters: no filter, channelType 0 matched on target or
 * sender, or channelType 1 matched on target, with two of them also requiring msgType 5.
 */
package com.bravarex.chat.core.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.bravarex.chat.core.data.model.ChatMessage;
import com.bravarex.chat.core.data.po.MessageContent;
import com.bravarex.chat.core.data.po.MessageSource;

import app.converter.MessageContentConverter;
import app.converter.MessageSourceConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Each method returns Object and takes a trailing Continuation because that is the Java form of a
 * Kotlin suspend function: the call either returns the finished list or a suspension marker, and
 * later resumes $completion with the list or an exception.
 */
public final class ChatMessageSearchDao implements dao.ChatMessageSearchDao {
    /**
     * Used twice per search: CoroutinesRoom.execute uses it to run the Callable, and DBUtil.query
     * uses it to run the statement, so both steps work against the same database instance.
     */
    public final RoomDatabase database;

    /**
     * Decodes the stored msg text of each row into a MessageContent; this single instance is
     * reused for every row of every search.
     */
    public final MessageContentConverter messageContentConverter = new MessageContentConverter();

    /**
     * Decodes the stored source text of each row into a MessageSource, shared across all rows and
     * methods in the same way as the content converter.
     */
    public final MessageSourceConverter messageSourceConverter = new MessageSourceConverter();

    public ChatMessageSearchDao(final RoomDatabase database) {
        this.database = database;
    }

    /**
     * Searches every row regardless of channel or type; the only condition is the MATCH on
     * searchKey, so query uses full-text MATCH syntax rather than plain substring matching.
     */
    @Override
    public Object searchAllMessages(final String query,
                                    final Continuation<? super List<ChatMessage>> $completion) {
        // snippet() wraps each matched term between the first two strings, inserts the third where
        // text was cut, lets SQLite choose the column (-1) and aims for about 64 tokens; its
        // result arrives as the extra matchSnippet column next to every table column from SELECT
        // *. ORDER BY datetime DESC puts the largest datetime first.
        final String _sql = "\n"
                + "        SELECT *, snippet(chat_message_fts, '<\u200B>', '</\u200B>', '\u2026', -1, 64) AS matchSnippet \n"
                + "        FROM chat_message_fts \n"
                + "        WHERE searchKey MATCH ? ORDER BY datetime DESC\n"
                + "    ";
        // acquire takes a statement from Room's shared pool sized for one argument; it is handed
        // back only in the finally block, after the cursor has been read, because the Callable
        // still needs it when it runs later.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Bind indexes are 1-based, so index 1 fills the single ? in the SQL.
        _statement.bindString(_argIndex, query);
        // The signal lets CoroutinesRoom abort the running SQLite query when the awaiting
        // coroutine is cancelled.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false means the read is not wrapped in a transaction; the Callable's return value
        // becomes the result delivered to $completion.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<ChatMessage>>() {
            @Override
            public List<ChatMessage> call() throws Exception {
                // The false argument asks DBUtil not to copy the cursor into memory first, so the
                // cursor stays live and must be closed in the finally block.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Column positions are looked up once, before the loop, and reused for every
                    // row; getColumnIndexOrThrow fails the whole search with an exception if any
                    // named column, including the computed matchSnippet alias, is missing from the
                    // result.
                    final int _cursorIndexOfLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "logId");
                    final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
                    final int _cursorIndexOfChannelType = CursorUtil.getColumnIndexOrThrow(_cursor, "channelType");
                    final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
                    final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
                    final int _cursorIndexOfDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "datetime");
                    final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
                    final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
                    final int _cursorIndexOfMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "msg");
                    final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
                    // The alias comes from the SELECT list rather than the table, so renaming it
                    // in the SQL requires changing this string as well.
                    final int _cursorIndexOfMatchSnippet = CursorUtil.getColumnIndexOrThrow(_cursor, "matchSnippet");
                    // Pre-sizing to getCount avoids regrowth; when nothing matches the count is 0,
                    // the loop never runs and an empty list, not null, is returned.
                    final List<ChatMessage> _result = new ArrayList<ChatMessage>(_cursor.getCount());
                    // The cursor starts before the first row and moveToNext returns false after
                    // the last, so each row is visited exactly once, in ORDER BY order.
                    while (_cursor.moveToNext()) {
                        final long _tmpLogId;
                        // Numeric columns are read without an isNull check; on an Android SQLite
                        // cursor a NULL read through getLong or getInt yields 0.
                        _tmpLogId = _cursor.getLong(_cursorIndexOfLogId);
                        final String _tmpMsgId;
                        // Text columns check isNull first so that SQL NULL reaches ChatMessage as
                        // Java null rather than being read as text.
                        if (_cursor.isNull(_cursorIndexOfMsgId)) {
                            _tmpMsgId = null;
                        } else {
                            _tmpMsgId = _cursor.getString(_cursorIndexOfMsgId);
                        }
                        final int _tmpChannelType;
                        // channelType is copied from the row even though this query does not
                        // filter on it, so callers can tell the channels apart in the mixed
                        // result.
                        _tmpChannelType = _cursor.getInt(_cursorIndexOfChannelType);
                        final String _tmpFrom;
                        if (_cursor.isNull(_cursorIndexOfFrom)) {
                            _tmpFrom = null;
                        } else {
                            _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
                        }
                        final String _tmpTarget;
                        if (_cursor.isNull(_cursorIndexOfTarget)) {
                            _tmpTarget = null;
                        } else {
                            _tmpTarget = _cursor.getString(_cursorIndexOfTarget);
                        }
                        final long _tmpDatetime;
                        // datetime is the same column the SQL sorts by, so a list of values 300,
                        // 200, 100 arrives in exactly that order and the loop appends without
                        // reordering.
                        _tmpDatetime = _cursor.getLong(_cursorIndexOfDatetime);
                        final int _tmpState;
                        _tmpState = _cursor.getInt(_cursorIndexOfState);
                        final int _tmpMsgType;
                        _tmpMsgType = _cursor.getInt(_cursorIndexOfMsgType);
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfMsg)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfMsg);
                        }
                        final MessageContent _tmpMsg;
                        // The raw msg text, which may be null, is passed to the shared converter;
                        // what a null or malformed value becomes is decided by
                        // MessageContentConverter.
                        _tmpMsg = messageContentConverter.decode(_tmp);
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfSource)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfSource);
                        }
                        final MessageSource _tmpSource;
                        // Same pattern as msg: the nullable text of the source column is decoded
                        // by the shared source converter.
                        _tmpSource = messageSourceConverter.decode(_tmp_1);
                        // The last constructor argument is passed as null; the snippet is attached
                        // afterwards through setMatchSnippet.
                        final ChatMessage _item = new ChatMessage(_tmpLogId, _tmpMsgId, _tmpChannelType, _tmpFrom, _tmpTarget, _tmpDatetime, _tmpState, _tmpMsgType, _tmpMsg, _tmpSource, null);
                        final String _tmpMatchSnippet;
                        // A NULL snippet column is stored as Java null on the message rather than
                        // as text.
                        if (_cursor.isNull(_cursorIndexOfMatchSnippet)) {
                            _tmpMatchSnippet = null;
                        } else {
                            _tmpMatchSnippet = _cursor.getString(_cursorIndexOfMatchSnippet);
                        }
                        // The item is complete only after this call, so it is added to the result
                        // list just after.
                        _item.setMatchSnippet(_tmpMatchSnippet);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Both calls run whether the loop finishes or a converter or column lookup
                    // throws, so neither the cursor nor the pooled statement is leaked; any
                    // exception still reaches the awaiting coroutine.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Returns channelType 0 rows with msgType 5 in which the given target value appears in either
     * the target column or the from column, newest first.
     */
    @Override
    public Object searchPrivateMessagesOfType(final String target, final String query,
                                              final Continuation<? super List<ChatMessage>> $completion) {
        // `from` is backquoted because FROM is an SQL keyword, while the cursor lookup below uses
        // the bare name. The three placeholders are filled in textual order: target, from, query.
        final String _sql = "\n"
                + "        SELECT *, snippet(chat_message_fts, '<\u200B>', '</\u200B>', '\u2026', -1, 64) AS matchSnippet \n"
                + "        FROM chat_message_fts \n"
                + "        WHERE channelType=0  AND (target=? OR `from`=?) AND msgType=5 \n"
                + "        AND searchKey MATCH ? ORDER BY datetime DESC\n"
                + "    ";
        // Three arguments, and the same target value fills both the target and the from
        // placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // A null target is bound as SQL NULL; since target=NULL and `from`=NULL are never true,
        // such a call returns an empty list instead of matching rows whose columns are null.
        if (target == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, target);
        }
        // The second slot repeats target for the from comparison; leaving it unbound would make
        // SQLite treat it as NULL, so that side of the OR would never match.
        _argIndex = 2;
        if (target == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, target);
        }
        // query is bound last because its MATCH placeholder is the last ? in the SQL.
        _argIndex = 3;
        _statement.bindString(_argIndex, query);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // The statement is already fully bound here; the Callable only reads results and never
        // changes the bindings.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<ChatMessage>>() {
            @Override
            public List<ChatMessage> call() throws Exception {
                // This runs later, on the executor CoroutinesRoom chooses, so the enclosing method
                // may return before any row is read.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "logId");
                    final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
                    final int _cursorIndexOfChannelType = CursorUtil.getColumnIndexOrThrow(_cursor, "channelType");
                    final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
                    final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
                    final int _cursorIndexOfDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "datetime");
                    final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
                    final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
                    final int _cursorIndexOfMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "msg");
                    final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
                    final int _cursorIndexOfMatchSnippet = CursorUtil.getColumnIndexOrThrow(_cursor, "matchSnippet");
                    // Example: matches at datetime 500 and 200 yield a two-element list with the
                    // 500 row first; no matches yield an empty list.
                    final List<ChatMessage> _result = new ArrayList<ChatMessage>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final long _tmpLogId;
                        _tmpLogId = _cursor.getLong(_cursorIndexOfLogId);
                        final String _tmpMsgId;
                        if (_cursor.isNull(_cursorIndexOfMsgId)) {
                            _tmpMsgId = null;
                        } else {
                            _tmpMsgId = _cursor.getString(_cursorIndexOfMsgId);
                        }
                        final int _tmpChannelType;
                        _tmpChannelType = _cursor.getInt(_cursorIndexOfChannelType);
                        final String _tmpFrom;
                        if (_cursor.isNull(_cursorIndexOfFrom)) {
                            _tmpFrom = null;
                        } else {
                            _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
                        }
                        final String _tmpTarget;
                        if (_cursor.isNull(_cursorIndexOfTarget)) {
                            _tmpTarget = null;
                        } else {
                            _tmpTarget = _cursor.getString(_cursorIndexOfTarget);
                        }
                        final long _tmpDatetime;
                        _tmpDatetime = _cursor.getLong(_cursorIndexOfDatetime);
                        final int _tmpState;
                        _tmpState = _cursor.getInt(_cursorIndexOfState);
                        final int _tmpMsgType;
                        _tmpMsgType = _cursor.getInt(_cursorIndexOfMsgType);
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfMsg)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfMsg);
                        }
                        final MessageContent _tmpMsg;
                        _tmpMsg = messageContentConverter.decode(_tmp);
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfSource)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfSource);
                        }
                        final MessageSource _tmpSource;
                        _tmpSource = messageSourceConverter.decode(_tmp_1);
                        // channelType and msgType are read back from the row even though the WHERE
                        // clause fixes them at 0 and 5, so the objects hold the stored values.
                        final ChatMessage _item = new ChatMessage(_tmpLogId, _tmpMsgId, _tmpChannelType, _tmpFrom, _tmpTarget, _tmpDatetime, _tmpState, _tmpMsgType, _tmpMsg, _tmpSource, null);
                        final String _tmpMatchSnippet;
                        if (_cursor.isNull(_cursorIndexOfMatchSnippet)) {
                            _tmpMatchSnippet = null;
                        } else {
                            _tmpMatchSnippet = _cursor.getString(_cursorIndexOfMatchSnippet);
                        }
                        // Here the snippet highlights terms matched inside rows already narrowed
                        // to one channelType, msgType and target.
                        _item.setMatchSnippet(_tmpMatchSnippet);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // After release the statement belongs to the pool again and must not be
                    // touched by this Callable.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Returns channelType 1 rows with msgType 5 whose target column equals the argument; unlike
     * the channelType 0 searches, the from column is not compared.
     */
    @Override
    public Object searchGroupMessagesOfType(final String target, final String query,
                                            final Continuation<? super List<ChatMessage>> $completion) {
        // Two placeholders: one for `target`, which is backquoted here although it is not a
        // keyword, and one for the MATCH text.
        final String _sql = "\n"
                + "        SELECT *, snippet(chat_message_fts, '<\u200B>', '</\u200B>', '\u2026', -1, 64) AS matchSnippet \n"
                + "        FROM chat_message_fts \n"
                + "        WHERE channelType=1 AND `target`=? AND msgType=5 \n"
                + "        AND searchKey MATCH ? ORDER BY datetime DESC\n"
                + "    ";
        // Statement sized for two arguments, bound as target then query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null target binds NULL, and `target`=NULL is never true, so the search then returns an
        // empty list.
        if (target == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, target);
        }
        // The MATCH text sits second, after the target comparison, in both the SQL and the
        // bindings.
        _argIndex = 2;
        _statement.bindString(_argIndex, query);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // Not run inside a transaction, as in the other searches; each search is a single SELECT.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<ChatMessage>>() {
            @Override
            public List<ChatMessage> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "logId");
                    final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
                    final int _cursorIndexOfChannelType = CursorUtil.getColumnIndexOrThrow(_cursor, "channelType");
                    final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
                    final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
                    final int _cursorIndexOfDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "datetime");
                    final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
                    final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
                    final int _cursorIndexOfMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "msg");
                    final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
                    final int _cursorIndexOfMatchSnippet = CursorUtil.getColumnIndexOrThrow(_cursor, "matchSnippet");
                    // Capacity comes from the row count after all filters, so it equals the size
                    // of the returned list.
                    final List<ChatMessage> _result = new ArrayList<ChatMessage>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final long _tmpLogId;
                        _tmpLogId = _cursor.getLong(_cursorIndexOfLogId);
                        final String _tmpMsgId;
                        if (_cursor.isNull(_cursorIndexOfMsgId)) {
                            _tmpMsgId = null;
                        } else {
                            _tmpMsgId = _cursor.getString(_cursorIndexOfMsgId);
                        }
                        final int _tmpChannelType;
                        _tmpChannelType = _cursor.getInt(_cursorIndexOfChannelType);
                        final String _tmpFrom;
                        if (_cursor.isNull(_cursorIndexOfFrom)) {
                            _tmpFrom = null;
                        } else {
                            _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
                        }
                        final String _tmpTarget;
                        if (_cursor.isNull(_cursorIndexOfTarget)) {
                            _tmpTarget = null;
                        } else {
                            _tmpTarget = _cursor.getString(_cursorIndexOfTarget);
                        }
                        final long _tmpDatetime;
                        _tmpDatetime = _cursor.getLong(_cursorIndexOfDatetime);
                        final int _tmpState;
                        _tmpState = _cursor.getInt(_cursorIndexOfState);
                        final int _tmpMsgType;
                        _tmpMsgType = _cursor.getInt(_cursorIndexOfMsgType);
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfMsg)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfMsg);
                        }
                        final MessageContent _tmpMsg;
                        _tmpMsg = messageContentConverter.decode(_tmp);
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfSource)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfSource);
                        }
                        final MessageSource _tmpSource;
                        // Source decoding happens per row, so a row with NULL source passes null
                        // to the converter while its neighbours pass text.
                        _tmpSource = messageSourceConverter.decode(_tmp_1);
                        final ChatMessage _item = new ChatMessage(_tmpLogId, _tmpMsgId, _tmpChannelType, _tmpFrom, _tmpTarget, _tmpDatetime, _tmpState, _tmpMsgType, _tmpMsg, _tmpSource, null);
                        final String _tmpMatchSnippet;
                        if (_cursor.isNull(_cursorIndexOfMatchSnippet)) {
                            _tmpMatchSnippet = null;
                        } else {
                            _tmpMatchSnippet = _cursor.getString(_cursorIndexOfMatchSnippet);
                        }
                        _item.setMatchSnippet(_tmpMatchSnippet);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Released after the cursor is closed, on both normal and exceptional exit.
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Same channelType 1 and target filter as searchGroupMessagesOfType but with no msgType
     * condition, so every message type for that target is searched.
     */
    @Override
    public Object searchGroupMessages(final String target, final String query,
                                      final Continuation<? super List<ChatMessage>> $completion) {
        // One target=? and one MATCH ? make two placeholders, the same count as the
        // msgType-filtered group search.
        final String _sql = "\n"
                + "        SELECT *, snippet(chat_message_fts, '<\u200B>', '</\u200B>', '\u2026', -1, 64) AS matchSnippet \n"
                + "        FROM chat_message_fts \n"
                + "        WHERE channelType=1 AND `target`=? AND searchKey MATCH ? ORDER BY datetime DESC\n"
                + "    ";
        // Two slots: target first, then query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // As in the other target searches, null binds SQL NULL and makes the equality fail for
        // every row.
        if (target == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, target);
        }
        _argIndex = 2;
        _statement.bindString(_argIndex, query);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<ChatMessage>>() {
            @Override
            public List<ChatMessage> call() throws Exception {
                // Opens the live cursor for this search; the matching close is in the finally
                // block below.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "logId");
                    final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
                    final int _cursorIndexOfChannelType = CursorUtil.getColumnIndexOrThrow(_cursor, "channelType");
                    final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
                    final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
                    final int _cursorIndexOfDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "datetime");
                    final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
                    final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
                    final int _cursorIndexOfMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "msg");
                    final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
                    // Looked up like any stored column although snippet() computes it per row
                    // during the query.
                    final int _cursorIndexOfMatchSnippet = CursorUtil.getColumnIndexOrThrow(_cursor, "matchSnippet");
                    final List<ChatMessage> _result = new ArrayList<ChatMessage>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final long _tmpLogId;
                        _tmpLogId = _cursor.getLong(_cursorIndexOfLogId);
                        final String _tmpMsgId;
                        if (_cursor.isNull(_cursorIndexOfMsgId)) {
                            _tmpMsgId = null;
                        } else {
                            _tmpMsgId = _cursor.getString(_cursorIndexOfMsgId);
                        }
                        final int _tmpChannelType;
                        _tmpChannelType = _cursor.getInt(_cursorIndexOfChannelType);
                        final String _tmpFrom;
                        if (_cursor.isNull(_cursorIndexOfFrom)) {
                            _tmpFrom = null;
                        } else {
                            _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
                        }
                        final String _tmpTarget;
                        if (_cursor.isNull(_cursorIndexOfTarget)) {
                            _tmpTarget = null;
                        } else {
                            _tmpTarget = _cursor.getString(_cursorIndexOfTarget);
                        }
                        final long _tmpDatetime;
                        _tmpDatetime = _cursor.getLong(_cursorIndexOfDatetime);
                        final int _tmpState;
                        _tmpState = _cursor.getInt(_cursorIndexOfState);
                        final int _tmpMsgType;
                        _tmpMsgType = _cursor.getInt(_cursorIndexOfMsgType);
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfMsg)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfMsg);
                        }
                        final MessageContent _tmpMsg;
                        _tmpMsg = messageContentConverter.decode(_tmp);
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfSource)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfSource);
                        }
                        final MessageSource _tmpSource;
                        _tmpSource = messageSourceConverter.decode(_tmp_1);
                        // Rows of any msgType reach this constructor, so callers cannot assume a
                        // single message type here.
                        final ChatMessage _item = new ChatMessage(_tmpLogId, _tmpMsgId, _tmpChannelType, _tmpFrom, _tmpTarget, _tmpDatetime, _tmpState, _tmpMsgType, _tmpMsg, _tmpSource, null);
                        final String _tmpMatchSnippet;
                        if (_cursor.isNull(_cursorIndexOfMatchSnippet)) {
                            _tmpMatchSnippet = null;
                        } else {
                            _tmpMatchSnippet = _cursor.getString(_cursorIndexOfMatchSnippet);
                        }
                        _item.setMatchSnippet(_tmpMatchSnippet);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Cursor first, then statement, matching the order used by every other search
                    // in this class.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Returns channelType 0 rows in which the target value appears as either target or from, for
     * any msgType, newest first.
     */
    @Override
    public Object searchPrivateMessages(final String target, final String query,
                                        final Continuation<? super List<ChatMessage>> $completion) {
        // Same WHERE clause as searchPrivateMessagesOfType except that the msgType condition is
        // absent.
        final String _sql = "\n"
                + "        SELECT *, snippet(chat_message_fts, '<\u200B>', '</\u200B>', '\u2026', -1, 64) AS matchSnippet \n"
                + "        FROM chat_message_fts \n"
                + "        WHERE channelType=0  AND (target=? OR `from`=?) AND searchKey MATCH ? ORDER BY datetime DESC\n"
                + "    ";
        // Three slots, as in the other channelType 0 search: target, target again for `from`, then
        // query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // Null binds SQL NULL in the target comparison, which never holds.
        if (target == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, target);
        }
        // The from comparison needs its own binding of the same value; both null checks must stay
        // consistent so the two placeholders always receive the same value.
        _argIndex = 2;
        if (target == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, target);
        }
        _argIndex = 3;
        _statement.bindString(_argIndex, query);
        // The signal is created per call, so cancelling one search does not affect another running
        // at the same time.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<ChatMessage>>() {
            @Override
            public List<ChatMessage> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "logId");
                    final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
                    final int _cursorIndexOfChannelType = CursorUtil.getColumnIndexOrThrow(_cursor, "channelType");
                    final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
                    final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
                    final int _cursorIndexOfDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "datetime");
                    final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
                    final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msgType");
                    final int _cursorIndexOfMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "msg");
                    final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
                    final int _cursorIndexOfMatchSnippet = CursorUtil.getColumnIndexOrThrow(_cursor, "matchSnippet");
                    // Results for both sides of the target/from condition arrive interleaved in
                    // one list, ordered only by datetime.
                    final List<ChatMessage> _result = new ArrayList<ChatMessage>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final long _tmpLogId;
                        _tmpLogId = _cursor.getLong(_cursorIndexOfLogId);
                        final String _tmpMsgId;
                        if (_cursor.isNull(_cursorIndexOfMsgId)) {
                            _tmpMsgId = null;
                        } else {
                            _tmpMsgId = _cursor.getString(_cursorIndexOfMsgId);
                        }
                        final int _tmpChannelType;
                        _tmpChannelType = _cursor.getInt(_cursorIndexOfChannelType);
                        final String _tmpFrom;
                        if (_cursor.isNull(_cursorIndexOfFrom)) {
                            _tmpFrom = null;
                        } else {
                            _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
                        }
                        final String _tmpTarget;
                        if (_cursor.isNull(_cursorIndexOfTarget)) {
                            _tmpTarget = null;
                        } else {
                            _tmpTarget = _cursor.getString(_cursorIndexOfTarget);
                        }
                        final long _tmpDatetime;
                        _tmpDatetime = _cursor.getLong(_cursorIndexOfDatetime);
                        final int _tmpState;
                        _tmpState = _cursor.getInt(_cursorIndexOfState);
                        final int _tmpMsgType;
                        _tmpMsgType = _cursor.getInt(_cursorIndexOfMsgType);
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfMsg)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfMsg);
                        }
                        final MessageContent _tmpMsg;
                        _tmpMsg = messageContentConverter.decode(_tmp);
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfSource)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfSource);
                        }
                        final MessageSource _tmpSource;
                        _tmpSource = messageSourceConverter.decode(_tmp_1);
                        // Each item is a new ChatMessage built only from this row's columns;
                        // nothing is shared between rows except the two converter instances.
                        final ChatMessage _item = new ChatMessage(_tmpLogId, _tmpMsgId, _tmpChannelType, _tmpFrom, _tmpTarget, _tmpDatetime, _tmpState, _tmpMsgType, _tmpMsg, _tmpSource, null);
                        final String _tmpMatchSnippet;
                        if (_cursor.isNull(_cursorIndexOfMatchSnippet)) {
                            _tmpMatchSnippet = null;
                        } else {
                            _tmpMatchSnippet = _cursor.getString(_cursorIndexOfMatchSnippet);
                        }
                        _item.setMatchSnippet(_tmpMatchSnippet);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing here ends the live cursor on every exit path, including a failing
                    // decode.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }
}
