/*
 * Reads at most one CacheExpiration from a prepared Room query as a Callable, mapping the url,
 * headTime and lastModified columns and returning null when the query yields no row. The query
 * object is released in the finally, so it must not be reused after call returns.
 */
package it.vodafone.my190.room;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

class CacheExpirationDao_Impl$8 implements Callable<CacheExpiration> {
    final CacheExpirationDao_Impl owner;
    final RoomSQLiteQuery query;

    CacheExpirationDao_Impl$8(CacheExpirationDao_Impl owner, RoomSQLiteQuery query) {
        this.owner = owner;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public CacheExpiration call() {
        CacheExpiration cacheExpiration;
        String lastModified;
        // The query runs directly on the owner's database; false tells DBUtil not to copy the
        // cursor into memory first, and no cancellation signal is passed.
        Cursor cursor = DBUtil.query(CacheExpirationDao_Impl.getDatabase(this.owner), this.query, false, null);
        try {
            // Column indices are looked up by name, and the lookup throws if the result lacks any
            // of the three columns.
            int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int headTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "headTime");
            int lastModifiedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastModified");
            // Only the first row is read, and any further rows are ignored.
            if (cursor.moveToFirst()) {
                String url = cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex);
                String headTime = cursor.isNull(headTimeIndex) ? null : cursor.getString(headTimeIndex);
                if (cursor.isNull(lastModifiedIndex)) {
                    lastModified = null;
                } else {
                    lastModified = cursor.getString(lastModifiedIndex);
                }
                cacheExpiration = new CacheExpiration(url, headTime, lastModified);
            } else {
                cacheExpiration = null;
            }
            return cacheExpiration;
        } finally {
            cursor.close();
            this.query.release();
        }
    }
}
