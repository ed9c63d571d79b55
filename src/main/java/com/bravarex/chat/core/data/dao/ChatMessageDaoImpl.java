/*
 * Stores and reads chat messages in the SQLite table chat_message through Room, and clears rows of
 * message_focus_user. Every public method takes a Kotlin continuation and hands its work to
 * CoroutinesRoom.execute or RoomDatabaseKt.withTransaction, so callers see suspend functions and
 * the SQL runs off the caller's thread. Writes go through one insertion adapter and five shared
 * statements built once in the constructor. Reads bind arguments to a pooled RoomSQLiteQuery, walk
 * a cursor and turn each row into a ChatMessage, decoding the msg and source columns with the same
 * two converter fields that inserts use to encode them. Pooled queries and shared statements are
 * released in finally blocks.
 */
package com.bravarex.chat.core.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bravarex.chat.core.data.model.ChatMessage;
import com.bravarex.chat.core.data.po.MessageContent;
import com.bravarex.chat.core.data.po.MessagePO;
import com.bravarex.chat.core.data.po.MessageSource;
import com.bravarex.chat.core.data.po.Reference;

import app.converter.MessageContentConverter;
import app.converter.MessageSourceConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Each method returns Object because it is the Java view of a Kotlin suspend function. The value
 * returned may be the coroutine suspension marker, and the real result reaches the caller through
 * the continuation. All SQL here names columns directly, so the column names in chat_message must
 * stay in step with every query string and every getColumnIndexOrThrow lookup below.
 */
public final class ChatMessageDaoImpl implements MessageDao {
    /**
     * Used for every transaction, statement and query in this class. It is also handed to each
     * SharedSQLiteStatement and to the insertion adapter, which compile their SQL against it.
     */
    public final RoomDatabase database;
    /**
     * Turns a MessageContent into the string stored in the msg column and back again. It is shared
     * by insert binding, updateMessageContent and every row reader, so a change to its format
     * affects rows already on disk.
     */
    public final MessageContentConverter messageContentConverter = new MessageContentConverter();
    /**
     * Turns a MessageSource into the string stored in the source column and back. The insert path
     * checks its encoded result for null before binding, and the readers pass a null column value
     * straight into decode.
     */
    public final MessageSourceConverter messageSourceConverter = new MessageSourceConverter();
    /**
     * Writes whole MessagePO rows. It is used by insertMessage for one row and by insertMessages
     * for a list, both inside an explicit transaction.
     */
    public final EntityInsertionAdapter<MessagePO> insertionAdapter;

    /**
     * Backs updateMessageState. As a SharedSQLiteStatement it compiles its SQL once and hands out
     * the same statement while no other call holds it, so every acquire must be matched by a
     * release.
     */
    public final SharedSQLiteStatement updateStateStatement;

    /**
     * Backs updateLogIdAndState, which rewrites logId, datetime and state together for the row
     * matched by msgId.
     */
    public final SharedSQLiteStatement updateLogStatement;

    /**
     * Backs updateMessageContent. Only the msg column changes, and the new value must already be
     * encoded by messageContentConverter before binding.
     */
    public final SharedSQLiteStatement updateMsgStatement;

    /**
     * Backs deleteMessage. The row must match msgId, logId and channelType all at once to be
     * removed.
     */
    public final SharedSQLiteStatement deleteMessageStatement;

    /**
     * Backs deleteMessageFocus. It touches message_focus_user, not chat_message, and removes every
     * row there with the given logId.
     */
    public final SharedSQLiteStatement deleteFocusUserStatement;

