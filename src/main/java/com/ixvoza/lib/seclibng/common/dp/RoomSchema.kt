package com.ixvoza.lib.seclibng.common.dp

import androidx.room.CoroutinesRoom
import androidx.room.DatabaseConfiguration
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.security.MessageDigest
import java.util.concurrent.Callable

/**
 * One table of a SecLib Room database: its name, the statement that creates it and the columns
 * its entity maps.
 */
internal class RoomTable(val name: String, val createSql: String, val columns: Set<String>)

/**
 * The schema of one of SecLib's Room databases, which their `_Impl` classes (the code Room's
 * annotation processor would generate) hand to RoomOpenHelper. The identity hash stored in
 * room_master_table is derived from the create statements, so a changed schema no longer
 * matches a database written by an older one.
 */
internal class RoomSchema(private val version: Int, private val tables: List<RoomTable>) {

    val tableNames: Array<String> get() = tables.map { it.name }.toTypedArray()

    private val identityHash: String = MessageDigest.getInstance("MD5")
        .digest(tables.joinToString("\n") { it.createSql }.toByteArray(Charsets.UTF_8))
        .joinToString("") { "%02x".format(it) }

    /**
     * @param callbacks the database's registered callbacks, read when each event happens.
     * @param onOpen lets the database keep the opened connection and start its invalidation
     * tracker before the callbacks hear of it.
     */
    fun openHelper(
        configuration: DatabaseConfiguration,
        callbacks: () -> List<RoomDatabase.Callback>?,
        onOpen: (SupportSQLiteDatabase) -> Unit
    ): SupportSQLiteOpenHelper {
        val delegate = object : RoomOpenHelper.Delegate(version) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                tables.forEach { db.execSQL(it.createSql) }
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$identityHash')")
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                tables.forEach { db.execSQL("DROP TABLE IF EXISTS `${it.name}`") }
                callbacks()?.forEach { it.onDestructiveMigration(db) }
            }

            override fun onCreate(db: SupportSQLiteDatabase) {
                callbacks()?.forEach { it.onCreate(db) }
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                onOpen(db)
                callbacks()?.forEach { it.onOpen(db) }
            }

            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                // Every table must exist with at least the columns its entity maps.
                tables.forEach { table ->
                    val found = TableInfo.read(db, table.name)
                    if (!found.columns.keys.containsAll(table.columns)) {
                        return RoomOpenHelper.ValidationResult(
                            false,
                            "${table.name}.\n Expected columns: ${table.columns}\n Found:\n$found"
                        )
                    }
                }
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }
        return configuration.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(RoomOpenHelper(configuration, delegate, identityHash, identityHash))
                .build()
        )
    }

    /**
     * Deletes every row of every table in one transaction, then checkpoints and vacuums the file
     * as Room does. Not allowed on the main thread.
     */
    fun clearAllTables(database: RoomDatabase) {
        database.assertNotMainThread()
        val writable = database.openHelper.writableDatabase
        try {
            database.beginTransaction()
            tables.forEach { writable.execSQL("DELETE FROM `${it.name}`") }
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
            writable.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!writable.inTransaction()) {
                writable.execSQL("VACUUM")
            }
        }
    }
}

/**
 * Runs body in a transaction on Room's transaction executor, as the DAOs Room generates do: the
 * end of the transaction is what tells the invalidation tracker (and so the flows) of the change.
 */
internal suspend fun <R> RoomDatabase.writeTransaction(body: () -> R): R =
    CoroutinesRoom.execute(this, true) { runInTransaction(Callable { body() }) }
