/*
 * A string-to-string store kept in the SQLite table Data inside preferences.db, which
 * PreferencesDbHelper creates. The single instance comes from init or is made lazily by
 * getInstance from the application context, and each operation opens the writable database on
 * demand through ensureOpen. contains and get turn SQLite query errors into false or null; put and
 * remove let exceptions through.
 */
package it.vodafone.my190.model.preferences;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

public class KeyValueStore {
    private static KeyValueStore instance;
    private final PreferencesDbHelper helper;
    private final String columns[] = new String[] {"Key", "Value"};
    private SQLiteDatabase database;

    private KeyValueStore(Context context)
    {
            helper = new PreferencesDbHelper(context);
    }

    /**
     * Replaces any existing instance; callers that already hold the old one keep using its helper.
     */
    public static void init(Context context) {
        instance = new KeyValueStore(context);
    }

    public static KeyValueStore getInstance() {
        if (instance == null) {
            init(it.vodafone.my190.application.MyVodafoneApplication.getAppContext());
        }
        return instance;
    }

    public void open() throws SQLException {
        database = helper.getWritableDatabase();
    }

    /**
     * Also reopens the database if it was closed after the last open.
     */
    private void ensureOpen() {
        if (database == null || !database.isOpen())
            open();
    }

    public boolean contains(String key)
    {
        Cursor c = null;
        ensureOpen();
        try {
            c = database.query("Data", columns, "Key = ?", new String[] {String.valueOf(key)}, null, null, null);
            return c != null && c.getCount() > 0;
        } catch (SQLiteException e)
        {
            return false;
        } finally
        {
            if (c != null)
                c.close();
        }
    }

    /**
     * An upsert. Key is the primary key, so inserting an existing key is ignored and returns -1,
     * and the row is then updated. For example, put("a","1") inserts, and a later put("a","2") is
     * ignored on insert and then updates the row to "2".
     */
    public void put(String key, String value)
    {
        ensureOpen();
        ContentValues cv = new ContentValues();
        cv.put("Key", key);
        cv.put("Value", value);
        int result = (int) database.insertWithOnConflict("Data", null, cv, SQLiteDatabase.CONFLICT_IGNORE);
        if (result == -1)
        {
            database.update("Data", cv, "Key=?", new String[] {key});
        }
    }

    public void remove(String key)
    {
        ensureOpen();
        database.delete("Data", "Key=?", new String[] {key});
    }
    
    /**
     * Null both when the key is missing and when the query fails; a stored null value reads back
     * the same way.
     */
    public String get(String key) 
    {
        Cursor c = null;
        String result = null;
        ensureOpen();
        try {
            c = database.query("Data", columns, "Key = ?", new String[] {String.valueOf(key)}, null, null, null);
            if (c.moveToFirst())
            {
                int idx = c.getColumnIndex("Value");
                result = c.getString(idx);
            }
            return result;
        } catch (SQLiteException e)
        {
            return null;
        } finally
        {
            if (c != null)
                c.close();
        }
    }
}
