/*
 * Opens the on-device database file preferences.db and, when the file is first created, builds the
 * single key-value table Data that MyVodafoneDao reads and writes.
 */
package it.vodafone.my190.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class MySQLiteHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "preferences.db";
    /**
     * Passed to SQLiteOpenHelper, which calls onUpgrade on existing databases when this number is
     * raised.
     */
    private static final int DATABASE_VERSION = 1;
    // Database creation sql statement
    private static final String DATABASE_CREATE = "CREATE TABLE Data (" +
            "Key varchar(255), Value varchar(8196), PRIMARY KEY (Key))";

    public MySQLiteHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Runs only when the database file does not exist yet; Key is the primary key, so each key has
     * at most one row.
     */
    @Override
    public void onCreate(SQLiteDatabase database) {
        database.execSQL(DATABASE_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
