/*
 * Reads and writes the members of groups. Each write runs inside its own transaction through
 * CoroutinesRoom.execute, so a failure leaves the table as it was. The LiveData reads are
 * registered with the invalidation tracker on both group_user and friend_user, so a change to a
 * member row or to a friend's name, avatar or remark re-runs the query and pushes a fresh list.
 * The flag filter "groupUserFlag & ? = ?" keeps only rows that have every bit of the given flag
 * set. For example, flag 0 keeps every row, and flag 3 needs both bit 1 and bit 2.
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

import com.bravarex.chat.core.data.model.GroupUser;
import com.bravarex.chat.core.data.po.GroupUserPO;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the group_user table. Member reads join friend_user for the contact's name, avatar
 * and remark; every read maps its rows with the one cursor converter below.
 */
public final class GroupUserDaoImpl implements GroupUserDao {
    /**
     * The database that every statement, transaction and LiveData query in this DAO runs against.
     */
    public final RoomDatabase database;

    /**
     * Writes whole member rows. INSERT OR REPLACE means a row that clashes with an existing key or
     * unique constraint replaces the old row instead of failing, so inserting a member twice keeps
     * only the newer values.
     */
    public final EntityInsertionAdapter<GroupUserPO> insertionAdapter;

    /**
     * Each update or delete statement is compiled once and shared. Every use acquires it and must
     * release it in a finally block, or later callers cannot reuse it.
     */
    public final SharedSQLiteStatement updateNicknameStatement;

    public final SharedSQLiteStatement updateRoleStatement;

    public final SharedSQLiteStatement updateMuteTimeStatement;

    public final SharedSQLiteStatement deleteGroupUsersStatement;

