/*
 * Room database behind RoomDbInstance, holding a single table, cache_expiration_table, at schema
 * version 1. createOpenHelper wires up a RoomOpenHelper delegate that creates, drops, opens and
 * validates that table and passes each event on to the registered callbacks. The invalidation
 * tracker watches the same table, and cacheExpirationDao lazily builds one CacheExpirationDao_Impl
 * that all callers share.
 */
package it.vodafone.my190.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RoomDbInstance_Impl extends RoomDbInstance {
    /**
     * Volatile so that the unsynchronized fast-path read in cacheExpirationDao sees a fully
     * published DAO.
     */
    private volatile CacheExpirationDao _cacheExpirationDao;

    @Override // androidx.room.RoomDatabase
    protected InvalidationTracker createInvalidationTracker() {
        // The table is tracked with no shadow tables or views, so writes to it notify observers of
        // cache_expiration_table only.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "cache_expiration_table");
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Clearing must not run on the main thread, and this assertion throws if it does.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `cache_expiration_table`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the delete, a full WAL checkpoint is forced; then, if no transaction is still
            // open, VACUUM reclaims the freed space, since VACUUM cannot run inside a transaction.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The delegate is built for version 1, and the two strings that follow it are the identity
        // hashes RoomOpenHelper compares against room_master_table.
        return databaseConfiguration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // url is the primary key and cannot be NULL, while headTime and lastModified may
                // be NULL.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `cache_expiration_table` (`url` TEXT NOT NULL, `headTime` TEXT, `lastModified` TEXT, PRIMARY KEY(`url`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // room_master_table records the schema's identity hash, which RoomOpenHelper
                // checks on later opens to detect a schema mismatch.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '832a088eb5bc4615145c714f66bde683')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Dropping the table loses every cached entry, and each registered callback is
                // then told about the destructive migration.
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `cache_expiration_table`");
                List callbacks = RoomDbInstance_Impl.this.mCallbacks;
                if (callbacks != null) {
                    Iterator callbackIterator = callbacks.iterator();
                    while (callbackIterator.hasNext()) {
                        ((RoomDatabase.Callback) callbackIterator.next()).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                List callbacks = RoomDbInstance_Impl.this.mCallbacks;
                if (callbacks != null) {
                    Iterator callbackIterator = callbacks.iterator();
                    while (callbackIterator.hasNext()) {
                        ((RoomDatabase.Callback) callbackIterator.next()).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The opened database is stored first so that the tracker setup and the callbacks
                // that follow run against it.
                RoomDbInstance_Impl.this.mDatabase = supportSQLiteDatabase;
                RoomDbInstance_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                List callbacks = RoomDbInstance_Impl.this.mCallbacks;
                if (callbacks != null) {
                    Iterator callbackIterator = callbacks.iterator();
                    while (callbackIterator.hasNext()) {
                        ((RoomDatabase.Callback) callbackIterator.next()).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Any FTS sync triggers are dropped before migrating, although this schema creates
                // no FTS tables.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The expected schema is url as TEXT NOT NULL at primary-key position 1, with
                // headTime and lastModified as nullable TEXT outside the key, and no foreign keys
                // or indices.
                HashMap map = new HashMap(3);
                map.put("url", new TableInfo.Column("url", "TEXT", true, 1, null, 1));
                map.put("headTime", new TableInfo.Column("headTime", "TEXT", false, 0, null, 1));
                map.put("lastModified", new TableInfo.Column("lastModified", "TEXT", false, 0, null, 1));
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                TableInfo tableInfo = new TableInfo("cache_expiration_table", map, hashSet, hashSet2);
                TableInfo tableInfoRead = TableInfo.read(supportSQLiteDatabase, "cache_expiration_table");
                // Any difference between the expected and the actual table fails validation, and
                // the message shows both forms for diagnosis.
                if (tableInfo.equals(tableInfoRead)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "cache_expiration_table(it.vodafone.my190.room.CacheExpiration).\n Expected:\n" + tableInfo + "\n Found:\n" + tableInfoRead);
            }
        }, "832a088eb5bc4615145c714f66bde683", "2e6c9d9ee01e9b5c06093f42039bb369")).build());
    }

    @Override // androidx.room.RoomDatabase
    public List getAutoMigrations(Map map) {
        // No auto-migrations are declared, so both this method and the next return empty
        // collections.
        return new ArrayList();
    }

    @Override // androidx.room.RoomDatabase
    public Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap map = new HashMap();
        // The DAO is registered with its converter list, which is empty.
        map.put(CacheExpirationDao.class, CacheExpirationDao_Impl.getRequiredConverters());
        return map;
    }

    @Override // it.vodafone.my190.room.RoomDbInstance
    public CacheExpirationDao cacheExpirationDao() {
        CacheExpirationDao cacheExpirationDao;
        // Double-checked locking: the first check skips the lock once the DAO exists, and the
        // second check inside synchronized stops two threads from each creating one.
        if (this._cacheExpirationDao != null) {
            return this._cacheExpirationDao;
        }
        synchronized (this) {
            if (this._cacheExpirationDao == null) {
                this._cacheExpirationDao = new CacheExpirationDao_Impl(this);
            }
            cacheExpirationDao = this._cacheExpirationDao;
        }
        return cacheExpirationDao;
    }
}