    /**
     * Builds the adapter and the five shared statements up front. Their SQL is only compiled
     * later, when a method first acquires them.
     */
    public ChatMessageDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<MessagePO>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE means that a row colliding on a unique or primary key is deleted and
                // replaced by the new one, rather than the insert failing. The thirteen columns
                // listed here fix the bind indexes 1 to 13 used in bind below, so adding or
                // reordering a column means changing both places.
                return "INSERT OR REPLACE INTO `chat_message` (`logId`,`msgId`,`channelType`,`from`,`target`,`datetime`,`state`,`msgType`,`msg`,`source`,`searchKey`,`ref_topic`,`ref_refId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, MessagePO entity) {
                // The primitive fields logId, channelType, datetime, state and msgType are bound
                // with bindLong. The int values widen to long with no loss.
                statement.bindLong(1, entity.getLogId());
                // Nullable string fields need an explicit bindNull. Without that branch, a null
                // value would not be stored as SQL NULL.
                if (entity.getMsgId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getMsgId());
                }
                statement.bindLong(3, entity.getChannelType());
                if (entity.getFrom() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getFrom());
                }
                if (entity.getTarget() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getTarget());
                }
                statement.bindLong(6, entity.getDatetime());
                statement.bindLong(7, entity.getState());
                statement.bindLong(8, entity.getMsgType());
                // The content is encoded to a string before binding. Its result goes to bindString
                // with no null branch, unlike the source column below.
                statement.bindString(9, messageContentConverter.encode(entity.getMsg()));
                // The source is encoded first so that the null check applies to the encoded string
                // rather than to the object itself.
                final String sourceString = messageSourceConverter.encode(entity.getSource());
                if (sourceString == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, sourceString);
                }
                if (entity.getSearchKey() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getSearchKey());
                }
                Reference ref = entity.getReference();
                if (ref != null) {
                    statement.bindLong(12, ref.getTopic());
                    statement.bindLong(13, ref.getRef());
                } else {
                    statement.bindNull(12);
                    statement.bindNull(13);
                }
            }
        };
        // Updates state by msgId. Because `msgId=?` never matches a NULL key, binding null here
        // updates no rows.
        this.updateStateStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE chat_message SET state=? WHERE msgId=?";
                return _query;
            }
        };
        // Sets logId, datetime and state in one statement, so the three values change together for
        // the row whose msgId matches.
        this.updateLogStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE chat_message SET logId=?, datetime=?, state=? WHERE msgId=?";
                return _query;
            }
        };
        // Replaces only the encoded msg column. The other columns of the matching row stay as they
        // are.
        this.updateMsgStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE chat_message SET msg=? WHERE msgId=?";
                return _query;
            }
        };
        // All three conditions must hold. For example, a row with msgId "a", logId 5 and
        // channelType 1 is not deleted by a call with logId 6.
        this.deleteMessageStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM chat_message WHERE msgId=? AND logId=? AND channelType=?";
                return _query;
            }
        };
        // Clears the focus-user rows tied to one logId. It does nothing to the chat_message row
        // itself.
        this.deleteFocusUserStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM message_focus_user WHERE logId=?";
                return _query;
            }
        };
    }

    @Override
    public Object insertMessage(final MessagePO message, Continuation<? super Unit> $completion) {
        // The second argument, true, asks Room to run the callable as a write inside a transaction
        // context, on Room's transaction dispatcher.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // If the insert throws, setTransactionSuccessful is skipped. endTransaction in the
                // finally block then rolls the write back, and the exception reaches the caller.
                database.beginTransaction();
                try {
                    insertionAdapter.insert(message);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // This must run even on failure. Otherwise the database would be left inside
                    // an open transaction.
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object insertMessages(final List<MessagePO> messages, Continuation<? super Unit> $completion) {
        // Same pattern as insertMessage, but for a list of rows.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // The whole list is inserted inside one transaction, so a failure on any row
                    // rolls back every row of this call. Rows are inserted in list order with
                    // REPLACE on conflict, so if two entries share a key, the later one is the one
                    // that remains. An empty list commits an empty transaction.
                    insertionAdapter.insert(messages);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object getMessageByLogId(long logId, Continuation<? super ChatMessage> continuation) {
        final String _sql = "SELECT * FROM chat_message WHERE logId=?";
        // Takes a query object with one argument slot from Room's pool. It is returned to the pool
        // by release in the finally block below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, logId);
        // Handed to CoroutinesRoom.execute so that Room can cancel the signal if the calling
        // coroutine is cancelled.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false means that no transaction is opened for this read.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<ChatMessage>() {
            @Override
            public ChatMessage call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Column positions are looked up by name once, before the rows are read. A
                    // missing column makes getColumnIndexOrThrow throw instead of reading a wrong
                    // position.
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
                    final int _cursorIndexOfRefTopic = CursorUtil.getColumnIndexOrThrow(_cursor, "ref_topic");
                    final int _cursorIndexOfRefRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "ref_refId");
                    final ChatMessage _result;
                    // Only the first row is used. If several rows share the logId, the rest are
                    // ignored, and which one comes first is up to SQLite because the query has no
                    // ORDER BY.
                    if (_cursor.moveToFirst()) {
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
                        final MessageContent _tmpMsg;
                        final String _tmp;
                        // A NULL msg column reaches decode as null. The converter alone decides
                        // what a null string becomes.
                        if (_cursor.isNull(_cursorIndexOfMsg)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfMsg);
                        }
                        _tmpMsg = messageContentConverter.decode(_tmp);
                        final MessageSource _tmpSource;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfSource)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfSource);
                        }
                        _tmpSource = messageSourceConverter.decode(_tmp_1);
                        final Reference _tmpReference;
                        // A Reference is built whenever at least one of the two columns is
                        // non-null, so a row with only ref_topic set still yields a Reference,
                        // with both values read through getLong.
                        if (_cursor.isNull(_cursorIndexOfRefTopic) && _cursor.isNull(_cursorIndexOfRefRefId)) {
                            _tmpReference = null;
                        } else {
                            final long _tmpTopic;
                            _tmpTopic = _cursor.getLong(_cursorIndexOfRefTopic);
                            final long _tmpRef;
                            _tmpRef = _cursor.getLong(_cursorIndexOfRefRefId);
                            _tmpReference = new Reference(_tmpTopic,_tmpRef);
                        }
                        _result = new ChatMessage(_tmpLogId,_tmpMsgId,_tmpChannelType,_tmpFrom,_tmpTarget,_tmpDatetime,_tmpState,_tmpMsgType,_tmpMsg,_tmpSource,_tmpReference);
                    } else {
                        // Returned when no row matched, so the caller sees null rather than an
                        // exception.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed before the pooled query is released, and both steps run
                    // on the error path too.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getMessagesByLogIds(List<Long> logIds,
            Continuation<? super List<ChatMessage>> continuation) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM chat_message WHERE logId in (");
        final int _inputSize = logIds.size();
        // Writes one comma-separated ? for each id. For example, ids [5, 7, 9] give "logId in
        // (?,?,?)", and an empty list gives "in ()", which SQLite treats as matching nothing.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The slot count must equal the number of placeholders written. In the three-id example it
        // is 3, and the ids bind to slots 1, 2 and 3.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (Long _item : logIds) {
            // A null id binds NULL, and since `logId in (NULL)` is never true, that entry matches
            // no row.
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item);
            }
            _argIndex = _argIndex + 1;
        }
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
                    final int _cursorIndexOfRefTopic = CursorUtil.getColumnIndexOrThrow(_cursor, "ref_topic");
                    final int _cursorIndexOfRefRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "ref_refId");
                    // The list is sized to the cursor's row count so that adding rows does not
                    // grow it.
                    final List<ChatMessage> _result = new ArrayList<ChatMessage>(_cursor.getCount());
                    // Each row is mapped field by field exactly as in getMessageByLogId, so a
                    // change to the mapping must be repeated in every reader of this class.
                    while (_cursor.moveToNext()) {
                        final ChatMessage _item;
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
                        final MessageContent _tmpMsg;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfMsg)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfMsg);
                        }
                        _tmpMsg = messageContentConverter.decode(_tmp);
                        final MessageSource _tmpSource;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfSource)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfSource);
                        }
                        _tmpSource = messageSourceConverter.decode(_tmp_1);
                        final Reference _tmpReference;
                        if (_cursor.isNull(_cursorIndexOfRefTopic) && _cursor.isNull(_cursorIndexOfRefRefId)) {
                            _tmpReference = null;
                        } else {
                            final long _tmpTopic;
                            _tmpTopic = _cursor.getLong(_cursorIndexOfRefTopic);
                            final long _tmpRef;
                            _tmpRef = _cursor.getLong(_cursorIndexOfRefRefId);
                            _tmpReference = new Reference(_tmpTopic,_tmpRef);
                        }
                        _item = new ChatMessage(_tmpLogId,_tmpMsgId,_tmpChannelType,_tmpFrom,_tmpTarget,_tmpDatetime,_tmpState,_tmpMsgType,_tmpMsg,_tmpSource,_tmpReference);
                        _result.add(_item);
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
    public Object updateStateByLogIds(List<Long> logIds,int state, Continuation<? super Integer> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // The SQL depends on the list size, so it is built and compiled inside the
                // callable on each call instead of using a shared statement.
                final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
                _stringBuilder.append("UPDATE chat_message SET state=");
                _stringBuilder.append("?");
                _stringBuilder.append(" WHERE logId in (");
                final int _inputSize = logIds.size();
                StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
                _stringBuilder.append(")");
                final String _sql = _stringBuilder.toString();
                final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
                int _argIndex = 1;
                // state takes slot 1 and the ids start at slot 2. For example, state 3 with ids
                // [10, 11] binds 3 to slot 1, 10 to slot 2 and 11 to slot 3.
                _stmt.bindLong(_argIndex, state);
                _argIndex = 2;
                for (Long _item : logIds) {
                    if (_item == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindLong(_argIndex, _item);
                    }
                    _argIndex = _argIndex + 1;
                }
                database.beginTransaction();
                try {
                    // executeUpdateDelete returns the number of rows changed, which is boxed and
                    // passed back as the coroutine's result. Ids with no matching row just lower
                    // that count.
                    final Integer _result = _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getMessagesFromSenders(String userId, int channelType, List<String> senders,
            Continuation<? super List<ChatMessage>> continuation) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The newlines and indentation only shape the SQL text. SQLite ignores that whitespace.
        _stringBuilder.append("\n");
        _stringBuilder.append("        SELECT * FROM chat_message");
        _stringBuilder.append("\n");
        _stringBuilder.append("        WHERE channelType=");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND target=");
        _stringBuilder.append("?");
        // `from` is quoted with backticks because FROM is an SQL keyword.
        _stringBuilder.append(" AND `from` IN (");
        final int _inputSize = senders.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        // Rows whose logId is still 0 are left out. updateLogIdAndState is the method in this
        // class that writes a new logId for an existing msgId.
        _stringBuilder.append(") AND logId != 0");
        _stringBuilder.append("\n");
        _stringBuilder.append("        ORDER BY datetime DESC");
        _stringBuilder.append("\n");
        _stringBuilder.append("    ");
        final String _sql = _stringBuilder.toString();
        // Two fixed slots plus one per sender. For example, senders ["u1", "u2"] give 4 slots:
        // channelType in slot 1, userId in slot 2, and "u1" and "u2" in slots 3 and 4.
        final int _argCount = 2 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, channelType);
        _argIndex = 2;
        // A null userId binds NULL, and `target=NULL` is never true, so the call then returns an
        // empty list.
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        _argIndex = 3;
        for (String _item : senders) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex = _argIndex + 1;
        }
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
                    final int _cursorIndexOfRefTopic = CursorUtil.getColumnIndexOrThrow(_cursor, "ref_topic");
                    final int _cursorIndexOfRefRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "ref_refId");
                    final List<ChatMessage> _result = new ArrayList<ChatMessage>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ChatMessage _item;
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
                        final MessageContent _tmpMsg;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfMsg)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfMsg);
                        }
                        _tmpMsg = messageContentConverter.decode(_tmp);
                        final MessageSource _tmpSource;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfSource)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfSource);
                        }
                        _tmpSource = messageSourceConverter.decode(_tmp_1);
                        final Reference _tmpReference;
                        if (_cursor.isNull(_cursorIndexOfRefTopic) && _cursor.isNull(_cursorIndexOfRefRefId)) {
                            _tmpReference = null;
                        } else {
                            final long _tmpTopic;
                            _tmpTopic = _cursor.getLong(_cursorIndexOfRefTopic);
                            final long _tmpRef;
                            _tmpRef = _cursor.getLong(_cursorIndexOfRefRefId);
                            _tmpReference = new Reference(_tmpTopic,_tmpRef);
                        }
                        _item = new ChatMessage(_tmpLogId,_tmpMsgId,_tmpChannelType,_tmpFrom,_tmpTarget,_tmpDatetime,_tmpState,_tmpMsgType,_tmpMsg,_tmpSource,_tmpReference);
                        _result.add(_item);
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
    public Object getOlderMessagesByTypes(String userId, int channelType, long datetime, int msgType1, int msgType2, int limit, Continuation<? super List<ChatMessage>> continuation) {
        // datetime < ? is strict, so a caller that passes the datetime of the oldest row already
        // shown gets the next older page without repeating that row. Rows that share exactly that
        // datetime are skipped as well.
        final String _sql = "\n        SELECT * FROM chat_message \n        WHERE channelType=? AND (`from`=? OR target=?) AND datetime < ? AND (msgType=? OR msgType=?)\n        ORDER BY datetime DESC LIMIT ?\n    ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, channelType);
        _argIndex = 2;
        // userId fills both `from` and target, since positional parameters cannot be reused. Slots
        // 2 and 3 therefore get the same value.
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        _argIndex = 3;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        _argIndex = 4;
        _statement.bindLong(_argIndex, datetime);
        _argIndex = 5;
        // Passing the same value for msgType1 and msgType2 gives the same rows as
        // getOlderMessagesByType with that single type.
        _statement.bindLong(_argIndex, msgType1);
        _argIndex = 6;
        _statement.bindLong(_argIndex, msgType2);
        _argIndex = 7;
        // For example, limit 20 returns at most 20 rows. In SQLite a negative LIMIT means no limit
        // at all.
        _statement.bindLong(_argIndex, limit);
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
                    final int _cursorIndexOfRefTopic = CursorUtil.getColumnIndexOrThrow(_cursor, "ref_topic");
                    final int _cursorIndexOfRefRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "ref_refId");
                    final List<ChatMessage> _result = new ArrayList<ChatMessage>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ChatMessage _item;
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
                        final MessageContent _tmpMsg;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfMsg)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfMsg);
                        }
                        _tmpMsg = messageContentConverter.decode(_tmp);
                        final MessageSource _tmpSource;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfSource)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfSource);
                        }
                        _tmpSource = messageSourceConverter.decode(_tmp_1);
                        final Reference _tmpReference;
                        if (_cursor.isNull(_cursorIndexOfRefTopic) && _cursor.isNull(_cursorIndexOfRefRefId)) {
                            _tmpReference = null;
                        } else {
                            final long _tmpTopic;
                            _tmpTopic = _cursor.getLong(_cursorIndexOfRefTopic);
                            final long _tmpRef;
                            _tmpRef = _cursor.getLong(_cursorIndexOfRefRefId);
                            _tmpReference = new Reference(_tmpTopic,_tmpRef);
                        }
                        _item = new ChatMessage(_tmpLogId,_tmpMsgId,_tmpChannelType,_tmpFrom,_tmpTarget,_tmpDatetime,_tmpState,_tmpMsgType,_tmpMsg,_tmpSource,_tmpReference);
                        _result.add(_item);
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
    public Object getOlderMessagesByType(String userId, int channelType, long datetime, int msgType,int limit, Continuation<? super List<ChatMessage>> continuation) {
        final String _sql = "\n        SELECT * FROM chat_message \n        WHERE channelType=? AND (`from`=? OR target=?) AND datetime < ? AND msgType=?\n        ORDER BY datetime DESC LIMIT ?\n    ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, channelType);
        _argIndex = 2;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        _argIndex = 3;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        _argIndex = 4;
        _statement.bindLong(_argIndex, datetime);
        _argIndex = 5;
        _statement.bindLong(_argIndex, msgType);
        _argIndex = 6;
        _statement.bindLong(_argIndex, limit);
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
                    final int _cursorIndexOfRefTopic = CursorUtil.getColumnIndexOrThrow(_cursor, "ref_topic");
                    final int _cursorIndexOfRefRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "ref_refId");
                    final List<ChatMessage> _result = new ArrayList<ChatMessage>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ChatMessage _item;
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
                        // This local holds the msgType read from the row, and it is kept apart
                        // from the msgType parameter used for filtering.
                        final int _tmpMsgType1;
                        _tmpMsgType1 = _cursor.getInt(_cursorIndexOfMsgType);
                        final MessageContent _tmpMsg;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfMsg)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfMsg);
                        }
                        _tmpMsg = messageContentConverter.decode(_tmp);
                        final MessageSource _tmpSource;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfSource)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfSource);
                        }
                        _tmpSource = messageSourceConverter.decode(_tmp_1);
                        final Reference _tmpReference;
                        if (_cursor.isNull(_cursorIndexOfRefTopic) && _cursor.isNull(_cursorIndexOfRefRefId)) {
                            _tmpReference = null;
                        } else {
                            final long _tmpTopic;
                            _tmpTopic = _cursor.getLong(_cursorIndexOfRefTopic);
                            final long _tmpRef;
                            _tmpRef = _cursor.getLong(_cursorIndexOfRefRefId);
                            _tmpReference = new Reference(_tmpTopic,_tmpRef);
                        }
                        _item = new ChatMessage(_tmpLogId,_tmpMsgId,_tmpChannelType,_tmpFrom,_tmpTarget,_tmpDatetime,_tmpState,_tmpMsgType1,_tmpMsg,_tmpSource,_tmpReference);
                        _result.add(_item);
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
     * Lists only the logId and msgId pairs of one conversation, without decoding content, which
     * keeps it cheaper than the full readers.
     */
    public Object getMessageKeys(String userId, int channelType,
                                 Continuation<? super List<MessageKey>> continuation) {
        // The argument order differs from the other conversation queries. userId fills slots 1 and
        // 2, and channelType comes last, in slot 3.
        final String _sql = "SELECT logId, msgId FROM chat_message WHERE (`from`=? OR target=?) AND channelType=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        _argIndex = 2;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        _argIndex = 3;
        _statement.bindLong(_argIndex, channelType);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<MessageKey>>() {
            @Override
            public List<MessageKey> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "logId");
                    final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
                    final List<MessageKey> _result = new ArrayList<MessageKey>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final MessageKey _item;
                        final long _tmpLogId;
                        _tmpLogId = _cursor.getLong(_cursorIndexOfLogId);
                        final String _tmpMsgId;
                        if (_cursor.isNull(_cursorIndexOfMsgId)) {
                            _tmpMsgId = null;
                        } else {
                            _tmpMsgId = _cursor.getString(_cursorIndexOfMsgId);
                        }
                        // msgId may be null here when the column is NULL. logId is always a
                        // number, read with getLong.
                        _item = new MessageKey(_tmpLogId,_tmpMsgId);
                        _result.add(_item);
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
    public Object getOlderMessagesWithFocus(String userId, int channelType, long datetime, int limit, Continuation<? super List<ChatMessage>> continuation) {
        // LEFT JOIN keeps every matching message even when view_message_focus has no row for its
        // logId. In that case focusNum is NULL.
        final String _sql = "\n        SELECT c.*, u.num AS focusNum FROM chat_message c\n        LEFT JOIN view_message_focus u\n        ON c.logId=u.logId\n        WHERE channelType=? AND (`from`=? OR target=?) AND c.datetime < ?\n        ORDER BY datetime DESC LIMIT ?\n        \n    ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, channelType);
        _argIndex = 2;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        _argIndex = 3;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        _argIndex = 4;
        _statement.bindLong(_argIndex, datetime);
        _argIndex = 5;
        _statement.bindLong(_argIndex, limit);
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
                    final int _cursorIndexOfRefTopic = CursorUtil.getColumnIndexOrThrow(_cursor, "ref_topic");
                    final int _cursorIndexOfRefRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "ref_refId");
                    // focusNum is the alias given in the SELECT, not a column of chat_message.
                    // Renaming the alias in the SQL without changing it here would make this
                    // lookup throw.
                    final int _cursorIndexOfFocusNum = CursorUtil.getColumnIndexOrThrow(_cursor, "focusNum");
                    final List<ChatMessage> _result = new ArrayList<ChatMessage>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ChatMessage _item;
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
                        final MessageContent _tmpMsg;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfMsg)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfMsg);
                        }
                        _tmpMsg = messageContentConverter.decode(_tmp);
                        final MessageSource _tmpSource;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfSource)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfSource);
                        }
                        _tmpSource = messageSourceConverter.decode(_tmp_1);
                        final Reference _tmpReference;
                        if (_cursor.isNull(_cursorIndexOfRefTopic) && _cursor.isNull(_cursorIndexOfRefRefId)) {
                            _tmpReference = null;
                        } else {
                            final long _tmpTopic;
                            _tmpTopic = _cursor.getLong(_cursorIndexOfRefTopic);
                            final long _tmpRef;
                            _tmpRef = _cursor.getLong(_cursorIndexOfRefRefId);
                            _tmpReference = new Reference(_tmpTopic,_tmpRef);
                        }
                        _item = new ChatMessage(_tmpLogId,_tmpMsgId,_tmpChannelType,_tmpFrom,_tmpTarget,_tmpDatetime,_tmpState,_tmpMsgType,_tmpMsg,_tmpSource,_tmpReference);
                        // focusNum is not a constructor argument, so it is set on the built
                        // message afterwards. It stays null when the join found no focus row.
                        final Integer _tmpFocusNum;
                        if (_cursor.isNull(_cursorIndexOfFocusNum)) {
                            _tmpFocusNum = null;
                        } else {
                            _tmpFocusNum = _cursor.getInt(_cursorIndexOfFocusNum);
                        }
                        _item.setFocusNum(_tmpFocusNum);
                        _result.add(_item);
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
    public Object getMessagesWithFocusAfter(String userId, int channelType, String failedId, Continuation<? super List<ChatMessage>> continuation) {
        // The subquery yields the datetime of the message with that msgId. Because the comparison
        // is >=, that message itself is included, along with any others at the same instant.
        final String _sql = "\n        SELECT c.*, u.num AS focusNum FROM chat_message c\n        LEFT JOIN view_message_focus u\n        ON c.logId=u.logId\n        WHERE channelType=? AND (`from`=? OR target=?) AND c.datetime >= (SELECT datetime FROM chat_message WHERE msgId=?)\n        ORDER BY datetime DESC\n    ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, channelType);
        _argIndex = 2;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        _argIndex = 3;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        _argIndex = 4;
        // If failedId is null or matches no row, the subquery yields NULL. Then `datetime >= NULL`
        // is never true and the result is empty.
        if (failedId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, failedId);
        }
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
                    final int _cursorIndexOfRefTopic = CursorUtil.getColumnIndexOrThrow(_cursor, "ref_topic");
                    final int _cursorIndexOfRefRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "ref_refId");
                    final int _cursorIndexOfFocusNum = CursorUtil.getColumnIndexOrThrow(_cursor, "focusNum");
                    final List<ChatMessage> _result = new ArrayList<ChatMessage>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ChatMessage _item;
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
                        final MessageContent _tmpMsg;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfMsg)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfMsg);
                        }
                        _tmpMsg = messageContentConverter.decode(_tmp);
                        final MessageSource _tmpSource;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfSource)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfSource);
                        }
                        _tmpSource = messageSourceConverter.decode(_tmp_1);
                        final Reference _tmpReference;
                        if (_cursor.isNull(_cursorIndexOfRefTopic) && _cursor.isNull(_cursorIndexOfRefRefId)) {
                            _tmpReference = null;
                        } else {
                            final long _tmpTopic;
                            _tmpTopic = _cursor.getLong(_cursorIndexOfRefTopic);
                            final long _tmpRef;
                            _tmpRef = _cursor.getLong(_cursorIndexOfRefRefId);
                            _tmpReference = new Reference(_tmpTopic,_tmpRef);
                        }
                        _item = new ChatMessage(_tmpLogId,_tmpMsgId,_tmpChannelType,_tmpFrom,_tmpTarget,_tmpDatetime,_tmpState,_tmpMsgType,_tmpMsg,_tmpSource,_tmpReference);
                        final Integer _tmpFocusNum;
                        if (_cursor.isNull(_cursorIndexOfFocusNum)) {
                            _tmpFocusNum = null;
                        } else {
                            _tmpFocusNum = _cursor.getInt(_cursorIndexOfFocusNum);
                        }
                        _item.setFocusNum(_tmpFocusNum);
                        _result.add(_item);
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
    public Object updateMessageContent(String msgId, MessageContent content, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Holds the shared compiled statement for this call. The release in the finally
                // block frees it for the next caller.
                final SupportSQLiteStatement _stmt = updateMsgStatement.acquire();
                int _argIndex = 1;
                // Encoding happens inside the callable, so a converter exception surfaces through
                // the coroutine before any transaction is opened.
                _stmt.bindString(_argIndex, messageContentConverter.encode(content));
                _argIndex = 2;
                if (msgId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, msgId);
                }
                database.beginTransaction();
                try {
                    // The number of changed rows is ignored, so a msgId with no row completes
                    // normally with no error.
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    // Released only after the transaction ends, so the statement is not handed to
                    // another caller while this one still holds it.
                    updateMsgStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object updateLogIdAndState(String msgId, long logId, long datetime, int state, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = updateLogStatement.acquire();
                int _argIndex = 1;
                // The bind order must follow the SQL: logId in slot 1, datetime in slot 2, state
                // in slot 3, msgId in slot 4.
                _stmt.bindLong(_argIndex, logId);
                _argIndex = 2;
                _stmt.bindLong(_argIndex, datetime);
                _argIndex = 3;
                _stmt.bindLong(_argIndex, state);
                _argIndex = 4;
                if (msgId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, msgId);
                }
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    updateLogStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object updateMessageState(String msgId, int state, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = updateStateStatement.acquire();
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, state);
                _argIndex = 2;
                if (msgId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, msgId);
                }
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    updateStateStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    public Object deleteMessage(String msgId, long logId, int channelType,
            Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = deleteMessageStatement.acquire();
                int _argIndex = 1;
                // A null msgId binds NULL, which no row equals, so nothing is deleted.
                if (msgId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, msgId);
                }
                _argIndex = 2;
                _stmt.bindLong(_argIndex, logId);
                _argIndex = 3;
                _stmt.bindLong(_argIndex, channelType);
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteMessageStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteMessageFocus(long logId, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = deleteFocusUserStatement.acquire();
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, logId);
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteFocusUserStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    // Runs the interface's default implementation inside a database transaction.
    @Override
    public Object deleteMessageInTransaction(final String msgId, final long logId, final int channelType,
            Continuation<? super Unit> $completion) {
        // withTransaction opens one transaction around the whole suspend block. Calls the default
        // body makes through this DAO instance join it, so they commit or roll back together.
        return RoomDatabaseKt.withTransaction(database, new Function1<Continuation<? super Unit>, Object>() {
            @Override
            public Object invoke(Continuation<? super Unit> __cont) {
                // Passing this instance lets the default body call back into the methods above.
                return MessageDao.DefaultImpls.deleteMessageInTransaction(ChatMessageDaoImpl.this, msgId, logId, channelType, __cont);
            }
        }, $completion);
    }

    // Runs the interface's default implementation inside a database transaction.
    @Override
    public Object executeTransaction(final String id, final int type, Continuation<? super Unit> $completion) {
        // Wraps the interface's default executeTransaction body in one Room transaction, so the
        // work it does through this DAO commits or fails as a unit.
        return RoomDatabaseKt.withTransaction(database, new Function1<Continuation<? super Unit>, Object>() {
            @Override
            public Object invoke(Continuation<? super Unit> __cont) {
                // id and type are passed through unchanged. Their meaning is decided by the
                // default body.
                return MessageDao.DefaultImpls.executeTransaction(ChatMessageDaoImpl.this, id, type, __cont);
            }
        }, $completion);
    }
}
