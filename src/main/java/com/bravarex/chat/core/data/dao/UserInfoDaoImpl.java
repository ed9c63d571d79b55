/*
 * Implements UserInfoDao over one RoomDatabase. insertUser writes a whole UserInfo through the
 * insertion adapter. insertWithoutPhone builds its own UPDATE and, when no row has the address, a
 * plain INSERT, running both inside one transaction. getUserInfo and getUserInfoLive run the same
 * address query and map the row through one shared cursor converter; the live form re-runs it
 * through the invalidation tracker. The two converter fields encode servers and chainAddress on
 * both write paths and decode them on read.
 */
package com.bravarex.chat.core.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converter.ServerListConverter;
import app.converter.StringMapConverter;

import chat.session.UserInfo;

import com.bravarex.chat.core.data.bean.Server;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the user_info table. servers and chainAddress are stored as JSON through their
 * converters.
 */
public final class UserInfoDaoImpl implements UserInfoDao {
    /**
     * Every write and read goes through this database; the anonymous callables reach it through
     * the outer instance.
     */
    public final RoomDatabase database;

    /**
     * Holds the insert-or-replace statement used only by insertUser.
     */
    public final EntityInsertionAdapter<UserInfo> insertionAdapter;

    /**
     * This converter and the next one serve both write paths and the cursor converter, so the
     * stored JSON and its decoding come from one place.
     */
    public final ServerListConverter serverListConverter = new ServerListConverter();

    public final StringMapConverter chainAddressConverter = new StringMapConverter();

