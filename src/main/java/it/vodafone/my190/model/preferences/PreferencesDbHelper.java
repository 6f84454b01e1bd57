/*
 * Creates preferences.db at schema version 1, with a single Data table of string values keyed by
 * the primary key Key. onUpgrade does nothing.
 */
package it.vodafone.my190.model.preferences;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class PreferencesDbHelper extends SQLiteOpenHelper{

    public PreferencesDbHelper(Context context)
    {
            super(context, "preferences.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE Data (Key varchar(255), Value varchar(8196), PRIMARY KEY (Key))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

}
