/*
 * Implements CacheExpirationDao on Room for cache_expiration_table, whose rows pair a url with
 * headTime and lastModified strings. The constructor builds one insertion adapter and two shared
 * delete statements on the given RoomDatabase. The suspend-style methods wrap their work in
 * Callables run through CoroutinesRoom. The static accessors give the separately declared delete
 * and lookup Callables access to these private fields.
 */
package it.vodafone.my190.room;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class CacheExpirationDao_Impl implements CacheExpirationDao {
    private final RoomDatabase database;
    private final SharedSQLiteStatement deleteAllStatement;
    private final SharedSQLiteStatement deleteByUrlStatement;
    private final EntityInsertionAdapter<CacheExpiration> insertionAdapter;

    public CacheExpirationDao_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // Inserts use INSERT OR REPLACE, so writing an entry whose url already exists replaces
        // that row rather than failing.
        this.insertionAdapter = new EntityInsertionAdapter<CacheExpiration>(roomDatabase) {
            @Override // androidx.room.EntityInsertionAdapter
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `cache_expiration_table` (`url`,`headTime`,`lastModified`) VALUES (?,?,?)";
            }

            @Override // androidx.room.EntityInsertionAdapter
            protected void bind(SupportSQLiteStatement supportSQLiteStatement, CacheExpiration cacheExpiration) {
                if (cacheExpiration.getUrl() == null) {
                    supportSQLiteStatement.bindNull(1);
                } else {
                    supportSQLiteStatement.bindString(1, cacheExpiration.getUrl());
                }
                if (cacheExpiration.getHeadTime() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, cacheExpiration.getHeadTime());
                }
                if (cacheExpiration.getLastModified() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, cacheExpiration.getLastModified());
                }
            }
        };
        // Each shared statement is compiled once and lent out through acquire and release, which
        // the delete Callables must pair.
        this.deleteByUrlStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM cache_expiration_table WHERE url = ? ";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override // androidx.room.SharedSQLiteStatement
            public String createQuery() {
                return "DELETE FROM cache_expiration_table";
            }
        };
    }

    // Accessors for the callables declared in their own class files
    static RoomDatabase getDatabase(CacheExpirationDao_Impl impl) {
        return impl.database;
    }

    static EntityInsertionAdapter<CacheExpiration> getInsertionAdapter(CacheExpirationDao_Impl impl) {
        return impl.insertionAdapter;
    }

    static SharedSQLiteStatement getDeleteAllStatement(CacheExpirationDao_Impl impl) {
        return impl.deleteAllStatement;
    }

    static SharedSQLiteStatement getDeleteByUrlStatement(CacheExpirationDao_Impl impl) {
        return impl.deleteByUrlStatement;
    }

    @Override // it.vodafone.my190.room.CacheExpirationDao
    public Object insertCacheExpiration(final CacheExpiration cacheExpiration, Continuation<? super Long> continuation) {
        // The true argument marks the work as a transaction for CoroutinesRoom, and the Callable
        // also opens its own transaction on the same database.
        return CoroutinesRoom.execute(this.database, true, new Callable<Long>() {
            @Override // java.util.concurrent.Callable
            public Long call() {
                CacheExpirationDao_Impl.this.database.beginTransaction();
                try {
                    // insertAndReturnId returns the row id that SQLite reports for the insert,
                    // boxed as a Long for the continuation.
                    Long rowId = Long.valueOf(CacheExpirationDao_Impl.this.insertionAdapter.insertAndReturnId(cacheExpiration));
                    // Without this call, endTransaction in the finally rolls the insert back; if
                    // the adapter throws, this line is skipped.
                    CacheExpirationDao_Impl.this.database.setTransactionSuccessful();
                    return rowId;
                } finally {
                    CacheExpirationDao_Impl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // it.vodafone.my190.room.CacheExpirationDao
    public Object getAllCacheExpirationEntries(Continuation<? super List<CacheExpiration>> continuation) {
        // The query has no bind arguments, hence the 0; it is taken from Room's pool before the
        // Callable runs and released in the Callable's finally.
        final RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("Select * from cache_expiration_table", 0);
        // The read runs outside a transaction (false) and carries a cancellation signal, so
        // cancelling the coroutine can interrupt it.
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<List<CacheExpiration>>() {
            @Override // java.util.concurrent.Callable
            public List<CacheExpiration> call() {
                Cursor cursor = DBUtil.query(CacheExpirationDao_Impl.this.database, roomSQLiteQuery, false, null);
                try {
                    int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                    int headTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "headTime");
                    int lastModifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastModified");
                    // The list is sized to the cursor's row count, and an empty table yields an
                    // empty list, not null.
                    ArrayList entries = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Starts as null for each row and is set only when the column holds a
                        // value.
                        String lastModified = null;
                        String url = cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex);
                        String headTime = cursor.isNull(headTimeIndex) ? null : cursor.getString(headTimeIndex);
                        if (!cursor.isNull(lastModifiedIndex)) {
                            lastModified = cursor.getString(lastModifiedIndex);
                        }
                        entries.add(new CacheExpiration(url, headTime, lastModified));
                    }
                    return entries;
                } finally {
                    cursor.close();
                    roomSQLiteQuery.release();
                }
            }
        }, continuation);
    }

    /**
     * No type converters are needed because all three columns are plain strings;
     * RoomDbInstance_Impl reports this empty list for the DAO.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