    public GroupUserDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<GroupUserPO>(database) {
            @Override
            public String createQuery() {
                // The column order here fixes the bind indexes 1 to 7 used in bind below. Adding a
                // column means changing both places together.
                return "INSERT OR REPLACE INTO `group_user` (`gid`,`address`,`role`,`groupUserFlag`,`nickname`,`muteTime`,`searchKey`) VALUES (?,?,?,?,?,?,?)";
            }

            // address, nickname and searchKey go through bindString, which takes no null, so an
            // entity must carry non-null strings for them.
            @Override
            public void bind(SupportSQLiteStatement statement, GroupUserPO entity) {
                statement.bindLong(1, entity.getGid());
                statement.bindString(2, entity.getAddress());
                statement.bindLong(3, entity.getRole());
                statement.bindLong(4, entity.getGroupUserFlag());
                statement.bindString(5, entity.getNickname());
                statement.bindLong(6, entity.getMuteTime());
                statement.bindString(7, entity.getSearchKey());
            }
        };
        // Changes only the row matching both gid and address. When no such row exists nothing is
        // written and no row is created, so the member must have been inserted first.
        this.updateNicknameStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE group_user SET nickname=? WHERE gid=? AND address=?";
            }
        };
        this.updateRoleStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE group_user SET role=? WHERE gid=? AND address=?";
            }
        };
        this.updateMuteTimeStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE group_user SET muteTime=? WHERE gid=? AND address=?";
            }
        };
        // Removes every member of one group at once, whatever their role or flag.
        this.deleteGroupUsersStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM group_user WHERE gid=?";
            }
        };
    }

    /**
     * Writes the whole list in one transaction, so either all rows land or, if one insert throws,
     * none do. An empty list just commits an empty transaction.
     */
    @Override
    public Object insertGroupUsers(final List<GroupUserPO> list, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    insertionAdapter.insert(list);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Same as insertGroupUsers for a single row, with the same replace-on-conflict rule.
     */
    @Override
    public Object insertGroupUser(final GroupUserPO groupUserPO, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    insertionAdapter.insert(groupUserPO);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Members whose role is at or above the given role. For example, role 1 returns members with
     * role 1, 2 and higher, and role 0 returns every role as long as the flag bits match.
     */
    @Override
    public LiveData<List<GroupUser>> getGroupUsersByRoleLive(long gid, int role, int flag) {
        final String _sql = "\n            SELECT g.*, f.nickname as name, f.avatar, f.remark, '' as teamName\n            FROM group_user g \n            LEFT JOIN friend_user f \n            ON g.address=f.address \n            WHERE gid=? AND g.role >= ? AND g.groupUserFlag & ?=?\n            ";
        // The flag is bound twice because it appears on both sides of "groupUserFlag & ? = ?".
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        _statement.bindLong(1, gid);
        _statement.bindLong(2, role);
        _statement.bindLong(3, flag);
        _statement.bindLong(4, flag);
        // The bound statement is reused on every re-run triggered by a change to either table.
        // That is why it is released in finalize rather than after the first query.
        return database.getInvalidationTracker().createLiveData(new String[] {"group_user", "friend_user"}, false, new Callable<List<GroupUser>>() {
            @Override
            public List<GroupUser> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Sizing the list by the cursor's row count avoids regrowing it while the rows
                    // are added.
                    final List<GroupUser> _result = new ArrayList<GroupUser>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(__entityCursorConverter_comBravarexChatCoreDataModelGroupUser(_cursor));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The pooled statement goes back to Room only when the callable is garbage collected,
            // after the LiveData stops being used.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Matches keywords as a substring of five fields: the member's own nickname and searchKey, and
     * the friend's remark, nickname and searchKey. Since ESCAPE '/' is declared, a caller wanting
     * a literal % or _ must prefix it with '/'. Empty keywords give the pattern '%%', which
     * matches every non-null value. Because the member nickname is never null, that returns every
     * member passing the flag filter.
     */
    @Override
    public LiveData<List<GroupUser>> searchGroupUsersLive(long gid, String keywords, int flag) {
        final String _sql = "\n            SELECT g.*, f.nickname as name, f.avatar, f.remark, '' as teamName\n            FROM group_user g \n            LEFT JOIN friend_user f \n            ON g.address=f.address \n            WHERE gid=? AND g.groupUserFlag & ?=? AND (g.nickname LIKE '%'||?||'%' ESCAPE '/' \n            OR g.searchKey LIKE '%'||?||'%' ESCAPE '/' OR f.remark LIKE '%'||?||'%' ESCAPE '/' \n            OR f.nickname LIKE '%'||?||'%' ESCAPE '/' OR f.searchKey LIKE '%'||?||'%' ESCAPE '/')\n            ";
        // There are eight placeholders: gid, the flag twice, and the keywords once for each of the
        // five LIKE clauses.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 8);
        _statement.bindLong(1, gid);
        _statement.bindLong(2, flag);
        _statement.bindLong(3, flag);
        _statement.bindString(4, keywords);
        _statement.bindString(5, keywords);
        _statement.bindString(6, keywords);
        _statement.bindString(7, keywords);
        _statement.bindString(8, keywords);
        return database.getInvalidationTracker().createLiveData(new String[] {"group_user", "friend_user"}, false, new Callable<List<GroupUser>>() {
            @Override
            public List<GroupUser> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final List<GroupUser> _result = new ArrayList<GroupUser>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(__entityCursorConverter_comBravarexChatCoreDataModelGroupUser(_cursor));
                    }
                    return _result;
                } finally {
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
     * The same member join as the role query but with no role limit, so only gid and the flag bits
     * select rows.
     */
    @Override
    public LiveData<List<GroupUser>> getGroupUsersByFlagLive(long gid, int flag) {
        final String _sql = "\n            SELECT g.*, f.nickname as name, f.avatar, f.remark, '' as teamName\n            FROM group_user g \n            LEFT JOIN friend_user f \n            ON g.address=f.address \n            WHERE gid=? AND g.groupUserFlag & ?=?\n            ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        _statement.bindLong(1, gid);
        _statement.bindLong(2, flag);
        _statement.bindLong(3, flag);
        return database.getInvalidationTracker().createLiveData(new String[] {"group_user", "friend_user"}, false, new Callable<List<GroupUser>>() {
            @Override
            public List<GroupUser> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final List<GroupUser> _result = new ArrayList<GroupUser>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(__entityCursorConverter_comBravarexChatCoreDataModelGroupUser(_cursor));
                    }
                    return _result;
                } finally {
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
     * Members whose muteTime is strictly greater than time. A member whose muteTime equals time is
     * left out.
     */
    @Override
    public LiveData<List<GroupUser>> getGroupUsersMutedAfterLive(long gid, long time, int flag) {
        final String _sql = "\n            SELECT g.*, f.nickname as name, f.avatar, f.remark, '' as teamName\n            FROM group_user g \n            LEFT JOIN friend_user f \n            ON g.address=f.address \n            WHERE gid=? AND g.muteTime > ? AND g.groupUserFlag & ?=?\n            ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        _statement.bindLong(1, gid);
        _statement.bindLong(2, time);
        _statement.bindLong(3, flag);
        _statement.bindLong(4, flag);
        return database.getInvalidationTracker().createLiveData(new String[] {"group_user", "friend_user"}, false, new Callable<List<GroupUser>>() {
            @Override
            public List<GroupUser> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final List<GroupUser> _result = new ArrayList<GroupUser>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(__entityCursorConverter_comBravarexChatCoreDataModelGroupUser(_cursor));
                    }
                    return _result;
                } finally {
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
     * Returns null when the group has no row for this address. When the address has no friend_user
     * row, name, avatar and remark come back null.
     */
    @Override
    public Object getGroupUser(long gid, String address, Continuation<? super GroupUser> $completion) {
        final String _sql = "\n            SELECT g.*, f.nickname as name, f.avatar, f.remark, '' as teamName\n            FROM group_user g \n            LEFT JOIN friend_user f \n            ON g.address=f.address \n            WHERE gid=? AND g.address=?\n            ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        _statement.bindLong(1, gid);
        _statement.bindString(2, address);
        // The cancellation signal lets cancelling the calling coroutine abort the running query.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<GroupUser>() {
            @Override
            public GroupUser call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Only the first row is read, since gid and address together pick one member.
                    return _cursor.moveToFirst() ? __entityCursorConverter_comBravarexChatCoreDataModelGroupUser(_cursor) : null;
                } finally {
                    _cursor.close();
                    // A one-shot query, unlike the LiveData reads, so the statement is released as
                    // soon as its single use ends.
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Sets the member's own nickname in group_user, the value returned as nickname rather than as
     * name by the reads.
     */
    @Override
    public Object updateNickname(long gid, String address, String nickname, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Parameters are bound before the transaction begins. The release in finally
                // returns the shared statement even when the update throws.
                final SupportSQLiteStatement _stmt = updateNicknameStatement.acquire();
                _stmt.bindString(1, nickname);
                _stmt.bindLong(2, gid);
                _stmt.bindString(3, address);
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    updateNicknameStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Any change here re-runs a role-filtered LiveData query observing the group, so promoted or
     * demoted members enter or leave those lists.
     */
    @Override
    public Object updateRole(long gid, String address, int role, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = updateRoleStatement.acquire();
                _stmt.bindLong(1, role);
                _stmt.bindLong(2, gid);
                _stmt.bindString(3, address);
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    updateRoleStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Overwrites muteTime. The muted-after query compares it against its time argument, so this
     * write decides whether the member appears in that list.
     */
    @Override
    public Object updateGroupUserMuteTime(long gid, String address, long muteTime, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = updateMuteTimeStatement.acquire();
                _stmt.bindLong(1, muteTime);
                _stmt.bindLong(2, gid);
                _stmt.bindString(3, address);
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    updateMuteTimeStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * The rows are gone after this call. Re-adding the members needs a fresh insert, because the
     * update statements never create rows.
     */
    @Override
    public Object deleteGroupUsers(long gid, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = deleteGroupUsersStatement.acquire();
                _stmt.bindLong(1, gid);
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteGroupUsersStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    // Maps one row of the member join. name, avatar and remark are NULL for members without a
    // friend_user row.
    private GroupUser __entityCursorConverter_comBravarexChatCoreDataModelGroupUser(Cursor _cursor) {
        // Column indexes are looked up by name for each row, and a missing column throws. Every
        // query here must therefore select g.* along with name, avatar, remark and teamName.
        // Because f.nickname is aliased to name, "nickname" always resolves to the group_user
        // column.
        final int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "gid");
        final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
        final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
        final int _cursorIndexOfGroupUserFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "groupUserFlag");
        final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
        final int _cursorIndexOfMuteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "muteTime");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
        final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
        final int _cursorIndexOfTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "teamName");
        // gid, address, role, flag, nickname and muteTime are read without null checks, since they
        // come from group_user itself. The joined columns are checked because a LEFT JOIN leaves
        // them NULL, while teamName is selected as '' by every query here and so arrives as an
        // empty string.
        return new GroupUser(_cursor.getLong(_cursorIndexOfGid), _cursor.getString(_cursorIndexOfAddress), _cursor.getInt(_cursorIndexOfRole), _cursor.getInt(_cursorIndexOfGroupUserFlag),
                _cursor.getString(_cursorIndexOfNickname), _cursor.getLong(_cursorIndexOfMuteTime),
                _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName),
                _cursor.isNull(_cursorIndexOfAvatar) ? null : _cursor.getString(_cursorIndexOfAvatar),
                _cursor.isNull(_cursorIndexOfRemark) ? null : _cursor.getString(_cursorIndexOfRemark),
                _cursor.isNull(_cursorIndexOfTeamName) ? null : _cursor.getString(_cursorIndexOfTeamName));
    }
}