    public UserInfoDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<UserInfo>(database) {
            @Override
            public String createQuery() {
                // Nine columns in the order bind fills them. INSERT OR REPLACE rewrites a
                // conflicting row whole, phone and email included.
                return "INSERT OR REPLACE INTO `user_info` (`address`,`nickname`,`avatar`,`publicKey`,`phone`,`email`,`servers`,`chainAddress`,`searchKey`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, UserInfo entity) {
                // address, nickname, avatar, publicKey and searchKey are bound without a null
                // check; only phone and email have a null branch.
                statement.bindString(1, entity.getAddress());
                statement.bindString(2, entity.getNickname());
                statement.bindString(3, entity.getAvatar());
                statement.bindString(4, entity.getPublicKey());
                if (entity.getPhone() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getPhone());
                }
                if (entity.getEmail() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getEmail());
                }
                // Lists and maps are stored as converter text, and the cursor converter reverses
                // this on read.
                statement.bindString(7, serverListConverter.encode(entity.getServers()));
                statement.bindString(8, chainAddressConverter.encode(entity.getChainAddress()));
                statement.bindString(9, entity.getSearchKey());
            }
        };
    }

    /**
     * Rolls back if the insert throws, because setTransactionSuccessful is reached only after it
     * returns.
     */
    @Override
    public Object insertUser(final UserInfo user, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    insertionAdapter.insert(user);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object insertWithoutPhone(final String address, final String nickname, final String avatar,
            final String publicKey, final List<Server> servers, final Map<String, String> chainAddress,
            final String searchKey, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Encoded once before the transaction starts, then bound by whichever of the two
                // statements runs.
                final String encodedServers = serverListConverter.encode(servers);
                final String encodedChains = chainAddressConverter.encode(chainAddress);
                database.beginTransaction();
                // Left null until built, so the finally block closes only the statements that
                // exist: update whenever compiling it succeeded, insert only when the UPDATE found
                // no row.
                SupportSQLiteStatement update = null;
                SupportSQLiteStatement insert = null;
                try {
                    // Update the row in place so phone and email stay; insert only when there is none.
                    update = database.compileStatement(
                            "UPDATE user_info SET nickname=?, avatar=?, publicKey=?, servers=?, chainAddress=?, searchKey=? WHERE address=?");
                    update.bindString(1, nickname);
                    update.bindString(2, avatar);
                    update.bindString(3, publicKey);
                    update.bindString(4, encodedServers);
                    update.bindString(5, encodedChains);
                    update.bindString(6, searchKey);
                    update.bindString(7, address);
                    // executeUpdateDelete returns the number of rows changed. 1 means the address
                    // existed and its phone and email are left untouched. 0 means there is no row,
                    // and the INSERT below creates one with NULL phone and email inside the same
                    // transaction.
                    if (update.executeUpdateDelete() == 0) {
                        insert = database.compileStatement(
                                "INSERT INTO user_info (address, nickname, avatar, publicKey, phone, email, servers, chainAddress, searchKey) VALUES (?,?,?,?,NULL,NULL,?,?,?)");
                        // The indexes run 1 to 7 over the placeholders only; phone and email are
                        // literal NULLs and take no slot.
                        insert.bindString(1, address);
                        insert.bindString(2, nickname);
                        insert.bindString(3, avatar);
                        insert.bindString(4, publicKey);
                        insert.bindString(5, encodedServers);
                        insert.bindString(6, encodedChains);
                        insert.bindString(7, searchKey);
                        insert.executeInsert();
                    }
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // The transaction ends first, then the built statements are closed, whether
                    // the body returned or threw.
                    database.endTransaction();
                    if (update != null) {
                        update.close();
                    }
                    if (insert != null) {
                        insert.close();
                    }
                }
            }
        }, $completion);
    }

    @Override
    public Object getUserInfo(String address, Continuation<? super UserInfo> $completion) {
        final String _sql = "SELECT * FROM user_info WHERE address=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindString(1, address);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<UserInfo>() {
            @Override
            public UserInfo call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Null when no row has the address; otherwise the first row goes through the
                    // shared cursor converter.
                    return _cursor.moveToFirst() ? __entityCursorConverter_chatSessionUserInfo(_cursor) : null;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public LiveData<UserInfo> getUserInfoLive(String address) {
        final String _sql = "SELECT * FROM user_info WHERE address=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // Bound once, so every later run of the LiveData query uses this same address.
        _statement.bindString(1, address);
        // Re-run whenever user_info changes; the query is released when the LiveData is collected.
        return database.getInvalidationTracker().createLiveData(new String[] {"user_info"}, false, new Callable<UserInfo>() {
            @Override
            public UserInfo call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    return _cursor.moveToFirst() ? __entityCursorConverter_chatSessionUserInfo(_cursor) : null;
                } finally {
                    // Only the cursor is closed here, because the next run reuses the same query
                    // object.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Looks each column up by name and reads phone, email, servers and chainAddress with a NULL
     * check, the other text columns directly. searchKey is not a constructor argument, so it is
     * set on the built object afterwards. A new constructor field must be added here in its
     * parameter position.
     */
    private UserInfo __entityCursorConverter_chatSessionUserInfo(Cursor _cursor) {
        final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
        final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
        final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
        final int _cursorIndexOfPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "publicKey");
        final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
        final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
        final int _cursorIndexOfServers = CursorUtil.getColumnIndexOrThrow(_cursor, "servers");
        final int _cursorIndexOfChainAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "chainAddress");
        final int _cursorIndexOfSearchKey = CursorUtil.getColumnIndexOrThrow(_cursor, "searchKey");
        final String _tmpPhone = _cursor.isNull(_cursorIndexOfPhone) ? null : _cursor.getString(_cursorIndexOfPhone);
        final String _tmpEmail = _cursor.isNull(_cursorIndexOfEmail) ? null : _cursor.getString(_cursorIndexOfEmail);
        final List<Server> _tmpServers = serverListConverter.decode(_cursor.isNull(_cursorIndexOfServers) ? null : _cursor.getString(_cursorIndexOfServers));
        final Map<String, String> _tmpChainAddress = chainAddressConverter.decode(_cursor.isNull(_cursorIndexOfChainAddress) ? null : _cursor.getString(_cursorIndexOfChainAddress));
        final UserInfo _entity = new UserInfo(_cursor.getString(_cursorIndexOfAddress), _cursor.getString(_cursorIndexOfNickname), _cursor.getString(_cursorIndexOfAvatar), _cursor.getString(_cursorIndexOfPublicKey), _tmpPhone, _tmpEmail, _tmpServers, _tmpChainAddress);
        _entity.setSearchKey(_cursor.getString(_cursorIndexOfSearchKey));
        return _entity;
    }
}
