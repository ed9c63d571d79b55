/*
 * Stores group records in the SQLite table group_info through Room and rebuilds GroupInfo objects
 * from its rows. The constructor builds one insert adapter and a set of reusable UPDATE and DELETE
 * statements, each aimed at one row by gid. Suspend writers bind one of these statements and run
 * it inside a transaction through CoroutinesRoom. Readers bind a pooled query, walk the cursor and
 * map each row column by column. The server, owner, person and members columns hold JSON and pass
 * through the converter fields in both directions. The flag column is a bit set: writers OR bits
 * in or AND them out, and readers keep rows where every requested bit is set.
 */
package com.bravarex.chat.core.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converter.GroupUserConverter;
import app.converter.GroupUserListConverter;
import app.converter.ServerConverter;

import com.bravarex.chat.core.data.bean.GroupUserTO;
import com.bravarex.chat.core.data.bean.Server;
import com.bravarex.chat.core.data.po.GroupInfo;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Holds no group data of its own; every value lives in the database, and the fields are the
 * reusable statements and converters built once per instance against the same RoomDatabase.
 */
public final class GroupInfoDaoImpl implements GroupDao {
    /**
     * Encodes and decodes the server column: bind serializes through its lazily created Gson, and
     * every reader rebuilds the Server with toObject.
     */
    public final ServerConverter serverConverter = new ServerConverter();
    /**
     * Serves both single-user JSON columns, owner and person, when writing and when reading, so
     * any change to its encoding alters both columns at once.
     */
    public final GroupUserConverter ownerConverter = new GroupUserConverter();
    /**
     * Converts the members column between a List of GroupUserTO and JSON text; a null list is
     * never handed to it on the write side.
     */
    public final GroupUserListConverter membersConverter = new GroupUserListConverter();
    /**
     * Target of every query, transaction and invalidation registration here; the adapter and all
     * shared statements are created against this same instance.
     */
    public final RoomDatabase database;
    /**
     * Inserts or replaces whole rows; used by insertGroup and insertGroups, always inside a
     * transaction the caller of insert opens.
     */
    public final EntityInsertionAdapter<GroupInfo> insertionAdapter;
    /**
     * Clears bits in one row: stored flag 7 (binary 111) with argument 2 (010) gives 7 & ~2 = 5
     * (101), and bits outside the argument are untouched.
     */
    public final SharedSQLiteStatement clearFlagStatement;
    /**
     * Sets bits in one row: stored 5 (101) with argument 2 gives 5 | 2 = 7; bits that are already
     * set stay set, so repeating the call changes nothing.
     */
    public final SharedSQLiteStatement setFlagStatement;
    /**
     * Deletes the single row whose gid matches; no other table is touched here.
     */
    public final SharedSQLiteStatement deleteStatement;
    /**
     * Writes name and publicName together in one statement, used by updateNames.
     */
    public final SharedSQLiteStatement updateNameStatement;
    /**
     * Writes only name, used by updateName; publicName keeps its stored value.
     */
    public final SharedSQLiteStatement updateNameOnlyStatement;
    public final SharedSQLiteStatement updateAvatarStatement;
    public final SharedSQLiteStatement updateFriendTypeStatement;
    public final SharedSQLiteStatement updateJoinTypeStatement;
    public final SharedSQLiteStatement updateMuteTypeStatement;
    /**
     * Adds a signed delta inside SQL, so the read and the write of memberNum happen in one
     * statement without loading the row into Java first.
     */
    public final SharedSQLiteStatement addMemberNumStatement;

