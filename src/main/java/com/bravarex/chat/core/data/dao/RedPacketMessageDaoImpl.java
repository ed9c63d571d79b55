/*
 * Stores links between red packet ids and chat message ids in the packet_message table, and finds
 * the chat message for a packet by joining that table to chat_message. Both public methods return
 * Object and take a Continuation, handing their database work to CoroutinesRoom.execute. The
 * insert adds one link inside a transaction. The lookup reads the joined row column by column,
 * using the two converters to turn the msg and source text columns into objects.
 */
package com.bravarex.chat.core.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converter.MessageContentConverter;
import app.converter.MessageSourceConverter;
import app.dao.RedPacketDao;

import com.bravarex.chat.core.data.model.ChatMessage;
import com.bravarex.chat.core.data.po.MessageContent;
import com.bravarex.chat.core.data.po.MessageSource;
import com.bravarex.chat.core.data.po.RedPacketMessage;
import com.bravarex.chat.core.data.po.Reference;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class RedPacketMessageDaoImpl implements RedPacketDao {
    public final RoomDatabase database;

    /**
     * Fixed insert statement for packet_message: msgId is bound to the first placeholder and
     * packetId to the second.
     */
    public final EntityInsertionAdapter<RedPacketMessage> insertionAdapter;

    /**
     * One converter instance is reused for every row read; it turns the msg column text, or null,
     * into a MessageContent.
     */
    public final MessageContentConverter contentConverter = new MessageContentConverter();

    public final MessageSourceConverter sourceConverter = new MessageSourceConverter();

    public RedPacketMessageDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<RedPacketMessage>(database) {
            @Override
            public String createQuery() {
                // OR IGNORE makes SQLite skip, without an error, a row that breaks a constraint on
                // the table, so inserting the same link twice keeps the first row.
                return "INSERT OR IGNORE INTO `packet_message` (`msgId`,`packetId`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, RedPacketMessage value) {
                // Null ids are bound as SQL NULL because bindString does not accept null.
                if (value.getMsgId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getMsgId());
                }
                if (value.getPacketId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getPacketId());
                }
            }
        };
    }

    @Override
    public Object findPacketChatMessage(String packetId, Continuation<? super ChatMessage> arg1) {
        // With an inner JOIN, a packet row whose msgId has no match in chat_message returns no
        // row, so null is returned.
        final String _sql = "\n"
                + "        SELECT m.* FROM packet_message p\n"
                + "        JOIN chat_message m\n"
                + "        ON p.msgId=m.msgId\n"
                + "        WHERE p.packetId=?\n"
                + "    ";
        // Takes a pooled query with one argument slot; it goes back to the pool in the finally
        // block below, after the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // With a null packetId the condition becomes p.packetId=NULL, which SQL never treats as
        // true, so no row matches and the result is null.
        if (packetId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, packetId);
        }
        // The signal lets the running query be cancelled when the calling coroutine is cancelled.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // The false flag reads without opening a transaction.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<ChatMessage>() {
            @Override
            public ChatMessage call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, _cancellationSignal);
                try {
                    // Indexes are looked up by name once before reading; SELECT m.* returns only
                    // chat_message columns, so the msgId name is not ambiguous with
                    // packet_message's msgId. A missing column throws here.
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
                    final int _cursorIndexOfTopic = CursorUtil.getColumnIndexOrThrow(_cursor, "ref_topic");
                    final int _cursorIndexOfRefId = CursorUtil.getColumnIndexOrThrow(_cursor, "ref_refId");
                    final ChatMessage _result;
                    // Only the first row is mapped; if several links share the packetId, the rest
                    // are ignored, and the query has no ORDER BY to pick which one comes first.
                    if (_cursor.moveToFirst()) {
                        // logId, channelType, datetime, state and msgType are read with no null
                        // check, unlike the text columns.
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
                        // The converter is called even when the column is NULL, receiving null;
                        // what it returns then is up to the converter.
                        _tmpMsg = contentConverter.decode(_tmp);
                        final MessageSource _tmpSource;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfSource)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfSource);
                        }
                        _tmpSource = sourceConverter.decode(_tmp_1);
                        final Reference _tmpRef;
                        // A Reference is left null only when both ref columns are NULL; if just
                        // one is NULL, a Reference is still built and that column is read with
                        // getLong.
                        if (_cursor.isNull(_cursorIndexOfTopic) && _cursor.isNull(_cursorIndexOfRefId)) {
                            _tmpRef = null;
                        } else {
                            final long _tmpTopic;
                            _tmpTopic = _cursor.getLong(_cursorIndexOfTopic);
                            final long _tmpRefId;
                            _tmpRefId = _cursor.getLong(_cursorIndexOfRefId);
                            _tmpRef = new Reference(_tmpTopic,_tmpRefId);
                        }
                        _result = new ChatMessage(_tmpLogId,_tmpMsgId,_tmpChannelType,_tmpFrom,_tmpTarget,_tmpDatetime,_tmpState,_tmpMsgType,_tmpMsg,_tmpSource,_tmpRef);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, arg1);
    }

    @Override
    public Object insertRedPacketMessage(RedPacketMessage message,
        Continuation<? super Unit> arg1) {
        // The explicit begin/end around the insert makes it commit only after
        // setTransactionSuccessful; if insert throws, endTransaction runs without that mark and
        // the insert is rolled back.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    insertionAdapter.insert(message);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, arg1);
    }
}
