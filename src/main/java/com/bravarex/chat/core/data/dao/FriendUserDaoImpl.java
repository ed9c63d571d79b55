/*
 * Stores and reads friend records in the `friend_user` table through Room, acting as the generated
 * implementation of `FriendUserDao`. Writes go through one `INSERT OR REPLACE` adapter and three
 * shared `UPDATE` statements, which set or clear bits of the integer `flag` column or overwrite
 * `remark`. Reads map each row either into `FriendUser`, using an extra constant `teamName`
 * column, or into `FriendUserPO`, which includes `searchKey`. The same three converter instances
 * encode list and map columns on write and decode them on read, so each stored format must
 * round-trip through them. Suspend methods run through `CoroutinesRoom.execute`, while LiveData
 * methods re-run their query whenever Room's invalidation tracker reports a change to
 * `friend_user`.
 */
package com.bravarex.chat.core.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.bravarex.chat.core.data.bean.Server;
import com.bravarex.chat.core.data.po.FriendUser;
import com.bravarex.chat.core.data.po.FriendUserKt;
import com.bravarex.chat.core.data.po.FriendUserPO;
import com.google.gson.Gson;

import app.converter.ServerListConverter;
import app.converter.StringListConverter;
import app.converter.StringMapConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * All state is final and set once in the constructor. Each shared statement is compiled once per
 * DAO and then reused through `acquire`/`release` pairs, so every write method must hand its
 * statement back in a `finally` block, or later writes cannot reuse it.
 */
public final class FriendUserDaoImpl implements FriendUserDao {

    /**
     * The Room database that every query, transaction and invalidation-tracker subscription in
     * this class runs against. Transactions opened on it here always end in `finally`, so a thrown
     * SQL error rolls the write back instead of leaving the transaction open.
     */
    public final RoomDatabase database;

    /**
     * Shared by `insertFriendUsers` and `insertFriendUserPO`. Its `bind` method fills all ten
     * columns from one `FriendUserPO`, in the placeholder order of its `INSERT` text.
     */
    public final EntityInsertionAdapter<FriendUserPO> insertionAdapter;

    /**
     * Backs `updateRemark` only. It binds the remark first and the address second, matching the
     * order of the two `?` in its SQL.
     */
    public final SharedSQLiteStatement updateRemarkStatement;

    /**
     * Backs `addFlags`. It ORs a caller-supplied bit mask into the stored `flag` of one address.
     */
    public final SharedSQLiteStatement setFlagStatement;

    /**
     * Backs `removeFlags`. It clears the bits of a caller-supplied mask from the stored `flag` of
     * one address.
     */
    public final SharedSQLiteStatement clearFlagStatement;

    /**
     * Turns the `servers` list into the text stored in the column and back. The encode result is
     * bound with `bindString`, which has no null branch, so `encode` must yield a string for every
     * value it receives.
     */
    public final ServerListConverter serverListConverter = new ServerListConverter();

    /**
     * Used in two different ways: reads call its `decode`, but the insert binding serialises
     * groups with the converter's own `Gson` instance. Changing either side alone would break the
     * round trip.
     */
    public final StringListConverter stringListConverter = new StringListConverter();

    /**
     * Converts the `chainAddress` string-to-string map to column text on insert and back to a
     * `Map` on every read path in this class.
     */
    public final StringMapConverter chainAddressConverter = new StringMapConverter();

