/*
 * Stores string values by string key in the Data table through one process-wide instance, which
 * init must create before getInstance is used. Each read and write first calls ensureOpen, so the
 * writable database is opened lazily and opened again if it was closed. put works as
 * insert-or-update, getValue returns null for a missing key or a database error, and delete
 * removes a row by key.
 */
package it.vodafone.my190.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

public class MyVodafoneDao {

    /**
     * Set by init and replaced by each later init call; getInstance returns null until init has
     * run.
     */
    private static MyVodafoneDao instance;
    private final String[] columns = {"Key", "Value"};
    private final MySQLiteHelper helper;
    private SQLiteDatabase database;

    private MyVodafoneDao(Context context) {
        helper = new MySQLiteHelper(context);
    }

    /**
     * Called at the start of getValue, delete and put, so callers never need to call open
     * themselves.
     */
    private void ensureOpen() {
        if (database == null || !database.isOpen()) {
            open();
        }
    }

    public static void init(Context context) {
        instance = new MyVodafoneDao(context);
    }

    public static MyVodafoneDao getInstance() {
        return instance;
    }

    public String getValue(String key) {
        ensureOpen();
        String out = null;
        Cursor cursor = null;

        try {

            // Key is the primary key, so this query yields at most one row.
            cursor = database.query("Data", columns, "Key = ?", new String[]{String.valueOf(key)}, null, null, null);

            // moveToFirst is false for an empty result, which leaves out as null.
            if (cursor.moveToFirst()) {
                out = cursor.getString(cursor.getColumnIndex("Value"));
            }

        } catch (SQLiteException ex) {
            // a database error is treated as a missing value

        } finally {
            if (cursor != null) cursor.close();
        }

        return out;
    }

    public void open() {
        database = helper.getWritableDatabase();
    }

    public void delete(String key) {
        ensureOpen();
        database.delete("Data", "Key=?", new String[]{key});
    }

    public void put(String key, String value) {
        ensureOpen();
        ContentValues values = new ContentValues();
        values.put("Key", key);
        values.put("Value", value);

        // CONFLICT_IGNORE makes the insert return -1 when the key already exists, instead of
        // failing.
        int id = (int) database.insertWithOnConflict("Data", null,
                values, SQLiteDatabase.CONFLICT_IGNORE);
        // On -1 the existing row is overwritten, so put("a","1") followed by put("a","2") leaves
        // one row holding "2".
        if (id == -1) {
            database.update("Data",
                    values, "Key=?", new String[]{key});
        }
    }
}
