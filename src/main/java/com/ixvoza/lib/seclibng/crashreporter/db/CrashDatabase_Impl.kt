/*
 * Backs CrashDatabase with one crashes table. CrashDatabase_Impl builds its open helper and
 * invalidation tracker from a shared RoomSchema and lazily creates a single CrashDao_Impl. That
 * DAO runs inserts, updates and deletes inside write transactions and reads on Room's query
 * executor. Because every write goes through a transaction, the invalidation tracker sees each
 * change to the crashes table.
 */
package com.ixvoza.lib.seclibng.crashreporter.db

import androidx.room.CoroutinesRoom
import androidx.room.DatabaseConfiguration
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.util.query as roomQuery
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteStatement
import com.ixvoza.lib.seclibng.common.dp.RoomSchema
import com.ixvoza.lib.seclibng.common.dp.RoomTable
import com.ixvoza.lib.seclibng.common.dp.writeTransaction
import com.ixvoza.lib.seclibng.crashreporter.models.CrashString

/**
 * The implementation Room.databaseBuilder looks up for CrashDatabase (what Room's annotation
 * processor would generate): one "crashes" table holding each crash in its "crashString" column.
 */
class CrashDatabase_Impl : CrashDatabase() {

    // In the companion: RoomDatabase's constructor already asks for the invalidation tracker.
    private companion object {
        /**
         * The column set must name every column the DAO reads or writes, since schema validation
         * checks only these.
         */
        val schema = RoomSchema(
            1,
            listOf(
                RoomTable(
                    "crashes",
                    "CREATE TABLE IF NOT EXISTS `crashes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `crashString` TEXT NOT NULL)",
                    setOf("id", "crashString")
                )
            )
        )
    }

    /**
     * Volatile together with the synchronized block in crashDao(), so every caller gets the same
     * DAO, built once.
     */
    @Volatile
    private var crashDao: CrashDao? = null

    /**
     * The onOpen lambda stores the connection in mDatabase and starts the invalidation tracker
     * before the registered callbacks hear of the open.
     */
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper =
        schema.openHelper(config, { mCallbacks }) { db ->
            mDatabase = db
            internalInitInvalidationTracker(db)
        }

    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, *schema.tableNames)

    override fun clearAllTables() = schema.clearAllTables(this)

    override fun crashDao(): CrashDao =
        crashDao ?: synchronized(this) {
            crashDao ?: CrashDao_Impl(this).also { crashDao = it }
        }
}

/**
 * CrashDao on the "crashes" table. Suspending calls run on Room's query or transaction executor.
 */
class CrashDao_Impl(private val db: RoomDatabase) : CrashDao {

    /**
     * nullif(?, 0) turns an id of 0 into NULL, so AUTOINCREMENT picks the next id. An entity with
     * id 7 is inserted as 7 and aborts if that row already exists.
     */
    private val insertAdapter = object : EntityInsertionAdapter<CrashString>(db) {
        override fun createQuery() =
            "INSERT OR ABORT INTO `crashes` (`id`,`crashString`) VALUES (nullif(?, 0),?)"

        override fun bind(statement: SupportSQLiteStatement, entity: CrashString) {
            statement.bindLong(1, entity.id)
            statement.bindString(2, entity.crash)
        }
    }

    private val deleteAdapter = object : EntityDeletionOrUpdateAdapter<CrashString>(db) {
        override fun createQuery() = "DELETE FROM `crashes` WHERE `id` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: CrashString) {
            statement.bindLong(1, entity.id)
        }
    }

    /**
     * Binds id twice, as the new value and in the WHERE clause, so the row keeps its id and only
     * crashString changes.
     */
    private val updateAdapter = object : EntityDeletionOrUpdateAdapter<CrashString>(db) {
        override fun createQuery() =
            "UPDATE OR ABORT `crashes` SET `id` = ?,`crashString` = ? WHERE `id` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: CrashString) {
            statement.bindLong(1, entity.id)
            statement.bindString(2, entity.crash)
            statement.bindLong(3, entity.id)
        }
    }

    /**
     * A shared statement compiled once and reused; each acquire in deleteAll must be paired with a
     * release.
     */
    private val deleteAllCrashes = object : SharedSQLiteStatement(db) {
        override fun createQuery() = "DELETE FROM crashes"
    }

    /**
     * Returns the row id SQLite assigned to the new row.
     */
    override suspend fun insert(entity: CrashString): Long =
        db.writeTransaction { insertAdapter.insertAndReturnId(entity) }

    override suspend fun update(entity: CrashString) {
        db.writeTransaction { updateAdapter.handle(entity) }
    }

    override suspend fun delete(entity: CrashString) {
        db.writeTransaction { deleteAdapter.handle(entity) }
    }

    /** Null when no crash is stored. */
    override suspend fun getCrash(): String? {
        val query = RoomSQLiteQuery.acquire("SELECT crashString FROM crashes LIMIT 1", 0)
        // The pooled query is released in finally, whether the read finishes, fails or is
        // cancelled through the signal.
        return CoroutinesRoom.execute(db, false, createCancellationSignal()) {
            try {
                roomQuery(db, query, false, null).use { cursor ->
                    if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getString(0) else null
                }
            } finally {
                query.release()
            }
        }
    }

    /**
     * Releasing in finally returns the statement even when the delete throws, so later calls can
     * acquire it again.
     */
    override suspend fun deleteAll() {
        db.writeTransaction {
            val statement = deleteAllCrashes.acquire()
            try {
                statement.executeUpdateDelete()
            } finally {
                deleteAllCrashes.release(statement)
            }
        }
    }
}