    /**
     * Only builds the statement holders. The SQL text is supplied through each `createQuery`
     * override for Room to compile; nothing runs against the database in the constructor.
     */
    public FriendUserDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<FriendUserPO>(database) {
            @Override
            public String createQuery() {
                // The ten column names and the ten placeholders must stay in the same order as the
                // bind indexes below. With `OR REPLACE`, a row that conflicts on a unique or
                // primary key is replaced by the new values instead of failing the insert.
                return "INSERT OR REPLACE INTO `friend_user` (`address`,`nickname`,`avatar`,`publicKey`,`flag`,`servers`,`groups`,`chainAddress`,`remark`,`searchKey`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FriendUserPO value) {
                if (value.getAddress() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getAddress());
                }
                if (value.getNickname() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getNickname());
                }
                if (value.getAvatar() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getAvatar());
                }
                if (value.getPublicKey() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getPublicKey());
                }
                // The Kotlin `int` flag is widened to a long for SQLite. A value such as 5 is
                // stored as the integer 5, which the bitwise `UPDATE` and `WHERE` clauses operate
                // on directly.
                stmt.bindLong(5, value.getFlag());
                // The server list is stored as the converter's encoded text. The read paths
                // rebuild the list with `serverListConverter.decode` on the same column.
                stmt.bindString(6, serverListConverter.encode(value.getServers()));
                final List<String> groups = value.getGroups();
                // Groups are written with `Gson.toJson` on the converter's lazily held `Gson`
                // (fetched through `getValue()`). A null list therefore becomes the text "null",
                // and an empty list becomes "[]".
                final String groupsJson = ((Gson) stringListConverter.gson.getValue()).toJson(groups);
                stmt.bindString(7, groupsJson);
                // The chain-address map is encoded by the same converter instance whose `decode`
                // rebuilds it on read.
                stmt.bindString(8, chainAddressConverter.encode(value.getChainAddress()));
                if (value.getRemark() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getRemark());
                }
                // `searchKey` is written here and read back only by `getAllFriendUserPOs`. The
                // keyword queries use it only inside their `LIKE` filter and never return it.
                if (value.getSearchKey() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getSearchKey());
                }
            }
        };
        new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM friend_user WHERE address=?";
            }
        };
        // `flag & ~?` clears the mask bits and keeps every other bit. For example, stored 5
        // (binary 101) with mask 4 gives 5 & ~4 = 1. A mask bit that is not set leaves the value
        // unchanged.
        this.clearFlagStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE friend_user SET flag=flag & ~? WHERE address=?";
            }
        };
        // `flag | ?` adds the mask bits without touching the others. For example, stored 1 with
        // mask 4 gives 5, and applying mask 4 again still gives 5, so repeated calls are harmless.
        this.setFlagStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE friend_user SET flag=flag | ? WHERE address=?";
            }
        };
        // Overwrites `remark` for the matching address only. A null remark bound here stores SQL
        // NULL, which the read paths turn back into a null `remark` field.
        this.updateRemarkStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE friend_user SET remark=? WHERE address=?";
            }
        };
    }

    @Override
    public Object insertFriendUsers(final List<FriendUserPO> users, final Continuation<? super Unit> continuation) {
        // The `true` argument marks this call as a write, so Room runs the block on its
        // transaction dispatcher instead of the caller's thread.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    insertionAdapter.insert(users);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Runs even when the insert throws. This keeps the begin/end calls balanced,
                    // so the database is not left inside an open transaction.
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public LiveData<List<FriendUser>> searchUsersLive(String keywords, int flag) {
        // Declared as a raw `LiveData` because its branches yield LiveData from different sources.
        // Every branch returns a list of `FriendUser` for the caller.
        LiveData data;
        // Without keywords, friends are listed by flag only
        if (keywords == null || keywords.length() == 0) {
            if (flag == 1) {
                // A flag of 1 is answered by the Kotlin default body of `FriendUserDao`, compiled
                // into `DefaultImpls`, which receives this DAO as its receiver.
                data = FriendUserDao.DefaultImpls.searchUsersLive(this, keywords, flag);
            } else {
                data = getFriendUsersByFlagLive(flag);
            }
        } else if (flag == 1) {
            // Same hand-off as above: a flag of 1 goes to the interface default even when keywords
            // are present, so the keyword SQL in this class is never used for it.
            data = FriendUserDao.DefaultImpls.searchUsersLive(this, keywords, flag);
        } else {
            data = searchUsersByKeywordLive(keywords, flag);
        }
        return data;
    }

    @Override
    public Object addFlags(final String address, final int flag, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Borrows the shared compiled statement. The matching `release` in the `finally`
                // below returns it, so the next flag write can reuse the same compiled SQL.
                final SupportSQLiteStatement _stmt = setFlagStatement.acquire();
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, flag);
                _argIndex = 2;
                if (address == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, address);
                }
                database.beginTransaction();
                try {
                    // The affected-row count returned by `executeUpdateDelete` is discarded.
                    // Callers cannot tell whether the address existed.
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    // The statement is released only after `endTransaction`, so it is never handed
                    // back while its update is still part of an open transaction.
                    setFlagStatement.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object removeFlags(final String address, final int flag, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = clearFlagStatement.acquire();
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, flag);
                _argIndex = 2;
                if (address == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, address);
                }
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    clearFlagStatement.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object searchUsers(String keywords, int flag, Continuation<? super List<FriendUser>> continuation) {
        return FriendUserDao.DefaultImpls.searchUsers(this, keywords, flag, continuation);
    }

    @Override
    public Object getFriendList(Continuation<? super List<FriendUser>> continuation) {
        return FriendUserDao.DefaultImpls.getFriendList(this, continuation);
    }

    @Override
    public LiveData<List<FriendUser>> getAllFriendUsersLive() {
        // The constant `'' as teamName` supplies the tenth column that the `FriendUser`
        // constructor needs. It is always an empty string, never NULL, for rows read through this
        // query.
        final String _sql = "\n" +
                "        SELECT f.*, '' as teamName\n" +
                "        FROM friend_user f\n" +
                "    ";
        // The second argument is the placeholder count, which must equal the number of `?` in the
        // SQL. Here it is 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Watches only `friend_user`. Room re-runs the callable while the LiveData is observed and
        // the table has been invalidated by a write, such as any insert or update in this class.
        // The `false` means the query is not wrapped in a transaction.
        return database.getInvalidationTracker().createLiveData(new String[]{"friend_user"}, false, new Callable<List<FriendUser>>() {
            @Override
            public List<FriendUser> call() throws Exception {
                // The `false` argument asks Room not to copy the cursor into memory, so the rows
                // are read straight from the live cursor, which must be closed below.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Column positions are resolved once per run instead of once per row.
                    // `getColumnIndexOrThrow` throws if the schema lacks a column, so a renamed
                    // column fails loudly here.
                    final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
                    final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
                    final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
                    final int _cursorIndexOfPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "publicKey");
                    final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
                    final int _cursorIndexOfServers = CursorUtil.getColumnIndexOrThrow(_cursor, "servers");
                    final int _cursorIndexOfGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "groups");
                    final int _cursorIndexOfChainAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "chainAddress");
                    final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
                    final int _cursorIndexOfTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "teamName");
                    // The list is pre-sized to the cursor's row count, so it does not grow while
                    // the rows are appended.
                    final List<FriendUser> _result = new ArrayList<FriendUser>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final FriendUser _item;
                        final String _tmpAddress;
                        if (_cursor.isNull(_cursorIndexOfAddress)) {
                            _tmpAddress = null;
                        } else {
                            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                        }
                        final String _tmpNickname;
                        if (_cursor.isNull(_cursorIndexOfNickname)) {
                            _tmpNickname = null;
                        } else {
                            _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
                        }
                        final String _tmpAvatar;
                        if (_cursor.isNull(_cursorIndexOfAvatar)) {
                            _tmpAvatar = null;
                        } else {
                            _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
                        }
                        final String _tmpPublicKey;
                        if (_cursor.isNull(_cursorIndexOfPublicKey)) {
                            _tmpPublicKey = null;
                        } else {
                            _tmpPublicKey = _cursor.getString(_cursorIndexOfPublicKey);
                        }
                        final int _tmpFlag;
                        // `flag` is read as a plain int and carries no null check, unlike the text
                        // columns around it.
                        _tmpFlag = _cursor.getInt(_cursorIndexOfFlag);
                        final List<Server> _tmpServers;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfServers)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfServers);
                        }
                        // A NULL `servers` column is passed to `decode` as null. What comes back
                        // in that case depends on the converter, not on this method.
                        _tmpServers = serverListConverter.decode(_tmp);
                        final List<String> _tmpGroups;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfGroups)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfGroups);
                        }
                        _tmpGroups = stringListConverter.decode(_tmp_1);
                        final Map<String, String> _tmpChainAddress;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfChainAddress)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfChainAddress);
                        }
                        _tmpChainAddress = chainAddressConverter.decode(_tmp_2);
                        final String _tmpRemark;
                        if (_cursor.isNull(_cursorIndexOfRemark)) {
                            _tmpRemark = null;
                        } else {
                            _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
                        }
                        final String _tmpTeamName;
                        if (_cursor.isNull(_cursorIndexOfTeamName)) {
                            _tmpTeamName = null;
                        } else {
                            _tmpTeamName = _cursor.getString(_cursorIndexOfTeamName);
                        }
                        // The argument order must match the `FriendUser` constructor: address,
                        // nickname, avatar, publicKey, flag, servers, groups, chainAddress,
                        // remark, teamName. Swapping two strings would compile but silently mix up
                        // fields.
                        _item = new FriendUser(_tmpAddress,_tmpNickname,_tmpAvatar,_tmpPublicKey,_tmpFlag,_tmpServers,_tmpGroups,_tmpChainAddress,_tmpRemark,_tmpTeamName);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed on every run, including when mapping throws. The
                    // statement itself stays bound for the next re-run.
                    _cursor.close();
                }
            }

            // The bound statement is kept for the lifetime of the callable because every
            // invalidation re-runs it. It is returned to Room's pool only when the callable is
            // finalised.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<FriendUser> getFriendUserLive(String address) {
        final String _sql = "\n" +
                "        SELECT f.*, '' as teamName\n" +
                "        FROM friend_user f\n" +
                "        WHERE address=?\n" +
                "    ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The address is bound once, when the LiveData is created. Later emissions keep using that
        // same value. A null address binds NULL, which matches no row, so the LiveData emits null.
        if (address == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, address);
        }
        return database.getInvalidationTracker().createLiveData(new String[]{"friend_user"}, false, new Callable<FriendUser>() {
            @Override
            public FriendUser call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
                    final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
                    final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
                    final int _cursorIndexOfPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "publicKey");
                    final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
                    final int _cursorIndexOfServers = CursorUtil.getColumnIndexOrThrow(_cursor, "servers");
                    final int _cursorIndexOfGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "groups");
                    final int _cursorIndexOfChainAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "chainAddress");
                    final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
                    final int _cursorIndexOfTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "teamName");
                    final FriendUser _result;
                    // Only the first row is read. If the filter ever matched several rows, the
                    // others are ignored.
                    if (_cursor.moveToFirst()) {
                        final String _tmpAddress;
                        if (_cursor.isNull(_cursorIndexOfAddress)) {
                            _tmpAddress = null;
                        } else {
                            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                        }
                        final String _tmpNickname;
                        if (_cursor.isNull(_cursorIndexOfNickname)) {
                            _tmpNickname = null;
                        } else {
                            _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
                        }
                        final String _tmpAvatar;
                        if (_cursor.isNull(_cursorIndexOfAvatar)) {
                            _tmpAvatar = null;
                        } else {
                            _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
                        }
                        final String _tmpPublicKey;
                        if (_cursor.isNull(_cursorIndexOfPublicKey)) {
                            _tmpPublicKey = null;
                        } else {
                            _tmpPublicKey = _cursor.getString(_cursorIndexOfPublicKey);
                        }
                        final int _tmpFlag;
                        _tmpFlag = _cursor.getInt(_cursorIndexOfFlag);
                        final List<Server> _tmpServers;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfServers)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfServers);
                        }
                        _tmpServers = serverListConverter.decode(_tmp);
                        final List<String> _tmpGroups;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfGroups)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfGroups);
                        }
                        _tmpGroups = stringListConverter.decode(_tmp_1);
                        final Map<String, String> _tmpChainAddress;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfChainAddress)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfChainAddress);
                        }
                        _tmpChainAddress = chainAddressConverter.decode(_tmp_2);
                        final String _tmpRemark;
                        if (_cursor.isNull(_cursorIndexOfRemark)) {
                            _tmpRemark = null;
                        } else {
                            _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
                        }
                        final String _tmpTeamName;
                        if (_cursor.isNull(_cursorIndexOfTeamName)) {
                            _tmpTeamName = null;
                        } else {
                            _tmpTeamName = _cursor.getString(_cursorIndexOfTeamName);
                        }
                        _result = new FriendUser(_tmpAddress,_tmpNickname,_tmpAvatar,_tmpPublicKey,_tmpFlag,_tmpServers,_tmpGroups,_tmpChainAddress,_tmpRemark,_tmpTeamName);
                    } else {
                        // An empty result becomes a null emission rather than an exception, so
                        // observers must handle null.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<FriendUser>> getFriendUsersByFlagLive(final int flag) {
        final String _sql = "\n" +
                "        SELECT f.*, '' as teamName\n" +
                "        FROM friend_user f\n" +
                "        WHERE flag & ?=?\n" +
                "    ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // The same mask is bound to both placeholders: once as the AND operand and once as the
        // value the result must equal.
        _statement.bindLong(_argIndex, flag);
        _argIndex = 2;
        _statement.bindLong(_argIndex, flag);
        return database.getInvalidationTracker().createLiveData(new String[]{"friend_user"}, false, new Callable<List<FriendUser>>() {
            @Override
            public List<FriendUser> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
                    final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
                    final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
                    final int _cursorIndexOfPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "publicKey");
                    final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
                    final int _cursorIndexOfServers = CursorUtil.getColumnIndexOrThrow(_cursor, "servers");
                    final int _cursorIndexOfGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "groups");
                    final int _cursorIndexOfChainAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "chainAddress");
                    final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
                    final int _cursorIndexOfTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "teamName");
                    final List<FriendUser> _result = new ArrayList<FriendUser>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final FriendUser _item;
                        final String _tmpAddress;
                        if (_cursor.isNull(_cursorIndexOfAddress)) {
                            _tmpAddress = null;
                        } else {
                            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                        }
                        final String _tmpNickname;
                        if (_cursor.isNull(_cursorIndexOfNickname)) {
                            _tmpNickname = null;
                        } else {
                            _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
                        }
                        final String _tmpAvatar;
                        if (_cursor.isNull(_cursorIndexOfAvatar)) {
                            _tmpAvatar = null;
                        } else {
                            _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
                        }
                        final String _tmpPublicKey;
                        if (_cursor.isNull(_cursorIndexOfPublicKey)) {
                            _tmpPublicKey = null;
                        } else {
                            _tmpPublicKey = _cursor.getString(_cursorIndexOfPublicKey);
                        }
                        final int _tmpFlag;
                        _tmpFlag = _cursor.getInt(_cursorIndexOfFlag);
                        final List<Server> _tmpServers;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfServers)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfServers);
                        }
                        _tmpServers = serverListConverter.decode(_tmp);
                        final List<String> _tmpGroups;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfGroups)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfGroups);
                        }
                        _tmpGroups = stringListConverter.decode(_tmp_1);
                        final Map<String, String> _tmpChainAddress;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfChainAddress)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfChainAddress);
                        }
                        _tmpChainAddress = chainAddressConverter.decode(_tmp_2);
                        final String _tmpRemark;
                        if (_cursor.isNull(_cursorIndexOfRemark)) {
                            _tmpRemark = null;
                        } else {
                            _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
                        }
                        final String _tmpTeamName;
                        if (_cursor.isNull(_cursorIndexOfTeamName)) {
                            _tmpTeamName = null;
                        } else {
                            _tmpTeamName = _cursor.getString(_cursorIndexOfTeamName);
                        }
                        _item = new FriendUser(_tmpAddress,_tmpNickname,_tmpAvatar,_tmpPublicKey,_tmpFlag,_tmpServers,_tmpGroups,_tmpChainAddress,_tmpRemark,_tmpTeamName);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Object getAllFriendUserPOs(Continuation<? super List<FriendUserPO>> continuation) {
        // `SELECT *` returns the real table columns, including `searchKey`, and no `teamName`.
        // That is why this path builds `FriendUserPO` objects instead of `FriendUser`.
        final String _sql = "SELECT * FROM friend_user";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The cancellation signal is handed to `CoroutinesRoom.execute` together with the read
        // callable.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // `false` marks this as a read, so Room dispatches it on its query executor rather than
        // the transaction one.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<FriendUserPO>>() {
            @Override
            public List<FriendUserPO> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
                    final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
                    final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
                    final int _cursorIndexOfPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "publicKey");
                    final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
                    final int _cursorIndexOfServers = CursorUtil.getColumnIndexOrThrow(_cursor, "servers");
                    final int _cursorIndexOfGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "groups");
                    final int _cursorIndexOfChainAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "chainAddress");
                    final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
                    // `searchKey` is resolved here because only this query returns it. The
                    // `FriendUser` queries select `f.*` but never map this column into their
                    // objects.
                    final int _cursorIndexOfSearchKey = CursorUtil.getColumnIndexOrThrow(_cursor, "searchKey");
                    final List<FriendUserPO> _result = new ArrayList<FriendUserPO>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final FriendUserPO _item;
                        final String _tmpAddress;
                        if (_cursor.isNull(_cursorIndexOfAddress)) {
                            _tmpAddress = null;
                        } else {
                            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                        }
                        final String _tmpNickname;
                        if (_cursor.isNull(_cursorIndexOfNickname)) {
                            _tmpNickname = null;
                        } else {
                            _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
                        }
                        final String _tmpAvatar;
                        if (_cursor.isNull(_cursorIndexOfAvatar)) {
                            _tmpAvatar = null;
                        } else {
                            _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
                        }
                        final String _tmpPublicKey;
                        if (_cursor.isNull(_cursorIndexOfPublicKey)) {
                            _tmpPublicKey = null;
                        } else {
                            _tmpPublicKey = _cursor.getString(_cursorIndexOfPublicKey);
                        }
                        final int _tmpFlag;
                        _tmpFlag = _cursor.getInt(_cursorIndexOfFlag);
                        final List<Server> _tmpServers;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfServers)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfServers);
                        }
                        _tmpServers = serverListConverter.decode(_tmp);
                        final List<String> _tmpGroups;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfGroups)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfGroups);
                        }
                        _tmpGroups = stringListConverter.decode(_tmp_1);
                        final Map<String, String> _tmpChainAddress;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfChainAddress)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfChainAddress);
                        }
                        _tmpChainAddress = chainAddressConverter.decode(_tmp_2);
                        final String _tmpRemark;
                        if (_cursor.isNull(_cursorIndexOfRemark)) {
                            _tmpRemark = null;
                        } else {
                            _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
                        }
                        // The `FriendUserPO` constructor takes nine values, without `searchKey`.
                        // That field is filled through the setter just after, so it must stay
                        // settable.
                        _item = new FriendUserPO(_tmpAddress,_tmpNickname,_tmpAvatar,_tmpPublicKey,_tmpFlag,_tmpServers,_tmpGroups,_tmpChainAddress,_tmpRemark);
                        final String _tmpSearchKey;
                        if (_cursor.isNull(_cursorIndexOfSearchKey)) {
                            _tmpSearchKey = null;
                        } else {
                            _tmpSearchKey = _cursor.getString(_cursorIndexOfSearchKey);
                        }
                        // A NULL `searchKey` column is stored as null on the object. Writing that
                        // object back through the insertion adapter then stores NULL again.
                        _item.setSearchKey(_tmpSearchKey);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // A one-shot suspend query runs its statement once, so it is released right
                    // after use, in contrast to the LiveData paths that keep it until
                    // finalisation.
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getFriendUser(String address, Continuation<? super FriendUser> continuation) {
        final String _sql = "\n" +
                "        SELECT f.*, '' as teamName\n" +
                "        FROM friend_user f\n" +
                "        WHERE address=?\n" +
                "    ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (address == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, address);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<FriendUser>() {
            @Override
            public FriendUser call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
                    final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
                    final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
                    final int _cursorIndexOfPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "publicKey");
                    final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
                    final int _cursorIndexOfServers = CursorUtil.getColumnIndexOrThrow(_cursor, "servers");
                    final int _cursorIndexOfGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "groups");
                    final int _cursorIndexOfChainAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "chainAddress");
                    final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
                    final int _cursorIndexOfTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "teamName");
                    final FriendUser _result;
                    if (_cursor.moveToFirst()) {
                        final String _tmpAddress;
                        if (_cursor.isNull(_cursorIndexOfAddress)) {
                            _tmpAddress = null;
                        } else {
                            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                        }
                        final String _tmpNickname;
                        if (_cursor.isNull(_cursorIndexOfNickname)) {
                            _tmpNickname = null;
                        } else {
                            _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
                        }
                        final String _tmpAvatar;
                        if (_cursor.isNull(_cursorIndexOfAvatar)) {
                            _tmpAvatar = null;
                        } else {
                            _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
                        }
                        final String _tmpPublicKey;
                        if (_cursor.isNull(_cursorIndexOfPublicKey)) {
                            _tmpPublicKey = null;
                        } else {
                            _tmpPublicKey = _cursor.getString(_cursorIndexOfPublicKey);
                        }
                        final int _tmpFlag;
                        _tmpFlag = _cursor.getInt(_cursorIndexOfFlag);
                        final List<Server> _tmpServers;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfServers)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfServers);
                        }
                        _tmpServers = serverListConverter.decode(_tmp);
                        final List<String> _tmpGroups;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfGroups)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfGroups);
                        }
                        _tmpGroups = stringListConverter.decode(_tmp_1);
                        final Map<String, String> _tmpChainAddress;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfChainAddress)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfChainAddress);
                        }
                        _tmpChainAddress = chainAddressConverter.decode(_tmp_2);
                        final String _tmpRemark;
                        if (_cursor.isNull(_cursorIndexOfRemark)) {
                            _tmpRemark = null;
                        } else {
                            _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
                        }
                        final String _tmpTeamName;
                        if (_cursor.isNull(_cursorIndexOfTeamName)) {
                            _tmpTeamName = null;
                        } else {
                            _tmpTeamName = _cursor.getString(_cursorIndexOfTeamName);
                        }
                        _result = new FriendUser(_tmpAddress,_tmpNickname,_tmpAvatar,_tmpPublicKey,_tmpFlag,_tmpServers,_tmpGroups,_tmpChainAddress,_tmpRemark,_tmpTeamName);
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
    public Object updateRemark(final String address, final String remark, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = updateRemarkStatement.acquire();
                int _argIndex = 1;
                // A null remark is bound as SQL NULL, which clears any existing remark instead of
                // skipping the update.
                if (remark == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, remark);
                }
                _argIndex = 2;
                if (address == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, address);
                }
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    updateRemarkStatement.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Converts the `FriendUser` to its stored form with `FriendUserKt.toPO`, then reuses the
     * single-row insert so the binding logic lives in one place.
     */
    public Object insertFriendUser(FriendUser user, Continuation<? super Unit> continuation) {
        final Object _result = insertFriendUserPO(FriendUserKt.toPO(user), continuation);
        // If the insert suspended, the `COROUTINE_SUSPENDED` marker is passed up so the coroutine
        // machinery can resume the caller later. Otherwise the call completed at once and `Unit`
        // is returned.
        return _result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : _result;
    }

    /**
     * One-shot version of `getFriendUsersByFlagLive`, with the same all-bits-set rule. For
     * example, mask 2 returns rows whose flag is 2, 3, 6 or 7, but not 1 or 4.
     */
    public Object getUsersByFlag(final int flag, Continuation<? super List<FriendUser>> continuation) {
        final String _sql = "\n" +
                "        SELECT f.*, '' as teamName\n" +
                "        FROM friend_user f\n" +
                "        WHERE flag & ?=?\n" +
                "    ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // As in the live variant, the mask is bound twice so that `flag & mask` is compared
        // against the mask itself.
        _statement.bindLong(_argIndex, flag);
        _argIndex = 2;
        _statement.bindLong(_argIndex, flag);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<FriendUser>>() {
            @Override
            public List<FriendUser> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
                    final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
                    final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
                    final int _cursorIndexOfPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "publicKey");
                    final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
                    final int _cursorIndexOfServers = CursorUtil.getColumnIndexOrThrow(_cursor, "servers");
                    final int _cursorIndexOfGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "groups");
                    final int _cursorIndexOfChainAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "chainAddress");
                    final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
                    final int _cursorIndexOfTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "teamName");
                    final List<FriendUser> _result = new ArrayList<FriendUser>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final FriendUser _item;
                        final String _tmpAddress;
                        if (_cursor.isNull(_cursorIndexOfAddress)) {
                            _tmpAddress = null;
                        } else {
                            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                        }
                        final String _tmpNickname;
                        if (_cursor.isNull(_cursorIndexOfNickname)) {
                            _tmpNickname = null;
                        } else {
                            _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
                        }
                        final String _tmpAvatar;
                        if (_cursor.isNull(_cursorIndexOfAvatar)) {
                            _tmpAvatar = null;
                        } else {
                            _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
                        }
                        final String _tmpPublicKey;
                        if (_cursor.isNull(_cursorIndexOfPublicKey)) {
                            _tmpPublicKey = null;
                        } else {
                            _tmpPublicKey = _cursor.getString(_cursorIndexOfPublicKey);
                        }
                        final int _tmpFlag;
                        _tmpFlag = _cursor.getInt(_cursorIndexOfFlag);
                        final List<Server> _tmpServers;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfServers)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfServers);
                        }
                        _tmpServers = serverListConverter.decode(_tmp);
                        final List<String> _tmpGroups;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfGroups)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfGroups);
                        }
                        _tmpGroups = stringListConverter.decode(_tmp_1);
                        final Map<String, String> _tmpChainAddress;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfChainAddress)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfChainAddress);
                        }
                        _tmpChainAddress = chainAddressConverter.decode(_tmp_2);
                        final String _tmpRemark;
                        if (_cursor.isNull(_cursorIndexOfRemark)) {
                            _tmpRemark = null;
                        } else {
                            _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
                        }
                        final String _tmpTeamName;
                        if (_cursor.isNull(_cursorIndexOfTeamName)) {
                            _tmpTeamName = null;
                        } else {
                            _tmpTeamName = _cursor.getString(_cursorIndexOfTeamName);
                        }
                        _item = new FriendUser(_tmpAddress,_tmpNickname,_tmpAvatar,_tmpPublicKey,_tmpFlag,_tmpServers,_tmpGroups,_tmpChainAddress,_tmpRemark,_tmpTeamName);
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
     * Writes one row through the shared adapter inside its own transaction. A row with a
     * conflicting key is replaced instead of causing an error.
     */
    public Object insertFriendUserPO(final FriendUserPO user, Continuation<? super Unit> continuation) {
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
        }, continuation);
    }

    /**
     * Keeps rows whose flag holds every mask bit and whose nickname, remark or address contains
     * the keyword, or whose `searchKey` has the keyword right after a space. Matching uses
     * SQLite's `LIKE`, which by default ignores case for ASCII letters.
     */
    public Object searchUsersByKeyword(String keywords, final int flag, Continuation<? super List<FriendUser>> continuation) {
        // The `ESCAPE '/'` clause belongs only to the last `LIKE`. The keyword is inserted as-is,
        // so `%` or `_` typed in it act as wildcards. The searchKey pattern `'% '||?||'%'` needs a
        // space before the keyword: " john smith" matches "smi" but not "mith".
        final String _sql = "\n" +
                "        SELECT f.*, '' as teamName\n" +
                "        FROM friend_user f \n" +
                "        WHERE flag & ?=? AND (nickname LIKE '%'||?||'%' \n" +
                "        OR remark LIKE '%'||?||'%' OR address LIKE '%'||?||'%' \n" +
                "        OR searchKey LIKE '% '||?||'%' ESCAPE '/')\n" +
                "    ";
        // Six placeholders: the mask twice, then the keyword once for each of the four `LIKE`
        // clauses, in that order.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, flag);
        _argIndex = 2;
        _statement.bindLong(_argIndex, flag);
        _argIndex = 3;
        // A null keyword makes `'%'||NULL||'%'` NULL, so no `LIKE` can be true and the result is
        // an empty list. `searchUsersLive` routes empty and null keywords away from the live form
        // of this query.
        if (keywords == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, keywords);
        }
        _argIndex = 4;
        if (keywords == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, keywords);
        }
        _argIndex = 5;
        if (keywords == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, keywords);
        }
        _argIndex = 6;
        if (keywords == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, keywords);
        }
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<FriendUser>>() {
            @Override
            public List<FriendUser> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
                    final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
                    final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
                    final int _cursorIndexOfPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "publicKey");
                    final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
                    final int _cursorIndexOfServers = CursorUtil.getColumnIndexOrThrow(_cursor, "servers");
                    final int _cursorIndexOfGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "groups");
                    final int _cursorIndexOfChainAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "chainAddress");
                    final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
                    final int _cursorIndexOfTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "teamName");
                    final List<FriendUser> _result = new ArrayList<FriendUser>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final FriendUser _item;
                        final String _tmpAddress;
                        if (_cursor.isNull(_cursorIndexOfAddress)) {
                            _tmpAddress = null;
                        } else {
                            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                        }
                        final String _tmpNickname;
                        if (_cursor.isNull(_cursorIndexOfNickname)) {
                            _tmpNickname = null;
                        } else {
                            _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
                        }
                        final String _tmpAvatar;
                        if (_cursor.isNull(_cursorIndexOfAvatar)) {
                            _tmpAvatar = null;
                        } else {
                            _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
                        }
                        final String _tmpPublicKey;
                        if (_cursor.isNull(_cursorIndexOfPublicKey)) {
                            _tmpPublicKey = null;
                        } else {
                            _tmpPublicKey = _cursor.getString(_cursorIndexOfPublicKey);
                        }
                        final int _tmpFlag;
                        _tmpFlag = _cursor.getInt(_cursorIndexOfFlag);
                        final List<Server> _tmpServers;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfServers)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfServers);
                        }
                        _tmpServers = serverListConverter.decode(_tmp);
                        final List<String> _tmpGroups;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfGroups)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfGroups);
                        }
                        _tmpGroups = stringListConverter.decode(_tmp_1);
                        final Map<String, String> _tmpChainAddress;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfChainAddress)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfChainAddress);
                        }
                        _tmpChainAddress = chainAddressConverter.decode(_tmp_2);
                        final String _tmpRemark;
                        if (_cursor.isNull(_cursorIndexOfRemark)) {
                            _tmpRemark = null;
                        } else {
                            _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
                        }
                        final String _tmpTeamName;
                        if (_cursor.isNull(_cursorIndexOfTeamName)) {
                            _tmpTeamName = null;
                        } else {
                            _tmpTeamName = _cursor.getString(_cursorIndexOfTeamName);
                        }
                        _item = new FriendUser(_tmpAddress,_tmpNickname,_tmpAvatar,_tmpPublicKey,_tmpFlag,_tmpServers,_tmpGroups,_tmpChainAddress,_tmpRemark,_tmpTeamName);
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
     * Live form of `searchUsersByKeyword`. `searchUsersLive` reaches it only when keywords are
     * non-empty and the flag is not 1.
     */
    public LiveData<List<FriendUser>> searchUsersByKeywordLive(String keywords, final int flag) {
        final String _sql = "\n" +
                "        SELECT f.*, '' as teamName\n" +
                "        FROM friend_user f \n" +
                "        WHERE flag & ?=? AND (nickname LIKE '%'||?||'%' \n" +
                "        OR remark LIKE '%'||?||'%' OR address LIKE '%'||?||'%' \n" +
                "        OR searchKey LIKE '% '||?||'%' ESCAPE '/')\n" +
                "    ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, flag);
        _argIndex = 2;
        _statement.bindLong(_argIndex, flag);
        _argIndex = 3;
        if (keywords == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, keywords);
        }
        _argIndex = 4;
        if (keywords == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, keywords);
        }
        _argIndex = 5;
        if (keywords == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, keywords);
        }
        _argIndex = 6;
        if (keywords == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, keywords);
        }
        // Any write to `friend_user` re-runs the keyword query with the keyword and mask bound at
        // creation time. To change the search, the caller must request a new LiveData.
        return database.getInvalidationTracker().createLiveData(new String[]{"friend_user"}, false, new Callable<List<FriendUser>>() {
            @Override
            public List<FriendUser> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
                    final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
                    final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
                    final int _cursorIndexOfPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "publicKey");
                    final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
                    final int _cursorIndexOfServers = CursorUtil.getColumnIndexOrThrow(_cursor, "servers");
                    final int _cursorIndexOfGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "groups");
                    final int _cursorIndexOfChainAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "chainAddress");
                    final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
                    final int _cursorIndexOfTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "teamName");
                    final List<FriendUser> _result = new ArrayList<FriendUser>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final FriendUser _item;
                        final String _tmpAddress;
                        if (_cursor.isNull(_cursorIndexOfAddress)) {
                            _tmpAddress = null;
                        } else {
                            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                        }
                        final String _tmpNickname;
                        if (_cursor.isNull(_cursorIndexOfNickname)) {
                            _tmpNickname = null;
                        } else {
                            _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
                        }
                        final String _tmpAvatar;
                        if (_cursor.isNull(_cursorIndexOfAvatar)) {
                            _tmpAvatar = null;
                        } else {
                            _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
                        }
                        final String _tmpPublicKey;
                        if (_cursor.isNull(_cursorIndexOfPublicKey)) {
                            _tmpPublicKey = null;
                        } else {
                            _tmpPublicKey = _cursor.getString(_cursorIndexOfPublicKey);
                        }
                        final int _tmpFlag;
                        _tmpFlag = _cursor.getInt(_cursorIndexOfFlag);
                        final List<Server> _tmpServers;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfServers)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfServers);
                        }
                        _tmpServers = serverListConverter.decode(_tmp);
                        final List<String> _tmpGroups;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfGroups)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfGroups);
                        }
                        _tmpGroups = stringListConverter.decode(_tmp_1);
                        final Map<String, String> _tmpChainAddress;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfChainAddress)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfChainAddress);
                        }
                        _tmpChainAddress = chainAddressConverter.decode(_tmp_2);
                        final String _tmpRemark;
                        if (_cursor.isNull(_cursorIndexOfRemark)) {
                            _tmpRemark = null;
                        } else {
                            _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
                        }
                        final String _tmpTeamName;
                        if (_cursor.isNull(_cursorIndexOfTeamName)) {
                            _tmpTeamName = null;
                        } else {
                            _tmpTeamName = _cursor.getString(_cursorIndexOfTeamName);
                        }
                        _item = new FriendUser(_tmpAddress,_tmpNickname,_tmpAvatar,_tmpPublicKey,_tmpFlag,_tmpServers,_tmpGroups,_tmpChainAddress,_tmpRemark,_tmpTeamName);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Same lifetime rule as the other live queries: the six bound arguments must stay in
            // place for every re-run, so the statement is released only when the callable is
            // finalised.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }
}
