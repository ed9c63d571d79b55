/*
 * Keeps a history of search keywords, each with a searchTime, in the search_history table. Inserts
 * use INSERT OR REPLACE, so a row that clashes with an existing one on a constraint replaces it.
 * observeRecentHistory hands out LiveData holding at most the 10 newest entries and reruns its
 * query whenever search_history is invalidated, so the insert and both delete methods feed into
 * it. Every write runs inside its own transaction through CoroutinesRoom.execute.
 */
package com.bravarex.chat.core.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.dao.SearchHistoryDao;

import com.bravarex.chat.core.data.model.SearchHistory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SearchHistoryDaoImpl implements SearchHistoryDao {
    public final RoomDatabase database;

    public final EntityInsertionAdapter<SearchHistory> insertionAdapter;

    /**
     * Compiled once and shared; each use must call acquire and then release, which the delete
     * methods do in their finally blocks.
     */
    public final SharedSQLiteStatement deleteByKeywordStatement;

    public final SharedSQLiteStatement deleteAllStatement;

    public SearchHistoryDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<SearchHistory>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE deletes any row that conflicts on a constraint and then inserts the
                // new one, so the table can hold only one of the conflicting rows.
                return "INSERT OR REPLACE INTO `search_history` (`keywords`,`searchTime`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SearchHistory value) {
                if (value.getKeywords() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getKeywords());
                }
                statement.bindLong(2, value.getSearchTime());
            }
        };
        this.deleteByKeywordStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM search_history WHERE keywords=?";
                return _query;
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM search_history";
                return _query;
            }
        };
    }

    @Override
    public Object deleteAllHistory(Continuation<? super Unit> arg1) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Acquired before the transaction starts and released after it ends, so the shared
                // statement is returned even when the delete fails.
                final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
                database.beginTransaction();
                try {
                    // The count of deleted rows is not used; deleting from an empty table is not
                    // an error.
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteAllStatement.release(_stmt);
                }
            }
        }, arg1);
    }

    @Override
    public LiveData<List<SearchHistory>> observeRecentHistory() {
        // Newest first, capped at 10 rows: with 12 entries, the 2 with the lowest searchTime are
        // left out; the order of equal times is not defined.
        final String _sql = "SELECT * FROM search_history ORDER BY searchTime DESC LIMIT 10";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The table name tells the invalidation tracker which changes make the LiveData rerun the
        // callable; false means each read runs outside a transaction.
        return database.getInvalidationTracker().createLiveData(new String[]{"search_history"}, false, new Callable<List<SearchHistory>>() {
            @Override
            public List<SearchHistory> call() throws Exception {
                // No cancellation signal is passed, so a running read cannot be cancelled.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
                    final int _cursorIndexOfSearchTime = CursorUtil.getColumnIndexOrThrow(_cursor, "searchTime");
                    // The list is sized from the row count; an empty table yields an empty list,
                    // never null.
                    final List<SearchHistory> _result = new ArrayList<SearchHistory>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final SearchHistory _item;
                        final String _tmpKeywords;
                        if (_cursor.isNull(_cursorIndexOfKeywords)) {
                            _tmpKeywords = null;
                        } else {
                            _tmpKeywords = _cursor.getString(_cursorIndexOfKeywords);
                        }
                        final long _tmpSearchTime;
                        _tmpSearchTime = _cursor.getLong(_cursorIndexOfSearchTime);
                        _item = new SearchHistory(_tmpKeywords,_tmpSearchTime);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here, because the same query is run again on every
                    // invalidation.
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
    public Object deleteHistoryByKeywords(String keywords, Continuation<? super Unit> arg1) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = deleteByKeywordStatement.acquire();
                int _argIndex = 1;
                // A null keywords binds NULL; keywords=NULL never matches, so no row is deleted.
                if (keywords == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, keywords);
                }
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    deleteByKeywordStatement.release(_stmt);
                }
            }
        }, arg1);
    }

    @Override
    public Object insertHistory(SearchHistory history, Continuation<? super Unit> arg1) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The commit happens only after setTransactionSuccessful; if insert throws,
                // endTransaction rolls the row back.
                database.beginTransaction();
                try {
                    insertionAdapter.insert(history);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, arg1);
    }
}