    /**
     * Builds statement objects only; each SQL string is compiled when its statement is first
     * acquired, not here, so constructing the DAO does not touch the database file.
     */
    public GroupInfoDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new EntityInsertionAdapter<GroupInfo>(__db) {
            @Override // androidx.room.EntityInsertionAdapter
            public String createQuery() {
                // The 22 listed columns and 22 placeholders are positional: bind must put the
                // value for the n-th column at index n, so adding or moving a column means
                // changing both together. OR REPLACE deletes any row that conflicts on a key and
                // writes the full new row, so every column, including flag, memberNum and the JSON
                // columns, is taken from the passed object.
                return "INSERT OR REPLACE INTO `group_info` (`gid`,`avatar`,`name`,`publicName`,`key`,`groupType`,`server`,`flag`,`markId`,`owner`,`person`,`members`,`memberNum`,`adminNum`,`muteNum`,`maximum`,`status`,`friendType`,`joinType`,`muteType`,`serverUrlKey`,`searchKey`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            public void bind(SupportSQLiteStatement stmt, GroupInfo value) {
                // gid takes index 1 because it is the first column listed in createQuery.
                stmt.bindLong(1, value.getGid());
                if (value.getAvatar() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getAvatar());
                }
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                if (value.getPublicName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getPublicName());
                }
                if (value.getKey() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getKey());
                }
                // Ints such as groupType are widened to long for binding; readers narrow them back
                // with getInt.
                stmt.bindLong(6, value.getGroupType());
                // JSON columns are serialized with each converter's lazily created Gson
                Server _server = value.getServer();
                // A null Server skips Gson entirely and stores NULL; readers then pass that null
                // to serverConverter.toObject.
                String _tmp = _server == null ? null : ((Gson) GroupInfoDaoImpl.this.serverConverter.gson.getValue()).toJson(_server);
                if (_tmp == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp);
                }
                stmt.bindLong(8, value.getFlag());
                if (value.getMarkId() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getMarkId());
                }
                // Owner and person are both serialized with the same GroupUserConverter Gson and
                // bound with bindString, so the two columns share one JSON shape.
                String _tmp2 = ((Gson) GroupInfoDaoImpl.this.ownerConverter.gson.getValue()).toJson(value.getOwner());
                stmt.bindString(10, _tmp2);
                String _tmp3 = ((Gson) GroupInfoDaoImpl.this.ownerConverter.gson.getValue()).toJson(value.getPerson());
                stmt.bindString(11, _tmp3);
                List<GroupUserTO> _members = value.getMembers();
                // A null list stores NULL, while an empty list goes through Gson and is stored as
                // its JSON text "[]", so the two stay distinct after a round trip.
                String _tmp4 = _members == null ? null : ((Gson) GroupInfoDaoImpl.this.membersConverter.gson.getValue()).toJson(_members);
                if (_tmp4 == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, _tmp4);
                }
                // The four counters memberNum, adminNum, muteNum and maximum fill indexes 13 to 16
                // in that order, matching the column list.
                stmt.bindLong(13, value.getMemberNum());
                stmt.bindLong(14, value.getAdminNum());
                stmt.bindLong(15, value.getMuteNum());
                stmt.bindLong(16, value.getMaximum());
                // status and the three type codes friendType, joinType and muteType fill indexes
                // 17 to 20; the single-column updaters below rewrite the last three later without
                // touching the rest of the row.
                stmt.bindLong(17, value.getStatus());
                stmt.bindLong(18, value.getFriendType());
                stmt.bindLong(19, value.getJoinType());
                stmt.bindLong(20, value.getMuteType());
                // serverUrlKey is the column getGroupsLive filters on; a row stored with NULL here
                // never appears in that LiveData.
                if (value.getServerUrlKey() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getServerUrlKey());
                }
                if (value.getSearchKey() == null) {
                    // searchKey is the last placeholder, index 22, and one of the three columns
                    // searchGroups matches its key against.
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getSearchKey());
                }
            }
        };
        // Placeholder 1 is the bit mask and placeholder 2 the gid; removeGroupFlags binds them in
        // that order.
        this.clearFlagStatement = new SharedSQLiteStatement(__db) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "UPDATE group_info SET flag=flag & ~? WHERE gid=?";
            }
        };
        // Same argument order as the clearing statement: mask first, gid second; used by
        // addGroupFlags.
        this.setFlagStatement = new SharedSQLiteStatement(__db) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "UPDATE group_info SET flag=flag | ? WHERE gid=?";
            }
        };
        // A gid with no row deletes nothing and raises no error; deleteGroup discards the
        // affected-row count.
        this.deleteStatement = new SharedSQLiteStatement(__db) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM group_info WHERE gid=?";
            }
        };
        // Setting both name columns in one UPDATE means no reader can observe one changed without
        // the other.
        this.updateNameStatement = new SharedSQLiteStatement(__db) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "UPDATE group_info SET name=?, publicName=? WHERE gid=?";
            }
        };
        this.updateNameOnlyStatement = new SharedSQLiteStatement(__db) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "UPDATE group_info SET name=? WHERE gid=?";
            }
        };
        new SharedSQLiteStatement(__db) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "UPDATE group_info SET publicName=? WHERE gid=?";
            }
        };
        // A NULL avatar argument clears the column, since updateAvatar binds null as NULL.
        this.updateAvatarStatement = new SharedSQLiteStatement(__db) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "UPDATE group_info SET avatar=? WHERE gid=?";
            }
        };
        // friendType, joinType and muteType each have their own statement so one can change
        // without rewriting the whole row through OR REPLACE.
        this.updateFriendTypeStatement = new SharedSQLiteStatement(__db) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "UPDATE group_info SET friendType=? WHERE gid=?";
            }
        };
        this.updateJoinTypeStatement = new SharedSQLiteStatement(__db) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "UPDATE group_info SET joinType=? WHERE gid=?";
            }
        };
        this.updateMuteTypeStatement = new SharedSQLiteStatement(__db) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "UPDATE group_info SET muteType=? WHERE gid=?";
            }
        };
        // Placeholder 1 is the delta and placeholder 2 the gid: memberNum 10 with delta -3 stores
        // 7, and no bound is applied in SQL.
        this.addMemberNumStatement = new SharedSQLiteStatement(__db) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "UPDATE group_info SET memberNum=memberNum+? WHERE gid=?";
            }
        };
    }

    /**
     * Writes the whole list in one transaction: if binding or inserting any element throws,
     * setTransactionSuccessful is skipped and endTransaction rolls back every row of the batch. An
     * empty list opens and commits a transaction that changes nothing.
     */
    @Override // com.bravarex.chat.core.data.dao.GroupDao
    public Object insertGroups(final List<GroupInfo> list, Continuation<? super Unit> $completion) {
        // The true argument marks the work as transactional, so CoroutinesRoom runs call on the
        // database's transaction executor and the caller's coroutine suspends until call returns
        // Unit or throws.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                GroupInfoDaoImpl.this.database.beginTransaction();
                try {
                    // insert loops over the list and calls bind for each element with the one
                    // shared insert statement.
                    GroupInfoDaoImpl.this.insertionAdapter.insert(list);
                    // Must follow the inserts and precede endTransaction; without it
                    // endTransaction rolls the inserts back.
                    GroupInfoDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Runs whether insert returns or throws, so the transaction is closed in every
                    // case.
                    GroupInfoDaoImpl.this.database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Returns the row for gid, or null when none exists; the query is bound now on the calling
     * thread and executed later inside call.
     */
    @Override // com.bravarex.chat.core.data.dao.GroupDao
    public Object getGroup(final long gid, Continuation<? super GroupInfo> $completion) {
        // Takes a pooled query object sized for one argument; it goes back to the pool in the
        // finally block once the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM group_info WHERE gid=?", 1);
        _statement.bindLong(1, gid);
        // The signal is handed to CoroutinesRoom, which cancels it together with the work when the
        // awaiting coroutine is cancelled.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false means no transaction is opened around this single SELECT.
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<GroupInfo>() {
            @Override // java.util.concurrent.Callable
            public GroupInfo call() throws Exception {
                GroupInfo _result;
                // false asks DBUtil not to copy the cursor into memory, so rows are read straight
                // from the open cursor until it is closed.
                Cursor _cursor = DBUtil.query(GroupInfoDaoImpl.this.database, _statement, false, null);
                try {
                    // Indexes are looked up by name once, before any row is read, so the mapping
                    // does not rely on the column order of SELECT *; a missing column throws
                    // IllegalArgumentException instead of silently reading the wrong field.
                    int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "gid");
                    int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfPublicName = CursorUtil.getColumnIndexOrThrow(_cursor, "publicName");
                    int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                    int _cursorIndexOfGroupType = CursorUtil.getColumnIndexOrThrow(_cursor, "groupType");
                    int _cursorIndexOfServer = CursorUtil.getColumnIndexOrThrow(_cursor, "server");
                    int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
                    int _cursorIndexOfMarkId = CursorUtil.getColumnIndexOrThrow(_cursor, "markId");
                    int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
                    int _cursorIndexOfPerson = CursorUtil.getColumnIndexOrThrow(_cursor, "person");
                    int _cursorIndexOfMembers = CursorUtil.getColumnIndexOrThrow(_cursor, "members");
                    int _cursorIndexOfMemberNum = CursorUtil.getColumnIndexOrThrow(_cursor, "memberNum");
                    int _cursorIndexOfAdminNum = CursorUtil.getColumnIndexOrThrow(_cursor, "adminNum");
                    int _cursorIndexOfMuteNum = CursorUtil.getColumnIndexOrThrow(_cursor, "muteNum");
                    int _cursorIndexOfMaximum = CursorUtil.getColumnIndexOrThrow(_cursor, "maximum");
                    int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    int _cursorIndexOfFriendType = CursorUtil.getColumnIndexOrThrow(_cursor, "friendType");
                    int _cursorIndexOfJoinType = CursorUtil.getColumnIndexOrThrow(_cursor, "joinType");
                    int _cursorIndexOfMuteType = CursorUtil.getColumnIndexOrThrow(_cursor, "muteType");
                    int _cursorIndexOfServerUrlKey = CursorUtil.getColumnIndexOrThrow(_cursor, "serverUrlKey");
                    int _cursorIndexOfSearchKey = CursorUtil.getColumnIndexOrThrow(_cursor, "searchKey");
                    // Only the first row is mapped, and an empty cursor yields null, which the
                    // caller receives as the result.
                    if (_cursor.moveToFirst()) {
                        long _tmpGid = _cursor.getLong(_cursorIndexOfGid);
                        // Each nullable text column is tested with isNull before getString, so SQL
                        // NULL becomes Java null explicitly.
                        String _tmpAvatar = _cursor.isNull(_cursorIndexOfAvatar) ? null : _cursor.getString(_cursorIndexOfAvatar);
                        String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                        String _tmpPublicName = _cursor.isNull(_cursorIndexOfPublicName) ? null : _cursor.getString(_cursorIndexOfPublicName);
                        String _tmpKey = _cursor.isNull(_cursorIndexOfKey) ? null : _cursor.getString(_cursorIndexOfKey);
                        int _tmpGroupType = _cursor.getInt(_cursorIndexOfGroupType);
                        String _tmp = _cursor.isNull(_cursorIndexOfServer) ? null : _cursor.getString(_cursorIndexOfServer);
                        // The server text, possibly null, is decoded by the same converter whose
                        // Gson encoded it in bind.
                        Server _tmpServer = GroupInfoDaoImpl.this.serverConverter.toObject(_tmp);
                        int _tmpFlag = _cursor.getInt(_cursorIndexOfFlag);
                        String _tmpMarkId = _cursor.isNull(_cursorIndexOfMarkId) ? null : _cursor.getString(_cursorIndexOfMarkId);
                        String _tmpOwner = _cursor.isNull(_cursorIndexOfOwner) ? null : _cursor.getString(_cursorIndexOfOwner);
                        GroupUserTO _tmpOwner2 = GroupInfoDaoImpl.this.ownerConverter.fromJson(_tmpOwner);
                        String _tmpPerson = _cursor.isNull(_cursorIndexOfPerson) ? null : _cursor.getString(_cursorIndexOfPerson);
                        // person is decoded with ownerConverter as well, mirroring bind, where
                        // both user columns share that converter.
                        GroupUserTO _tmpPerson2 = GroupInfoDaoImpl.this.ownerConverter.fromJson(_tmpPerson);
                        String _tmpMembers = _cursor.isNull(_cursorIndexOfMembers) ? null : _cursor.getString(_cursorIndexOfMembers);
                        // The members JSON is turned back into a list; whether a NULL column
                        // yields null or an empty list is decided by membersConverter.fromJson.
                        List<GroupUserTO> _tmpMembers2 = GroupInfoDaoImpl.this.membersConverter.fromJson(_tmpMembers);
                        int _tmpMemberNum = _cursor.getInt(_cursorIndexOfMemberNum);
                        int _tmpAdminNum = _cursor.getInt(_cursorIndexOfAdminNum);
                        int _tmpMuteNum = _cursor.getInt(_cursorIndexOfMuteNum);
                        int _tmpMaximum = _cursor.getInt(_cursorIndexOfMaximum);
                        int _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        int _tmpFriendType = _cursor.getInt(_cursorIndexOfFriendType);
                        int _tmpJoinType = _cursor.getInt(_cursorIndexOfJoinType);
                        int _tmpMuteType = _cursor.getInt(_cursorIndexOfMuteType);
                        // The constructor takes twenty values in the order of the insert columns
                        // from gid up to muteType; serverUrlKey and searchKey are not constructor
                        // arguments and are assigned through setters right after.
                        _result = new GroupInfo(_tmpGid, _tmpAvatar, _tmpName, _tmpPublicName, _tmpKey, _tmpGroupType, _tmpServer, _tmpFlag, _tmpMarkId, _tmpOwner2, _tmpPerson2, _tmpMembers2, _tmpMemberNum, _tmpAdminNum, _tmpMuteNum, _tmpMaximum, _tmpStatus, _tmpFriendType, _tmpJoinType, _tmpMuteType);
                        _result.setServerUrlKey(_cursor.isNull(_cursorIndexOfServerUrlKey) ? null : _cursor.getString(_cursorIndexOfServerUrlKey));
                        _result.setSearchKey(_cursor.isNull(_cursorIndexOfSearchKey) ? null : _cursor.getString(_cursorIndexOfSearchKey));
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed before the pooled query is released, and both run even
                    // when mapping throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * gid is bound before the transaction begins, so the statement is ready when it opens; the
     * affected-row count from executeUpdateDelete is discarded, so a missing gid returns the same
     * Unit as a real delete.
     */
    @Override // com.bravarex.chat.core.data.dao.GroupDao
    public Object deleteGroup(final long gid, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                // acquire hands out the shared compiled statement when no other call holds it,
                // otherwise a freshly compiled one, so each call must pair it with release.
                SupportSQLiteStatement _stmt = GroupInfoDaoImpl.this.deleteStatement.acquire();
                _stmt.bindLong(1, gid);
                GroupInfoDaoImpl.this.database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    GroupInfoDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    GroupInfoDaoImpl.this.database.endTransaction();
                    // Release sits in the same finally, after endTransaction, so the statement is
                    // handed back even when the delete throws; without it the shared statement
                    // would stay marked in use and later calls would compile a new statement each
                    // time.
                    GroupInfoDaoImpl.this.deleteStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Clears every bit set in flags for one group and keeps all other bits: stored 13 (1101) with
     * flags 4 (0100) gives 13 & ~4 = 9 (1001). flags 0 leaves the value unchanged, and a gid with
     * no row changes nothing.
     */
    @Override // com.bravarex.chat.core.data.dao.GroupDao
    public Object removeGroupFlags(final long gid, final int flags, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                SupportSQLiteStatement _stmt = GroupInfoDaoImpl.this.clearFlagStatement.acquire();
                // Index 1 is the mask and index 2 the gid, matching the order of the placeholders
                // in the UPDATE.
                _stmt.bindLong(1, flags);
                _stmt.bindLong(2, gid);
                // The single UPDATE still runs inside an explicit transaction, committed only
                // through setTransactionSuccessful before the finally.
                GroupInfoDaoImpl.this.database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    GroupInfoDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    GroupInfoDaoImpl.this.database.endTransaction();
                    GroupInfoDaoImpl.this.clearFlagStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Returns groups whose flag holds every bit of flag and whose name, publicName or searchKey
     * contains key; an empty result is an empty list, not null.
     */
    @Override // com.bravarex.chat.core.data.dao.GroupDao
    public Object searchGroups(final String key, final int flag, Continuation<? super List<GroupInfo>> $completion) {
        // '%'||?||'%' builds the pattern inside SQL, so key "ab" becomes "%ab%" and matches any
        // text containing ab; a % or _ inside key also acts as a LIKE wildcard. A NULL column
        // never matches LIKE, so a row whose three text columns are all NULL is never returned.
        // The flag test is true only when all mask bits are set: stored 6 with mask 4 gives 4 = 4,
        // a match, while mask 5 gives 4 ≠ 5, no match; mask 0 matches every row.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM group_info WHERE flag & ? = ? AND (name LIKE '%'||?||'%' OR publicName LIKE '%'||?||'%' OR searchKey LIKE '%'||?||'%')", 5);
        // The same mask is bound twice because it appears on both sides of the equality.
        _statement.bindLong(1, flag);
        _statement.bindLong(2, flag);
        // key fills the three LIKE placeholders, one for each searched column.
        _statement.bindString(3, key);
        _statement.bindString(4, key);
        _statement.bindString(5, key);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<List<GroupInfo>>() {
            @Override // java.util.concurrent.Callable
            public List<GroupInfo> call() throws Exception {
                // Runs on a query executor without a transaction, because the false argument above
                // asked for none.
                Cursor _cursor = DBUtil.query(GroupInfoDaoImpl.this.database, _statement, false, null);
                try {
                    int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "gid");
                    int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfPublicName = CursorUtil.getColumnIndexOrThrow(_cursor, "publicName");
                    int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                    int _cursorIndexOfGroupType = CursorUtil.getColumnIndexOrThrow(_cursor, "groupType");
                    int _cursorIndexOfServer = CursorUtil.getColumnIndexOrThrow(_cursor, "server");
                    int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
                    int _cursorIndexOfMarkId = CursorUtil.getColumnIndexOrThrow(_cursor, "markId");
                    int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
                    int _cursorIndexOfPerson = CursorUtil.getColumnIndexOrThrow(_cursor, "person");
                    int _cursorIndexOfMembers = CursorUtil.getColumnIndexOrThrow(_cursor, "members");
                    int _cursorIndexOfMemberNum = CursorUtil.getColumnIndexOrThrow(_cursor, "memberNum");
                    int _cursorIndexOfAdminNum = CursorUtil.getColumnIndexOrThrow(_cursor, "adminNum");
                    int _cursorIndexOfMuteNum = CursorUtil.getColumnIndexOrThrow(_cursor, "muteNum");
                    int _cursorIndexOfMaximum = CursorUtil.getColumnIndexOrThrow(_cursor, "maximum");
                    int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    int _cursorIndexOfFriendType = CursorUtil.getColumnIndexOrThrow(_cursor, "friendType");
                    int _cursorIndexOfJoinType = CursorUtil.getColumnIndexOrThrow(_cursor, "joinType");
                    int _cursorIndexOfMuteType = CursorUtil.getColumnIndexOrThrow(_cursor, "muteType");
                    int _cursorIndexOfServerUrlKey = CursorUtil.getColumnIndexOrThrow(_cursor, "serverUrlKey");
                    int _cursorIndexOfSearchKey = CursorUtil.getColumnIndexOrThrow(_cursor, "searchKey");
                    // Capacity comes from getCount so the list does not grow while copying; zero
                    // rows produces an empty list.
                    List<GroupInfo> _result = new ArrayList<>(_cursor.getCount());
                    // moveToNext starts before the first row, so every matching row is visited
                    // exactly once, in the order SQLite returns them.
                    while (_cursor.moveToNext()) {
                        long _tmpGid = _cursor.getLong(_cursorIndexOfGid);
                        String _tmpAvatar = _cursor.isNull(_cursorIndexOfAvatar) ? null : _cursor.getString(_cursorIndexOfAvatar);
                        String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                        String _tmpPublicName = _cursor.isNull(_cursorIndexOfPublicName) ? null : _cursor.getString(_cursorIndexOfPublicName);
                        String _tmpKey = _cursor.isNull(_cursorIndexOfKey) ? null : _cursor.getString(_cursorIndexOfKey);
                        int _tmpGroupType = _cursor.getInt(_cursorIndexOfGroupType);
                        String _tmp = _cursor.isNull(_cursorIndexOfServer) ? null : _cursor.getString(_cursorIndexOfServer);
                        Server _tmpServer = GroupInfoDaoImpl.this.serverConverter.toObject(_tmp);
                        int _tmpFlag = _cursor.getInt(_cursorIndexOfFlag);
                        String _tmpMarkId = _cursor.isNull(_cursorIndexOfMarkId) ? null : _cursor.getString(_cursorIndexOfMarkId);
                        String _tmpOwner = _cursor.isNull(_cursorIndexOfOwner) ? null : _cursor.getString(_cursorIndexOfOwner);
                        GroupUserTO _tmpOwner2 = GroupInfoDaoImpl.this.ownerConverter.fromJson(_tmpOwner);
                        String _tmpPerson = _cursor.isNull(_cursorIndexOfPerson) ? null : _cursor.getString(_cursorIndexOfPerson);
                        GroupUserTO _tmpPerson2 = GroupInfoDaoImpl.this.ownerConverter.fromJson(_tmpPerson);
                        String _tmpMembers = _cursor.isNull(_cursorIndexOfMembers) ? null : _cursor.getString(_cursorIndexOfMembers);
                        List<GroupUserTO> _tmpMembers2 = GroupInfoDaoImpl.this.membersConverter.fromJson(_tmpMembers);
                        int _tmpMemberNum = _cursor.getInt(_cursorIndexOfMemberNum);
                        int _tmpAdminNum = _cursor.getInt(_cursorIndexOfAdminNum);
                        int _tmpMuteNum = _cursor.getInt(_cursorIndexOfMuteNum);
                        int _tmpMaximum = _cursor.getInt(_cursorIndexOfMaximum);
                        int _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        int _tmpFriendType = _cursor.getInt(_cursorIndexOfFriendType);
                        int _tmpJoinType = _cursor.getInt(_cursorIndexOfJoinType);
                        int _tmpMuteType = _cursor.getInt(_cursorIndexOfMuteType);
                        GroupInfo _item = new GroupInfo(_tmpGid, _tmpAvatar, _tmpName, _tmpPublicName, _tmpKey, _tmpGroupType, _tmpServer, _tmpFlag, _tmpMarkId, _tmpOwner2, _tmpPerson2, _tmpMembers2, _tmpMemberNum, _tmpAdminNum, _tmpMuteNum, _tmpMaximum, _tmpStatus, _tmpFriendType, _tmpJoinType, _tmpMuteType);
                        _item.setServerUrlKey(_cursor.isNull(_cursorIndexOfServerUrlKey) ? null : _cursor.getString(_cursorIndexOfServerUrlKey));
                        _item.setSearchKey(_cursor.isNull(_cursorIndexOfSearchKey) ? null : _cursor.getString(_cursorIndexOfSearchKey));
                        // Each row becomes its own GroupInfo with freshly decoded JSON objects, so
                        // no two results share owner, person or members instances.
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // The pooled query is released after this single run because, unlike the
                    // LiveData readers, it is never executed again.
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Delegates to the default body declared on GroupDao, passing this DAO so that body can call
     * the other methods here.
     */
    @Override // com.bravarex.chat.core.data.dao.GroupDao
    public Object setGroupFlag(long gid, int flag, Continuation<? super Unit> $completion) {
        return GroupDao.DefaultImpls.setGroupFlag(this, gid, flag, $completion);
    }

    /**
     * Binds the avatar text or NULL for one row, then runs the update in its own transaction; a
     * null avatar clears the stored value.
     */
    @Override // com.bravarex.chat.core.data.dao.GroupDao
    public Object updateAvatar(final long gid, final String avatar, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                SupportSQLiteStatement _stmt = GroupInfoDaoImpl.this.updateAvatarStatement.acquire();
                String str = avatar;
                if (str == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, str);
                }
                // gid is bound second because the SET value comes first in the statement.
                _stmt.bindLong(2, gid);
                GroupInfoDaoImpl.this.database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    GroupInfoDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    GroupInfoDaoImpl.this.database.endTransaction();
                    GroupInfoDaoImpl.this.updateAvatarStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Binds once and returns at once; the query runs when the LiveData becomes active and again
     * each time Room's invalidation tracker sees a write to group_info, including writes made
     * through the other methods here.
     */
    @Override // com.bravarex.chat.core.data.dao.GroupDao
    public LiveData<List<GroupInfo>> getGroupsLive(String serverUrlKey, int flag) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM group_info WHERE serverUrlKey=? AND flag & ? == ?", 3);
        // serverUrlKey must match exactly; rows whose serverUrlKey is NULL never appear, since
        // NULL = ? is never true.
        _statement.bindString(1, serverUrlKey);
        _statement.bindLong(2, flag);
        _statement.bindLong(3, flag);
        // The table array tells the tracker which table to watch; false means each rerun of the
        // query happens without a transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"group_info"}, false, new Callable<List<GroupInfo>>() {
            @Override // java.util.concurrent.Callable
            public List<GroupInfo> call() throws Exception {
                Cursor _cursor = DBUtil.query(GroupInfoDaoImpl.this.database, _statement, false, null);
                try {
                    int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "gid");
                    int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfPublicName = CursorUtil.getColumnIndexOrThrow(_cursor, "publicName");
                    int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                    int _cursorIndexOfGroupType = CursorUtil.getColumnIndexOrThrow(_cursor, "groupType");
                    int _cursorIndexOfServer = CursorUtil.getColumnIndexOrThrow(_cursor, "server");
                    int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
                    int _cursorIndexOfMarkId = CursorUtil.getColumnIndexOrThrow(_cursor, "markId");
                    int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
                    int _cursorIndexOfPerson = CursorUtil.getColumnIndexOrThrow(_cursor, "person");
                    int _cursorIndexOfMembers = CursorUtil.getColumnIndexOrThrow(_cursor, "members");
                    int _cursorIndexOfMemberNum = CursorUtil.getColumnIndexOrThrow(_cursor, "memberNum");
                    int _cursorIndexOfAdminNum = CursorUtil.getColumnIndexOrThrow(_cursor, "adminNum");
                    int _cursorIndexOfMuteNum = CursorUtil.getColumnIndexOrThrow(_cursor, "muteNum");
                    int _cursorIndexOfMaximum = CursorUtil.getColumnIndexOrThrow(_cursor, "maximum");
                    int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    int _cursorIndexOfFriendType = CursorUtil.getColumnIndexOrThrow(_cursor, "friendType");
                    int _cursorIndexOfJoinType = CursorUtil.getColumnIndexOrThrow(_cursor, "joinType");
                    int _cursorIndexOfMuteType = CursorUtil.getColumnIndexOrThrow(_cursor, "muteType");
                    int _cursorIndexOfServerUrlKey = CursorUtil.getColumnIndexOrThrow(_cursor, "serverUrlKey");
                    int _cursorIndexOfSearchKey = CursorUtil.getColumnIndexOrThrow(_cursor, "searchKey");
                    // Each rerun starts a new list, so observers receive a new object per
                    // invalidation rather than a mutated earlier one.
                    List<GroupInfo> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        long _tmpGid = _cursor.getLong(_cursorIndexOfGid);
                        String _tmpAvatar = _cursor.isNull(_cursorIndexOfAvatar) ? null : _cursor.getString(_cursorIndexOfAvatar);
                        String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                        String _tmpPublicName = _cursor.isNull(_cursorIndexOfPublicName) ? null : _cursor.getString(_cursorIndexOfPublicName);
                        String _tmpKey = _cursor.isNull(_cursorIndexOfKey) ? null : _cursor.getString(_cursorIndexOfKey);
                        int _tmpGroupType = _cursor.getInt(_cursorIndexOfGroupType);
                        String _tmp = _cursor.isNull(_cursorIndexOfServer) ? null : _cursor.getString(_cursorIndexOfServer);
                        Server _tmpServer = GroupInfoDaoImpl.this.serverConverter.toObject(_tmp);
                        int _tmpFlag = _cursor.getInt(_cursorIndexOfFlag);
                        String _tmpMarkId = _cursor.isNull(_cursorIndexOfMarkId) ? null : _cursor.getString(_cursorIndexOfMarkId);
                        String _tmpOwner = _cursor.isNull(_cursorIndexOfOwner) ? null : _cursor.getString(_cursorIndexOfOwner);
                        GroupUserTO _tmpOwner2 = GroupInfoDaoImpl.this.ownerConverter.fromJson(_tmpOwner);
                        String _tmpPerson = _cursor.isNull(_cursorIndexOfPerson) ? null : _cursor.getString(_cursorIndexOfPerson);
                        GroupUserTO _tmpPerson2 = GroupInfoDaoImpl.this.ownerConverter.fromJson(_tmpPerson);
                        String _tmpMembers = _cursor.isNull(_cursorIndexOfMembers) ? null : _cursor.getString(_cursorIndexOfMembers);
                        List<GroupUserTO> _tmpMembers2 = GroupInfoDaoImpl.this.membersConverter.fromJson(_tmpMembers);
                        int _tmpMemberNum = _cursor.getInt(_cursorIndexOfMemberNum);
                        int _tmpAdminNum = _cursor.getInt(_cursorIndexOfAdminNum);
                        int _tmpMuteNum = _cursor.getInt(_cursorIndexOfMuteNum);
                        int _tmpMaximum = _cursor.getInt(_cursorIndexOfMaximum);
                        int _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        int _tmpFriendType = _cursor.getInt(_cursorIndexOfFriendType);
                        int _tmpJoinType = _cursor.getInt(_cursorIndexOfJoinType);
                        int _tmpMuteType = _cursor.getInt(_cursorIndexOfMuteType);
                        GroupInfo _item = new GroupInfo(_tmpGid, _tmpAvatar, _tmpName, _tmpPublicName, _tmpKey, _tmpGroupType, _tmpServer, _tmpFlag, _tmpMarkId, _tmpOwner2, _tmpPerson2, _tmpMembers2, _tmpMemberNum, _tmpAdminNum, _tmpMuteNum, _tmpMaximum, _tmpStatus, _tmpFriendType, _tmpJoinType, _tmpMuteType);
                        _item.setServerUrlKey(_cursor.isNull(_cursorIndexOfServerUrlKey) ? null : _cursor.getString(_cursorIndexOfServerUrlKey));
                        _item.setSearchKey(_cursor.isNull(_cursorIndexOfSearchKey) ? null : _cursor.getString(_cursorIndexOfSearchKey));
                        _result.add(_item);
                    }
                    // The list can be empty, for instance when no group has all the requested
                    // bits, and is delivered to observers as it is.
                    return _result;
                } finally {
                    // Only the cursor is closed here, because the same bound query must stay
                    // usable for the next invalidation.
                    _cursor.close();
                }
            }

            // The pooled query is released only when this callable is finalized by the garbage
            // collector, so it stays bound for the whole life of the LiveData.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * num is a signed delta: memberNum 10 with num -3 stores 7. The SQL applies no bounds, and a
     * gid with no row changes nothing.
     */
    @Override // com.bravarex.chat.core.data.dao.GroupDao
    public Object addMemberNum(final long gid, final int num, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                SupportSQLiteStatement _stmt = GroupInfoDaoImpl.this.addMemberNumStatement.acquire();
                // Index 1 is the delta and index 2 the gid; swapping them would add the gid to
                // whichever row has a gid equal to num.
                _stmt.bindLong(1, num);
                _stmt.bindLong(2, gid);
                GroupInfoDaoImpl.this.database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    GroupInfoDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    GroupInfoDaoImpl.this.database.endTransaction();
                    GroupInfoDaoImpl.this.addMemberNumStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Changes only name; publicName keeps its stored value, unlike updateNames, which writes both
     * columns.
     */
    @Override // com.bravarex.chat.core.data.dao.GroupDao
    public Object updateName(final long gid, final String name, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                SupportSQLiteStatement _stmt = GroupInfoDaoImpl.this.updateNameOnlyStatement.acquire();
                String str = name;
                // A null name is bound as NULL and clears the column rather than leaving the old
                // name in place.
                if (str == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, str);
                }
                _stmt.bindLong(2, gid);
                GroupInfoDaoImpl.this.database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    GroupInfoDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    GroupInfoDaoImpl.this.database.endTransaction();
                    GroupInfoDaoImpl.this.updateNameOnlyStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Overwrites friendType for one row with the given code; this method applies no check to the
     * value.
     */
    @Override // com.bravarex.chat.core.data.dao.GroupDao
    public Object updateFriendType(final long gid, final int friendType, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                SupportSQLiteStatement _stmt = GroupInfoDaoImpl.this.updateFriendTypeStatement.acquire();
                _stmt.bindLong(1, friendType);
                _stmt.bindLong(2, gid);
                GroupInfoDaoImpl.this.database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    GroupInfoDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    GroupInfoDaoImpl.this.database.endTransaction();
                    GroupInfoDaoImpl.this.updateFriendTypeStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Single-row form of insertGroups through the same adapter, so the same OR REPLACE rule
     * applies: a conflicting stored row is replaced entirely by groupInfo.
     */
    @Override // com.bravarex.chat.core.data.dao.GroupDao
    public Object insertGroup(final GroupInfo groupInfo, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                GroupInfoDaoImpl.this.database.beginTransaction();
                try {
                    // This insert overload binds one entity and executes once, inside the
                    // transaction opened just above.
                    GroupInfoDaoImpl.this.insertionAdapter.insert(groupInfo);
                    GroupInfoDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    GroupInfoDaoImpl.this.database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Observes one group; each emission is a newly read GroupInfo, or null when no row has that
     * gid, for example right after deleteGroup.
     */
    @Override // com.bravarex.chat.core.data.dao.GroupDao
    public LiveData<GroupInfo> getGroupLive(long gid) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM group_info WHERE gid=?", 1);
        // Bound once here; every later rerun reuses this gid, so observing another group needs
        // another call.
        _statement.bindLong(1, gid);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"group_info"}, false, new Callable<GroupInfo>() {
            @Override // java.util.concurrent.Callable
            public GroupInfo call() throws Exception {
                GroupInfo _result;
                Cursor _cursor = DBUtil.query(GroupInfoDaoImpl.this.database, _statement, false, null);
                try {
                    int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "gid");
                    int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfPublicName = CursorUtil.getColumnIndexOrThrow(_cursor, "publicName");
                    int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                    int _cursorIndexOfGroupType = CursorUtil.getColumnIndexOrThrow(_cursor, "groupType");
                    int _cursorIndexOfServer = CursorUtil.getColumnIndexOrThrow(_cursor, "server");
                    int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
                    int _cursorIndexOfMarkId = CursorUtil.getColumnIndexOrThrow(_cursor, "markId");
                    int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
                    int _cursorIndexOfPerson = CursorUtil.getColumnIndexOrThrow(_cursor, "person");
                    int _cursorIndexOfMembers = CursorUtil.getColumnIndexOrThrow(_cursor, "members");
                    int _cursorIndexOfMemberNum = CursorUtil.getColumnIndexOrThrow(_cursor, "memberNum");
                    int _cursorIndexOfAdminNum = CursorUtil.getColumnIndexOrThrow(_cursor, "adminNum");
                    int _cursorIndexOfMuteNum = CursorUtil.getColumnIndexOrThrow(_cursor, "muteNum");
                    int _cursorIndexOfMaximum = CursorUtil.getColumnIndexOrThrow(_cursor, "maximum");
                    int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    int _cursorIndexOfFriendType = CursorUtil.getColumnIndexOrThrow(_cursor, "friendType");
                    int _cursorIndexOfJoinType = CursorUtil.getColumnIndexOrThrow(_cursor, "joinType");
                    int _cursorIndexOfMuteType = CursorUtil.getColumnIndexOrThrow(_cursor, "muteType");
                    int _cursorIndexOfServerUrlKey = CursorUtil.getColumnIndexOrThrow(_cursor, "serverUrlKey");
                    int _cursorIndexOfSearchKey = CursorUtil.getColumnIndexOrThrow(_cursor, "searchKey");
                    // If more than one row came back only the first would be mapped, the same rule
                    // as in getGroup.
                    if (_cursor.moveToFirst()) {
                        long _tmpGid = _cursor.getLong(_cursorIndexOfGid);
                        String _tmpAvatar = _cursor.isNull(_cursorIndexOfAvatar) ? null : _cursor.getString(_cursorIndexOfAvatar);
                        String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                        String _tmpPublicName = _cursor.isNull(_cursorIndexOfPublicName) ? null : _cursor.getString(_cursorIndexOfPublicName);
                        String _tmpKey = _cursor.isNull(_cursorIndexOfKey) ? null : _cursor.getString(_cursorIndexOfKey);
                        int _tmpGroupType = _cursor.getInt(_cursorIndexOfGroupType);
                        String _tmp = _cursor.isNull(_cursorIndexOfServer) ? null : _cursor.getString(_cursorIndexOfServer);
                        Server _tmpServer = GroupInfoDaoImpl.this.serverConverter.toObject(_tmp);
                        int _tmpFlag = _cursor.getInt(_cursorIndexOfFlag);
                        String _tmpMarkId = _cursor.isNull(_cursorIndexOfMarkId) ? null : _cursor.getString(_cursorIndexOfMarkId);
                        String _tmpOwner = _cursor.isNull(_cursorIndexOfOwner) ? null : _cursor.getString(_cursorIndexOfOwner);
                        GroupUserTO _tmpOwner2 = GroupInfoDaoImpl.this.ownerConverter.fromJson(_tmpOwner);
                        String _tmpPerson = _cursor.isNull(_cursorIndexOfPerson) ? null : _cursor.getString(_cursorIndexOfPerson);
                        GroupUserTO _tmpPerson2 = GroupInfoDaoImpl.this.ownerConverter.fromJson(_tmpPerson);
                        String _tmpMembers = _cursor.isNull(_cursorIndexOfMembers) ? null : _cursor.getString(_cursorIndexOfMembers);
                        List<GroupUserTO> _tmpMembers2 = GroupInfoDaoImpl.this.membersConverter.fromJson(_tmpMembers);
                        int _tmpMemberNum = _cursor.getInt(_cursorIndexOfMemberNum);
                        int _tmpAdminNum = _cursor.getInt(_cursorIndexOfAdminNum);
                        int _tmpMuteNum = _cursor.getInt(_cursorIndexOfMuteNum);
                        int _tmpMaximum = _cursor.getInt(_cursorIndexOfMaximum);
                        int _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        int _tmpFriendType = _cursor.getInt(_cursorIndexOfFriendType);
                        int _tmpJoinType = _cursor.getInt(_cursorIndexOfJoinType);
                        int _tmpMuteType = _cursor.getInt(_cursorIndexOfMuteType);
                        _result = new GroupInfo(_tmpGid, _tmpAvatar, _tmpName, _tmpPublicName, _tmpKey, _tmpGroupType, _tmpServer, _tmpFlag, _tmpMarkId, _tmpOwner2, _tmpPerson2, _tmpMembers2, _tmpMemberNum, _tmpAdminNum, _tmpMuteNum, _tmpMaximum, _tmpStatus, _tmpFriendType, _tmpJoinType, _tmpMuteType);
                        _result.setServerUrlKey(_cursor.isNull(_cursorIndexOfServerUrlKey) ? null : _cursor.getString(_cursorIndexOfServerUrlKey));
                        _result.setSearchKey(_cursor.isNull(_cursorIndexOfSearchKey) ? null : _cursor.getString(_cursorIndexOfSearchKey));
                    } else {
                        // Null is emitted rather than skipped, so observers see the row disappear.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The query is not released here, since the tracker may run this callable
                    // again after the next write.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Stores the given muteType code for one row inside its own transaction; other columns,
     * including the mute counter, are untouched.
     */
    @Override // com.bravarex.chat.core.data.dao.GroupDao
    public Object updateMuteType(final long gid, final int muteType, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                SupportSQLiteStatement _stmt = GroupInfoDaoImpl.this.updateMuteTypeStatement.acquire();
                _stmt.bindLong(1, muteType);
                _stmt.bindLong(2, gid);
                GroupInfoDaoImpl.this.database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    GroupInfoDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    GroupInfoDaoImpl.this.database.endTransaction();
                    GroupInfoDaoImpl.this.updateMuteTypeStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Sets every bit of flag for one group: stored 9 (1001) with flag 4 gives 13 (1101). With
     * removeGroupFlags this changes single bits without reading the row first.
     */
    @Override // com.bravarex.chat.core.data.dao.GroupDao
    public Object addGroupFlags(final long gid, final int flag, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                SupportSQLiteStatement _stmt = GroupInfoDaoImpl.this.setFlagStatement.acquire();
                // The mask goes to index 1 and the gid to index 2, matching setFlagStatement's
                // placeholders.
                _stmt.bindLong(1, flag);
                _stmt.bindLong(2, gid);
                GroupInfoDaoImpl.this.database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    GroupInfoDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    GroupInfoDaoImpl.this.database.endTransaction();
                    GroupInfoDaoImpl.this.setFlagStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Same bitmask test as the other readers, without the server or text filter: flag 0 returns
     * every row, since x & 0 == 0 holds for any x.
     */
    @Override // com.bravarex.chat.core.data.dao.GroupDao
    public Object getGroupsByFlag(final int flag, Continuation<? super List<GroupInfo>> $completion) {
        // == is SQLite's alternate spelling of =, so this condition matches the one searchGroups
        // uses.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM group_info WHERE flag & ? == ?", 2);
        _statement.bindLong(1, flag);
        _statement.bindLong(2, flag);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false asks for no transaction; the signal lets CoroutinesRoom cancel this read along
        // with the coroutine.
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<List<GroupInfo>>() {
            @Override // java.util.concurrent.Callable
            public List<GroupInfo> call() throws Exception {
                Cursor _cursor = DBUtil.query(GroupInfoDaoImpl.this.database, _statement, false, null);
                try {
                    int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "gid");
                    int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfPublicName = CursorUtil.getColumnIndexOrThrow(_cursor, "publicName");
                    int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
                    int _cursorIndexOfGroupType = CursorUtil.getColumnIndexOrThrow(_cursor, "groupType");
                    int _cursorIndexOfServer = CursorUtil.getColumnIndexOrThrow(_cursor, "server");
                    int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
                    int _cursorIndexOfMarkId = CursorUtil.getColumnIndexOrThrow(_cursor, "markId");
                    int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
                    int _cursorIndexOfPerson = CursorUtil.getColumnIndexOrThrow(_cursor, "person");
                    int _cursorIndexOfMembers = CursorUtil.getColumnIndexOrThrow(_cursor, "members");
                    int _cursorIndexOfMemberNum = CursorUtil.getColumnIndexOrThrow(_cursor, "memberNum");
                    int _cursorIndexOfAdminNum = CursorUtil.getColumnIndexOrThrow(_cursor, "adminNum");
                    int _cursorIndexOfMuteNum = CursorUtil.getColumnIndexOrThrow(_cursor, "muteNum");
                    int _cursorIndexOfMaximum = CursorUtil.getColumnIndexOrThrow(_cursor, "maximum");
                    int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    int _cursorIndexOfFriendType = CursorUtil.getColumnIndexOrThrow(_cursor, "friendType");
                    int _cursorIndexOfJoinType = CursorUtil.getColumnIndexOrThrow(_cursor, "joinType");
                    int _cursorIndexOfMuteType = CursorUtil.getColumnIndexOrThrow(_cursor, "muteType");
                    int _cursorIndexOfServerUrlKey = CursorUtil.getColumnIndexOrThrow(_cursor, "serverUrlKey");
                    int _cursorIndexOfSearchKey = CursorUtil.getColumnIndexOrThrow(_cursor, "searchKey");
                    // A list sized from getCount collects one GroupInfo per row and is returned
                    // even when empty.
                    List<GroupInfo> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        long _tmpGid = _cursor.getLong(_cursorIndexOfGid);
                        String _tmpAvatar = _cursor.isNull(_cursorIndexOfAvatar) ? null : _cursor.getString(_cursorIndexOfAvatar);
                        String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                        String _tmpPublicName = _cursor.isNull(_cursorIndexOfPublicName) ? null : _cursor.getString(_cursorIndexOfPublicName);
                        String _tmpKey = _cursor.isNull(_cursorIndexOfKey) ? null : _cursor.getString(_cursorIndexOfKey);
                        int _tmpGroupType = _cursor.getInt(_cursorIndexOfGroupType);
                        String _tmp = _cursor.isNull(_cursorIndexOfServer) ? null : _cursor.getString(_cursorIndexOfServer);
                        Server _tmpServer = GroupInfoDaoImpl.this.serverConverter.toObject(_tmp);
                        int _tmpFlag = _cursor.getInt(_cursorIndexOfFlag);
                        String _tmpMarkId = _cursor.isNull(_cursorIndexOfMarkId) ? null : _cursor.getString(_cursorIndexOfMarkId);
                        String _tmpOwner = _cursor.isNull(_cursorIndexOfOwner) ? null : _cursor.getString(_cursorIndexOfOwner);
                        GroupUserTO _tmpOwner2 = GroupInfoDaoImpl.this.ownerConverter.fromJson(_tmpOwner);
                        String _tmpPerson = _cursor.isNull(_cursorIndexOfPerson) ? null : _cursor.getString(_cursorIndexOfPerson);
                        GroupUserTO _tmpPerson2 = GroupInfoDaoImpl.this.ownerConverter.fromJson(_tmpPerson);
                        String _tmpMembers = _cursor.isNull(_cursorIndexOfMembers) ? null : _cursor.getString(_cursorIndexOfMembers);
                        List<GroupUserTO> _tmpMembers2 = GroupInfoDaoImpl.this.membersConverter.fromJson(_tmpMembers);
                        int _tmpMemberNum = _cursor.getInt(_cursorIndexOfMemberNum);
                        int _tmpAdminNum = _cursor.getInt(_cursorIndexOfAdminNum);
                        int _tmpMuteNum = _cursor.getInt(_cursorIndexOfMuteNum);
                        int _tmpMaximum = _cursor.getInt(_cursorIndexOfMaximum);
                        int _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        int _tmpFriendType = _cursor.getInt(_cursorIndexOfFriendType);
                        int _tmpJoinType = _cursor.getInt(_cursorIndexOfJoinType);
                        int _tmpMuteType = _cursor.getInt(_cursorIndexOfMuteType);
                        GroupInfo _item = new GroupInfo(_tmpGid, _tmpAvatar, _tmpName, _tmpPublicName, _tmpKey, _tmpGroupType, _tmpServer, _tmpFlag, _tmpMarkId, _tmpOwner2, _tmpPerson2, _tmpMembers2, _tmpMemberNum, _tmpAdminNum, _tmpMuteNum, _tmpMaximum, _tmpStatus, _tmpFriendType, _tmpJoinType, _tmpMuteType);
                        _item.setServerUrlKey(_cursor.isNull(_cursorIndexOfServerUrlKey) ? null : _cursor.getString(_cursorIndexOfServerUrlKey));
                        _item.setSearchKey(_cursor.isNull(_cursorIndexOfSearchKey) ? null : _cursor.getString(_cursorIndexOfSearchKey));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Released after the cursor closes, because this pooled query runs only once.
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Delegates to the default body declared on GroupDao, passing this DAO and both arguments
     * unchanged.
     */
    @Override // com.bravarex.chat.core.data.dao.GroupDao
    public Object updateMuteTime(long gid, long muteTime, Continuation<? super Unit> $completion) {
        return GroupDao.DefaultImpls.updateMuteTime(this, gid, muteTime, $completion);
    }

    /**
     * Stores the given joinType code for one row; the same acquire, bind, transaction and release
     * pattern as the other single-column updates.
     */
    @Override // com.bravarex.chat.core.data.dao.GroupDao
    public Object updateJoinType(final long gid, final int joinType, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                SupportSQLiteStatement _stmt = GroupInfoDaoImpl.this.updateJoinTypeStatement.acquire();
                _stmt.bindLong(1, joinType);
                _stmt.bindLong(2, gid);
                GroupInfoDaoImpl.this.database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    GroupInfoDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    GroupInfoDaoImpl.this.database.endTransaction();
                    // Released in the finally so the shared statement is free for the next call
                    // even when the update throws.
                    GroupInfoDaoImpl.this.updateJoinTypeStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Writes name and publicName in one statement; either may be null, and a null is stored as
     * NULL instead of keeping the old value.
     */
    @Override // com.bravarex.chat.core.data.dao.GroupDao
    public Object updateNames(final long gid, final String name, final String publicName, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() throws Exception {
                SupportSQLiteStatement _stmt = GroupInfoDaoImpl.this.updateNameStatement.acquire();
                String str = name;
                if (str == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, str);
                }
                String str2 = publicName;
                if (str2 == null) {
                    _stmt.bindNull(2);
                } else {
                    _stmt.bindString(2, str2);
                }
                // gid is the third placeholder because the two SET values come first.
                _stmt.bindLong(3, gid);
                GroupInfoDaoImpl.this.database.beginTransaction();
                try {
                    // One executeUpdateDelete changes both columns together, and the transaction
                    // commits only once setTransactionSuccessful is reached.
                    _stmt.executeUpdateDelete();
                    GroupInfoDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    GroupInfoDaoImpl.this.database.endTransaction();
                    GroupInfoDaoImpl.this.updateNameStatement.release(_stmt);
                }
            }
        }, $completion);
    }
}
