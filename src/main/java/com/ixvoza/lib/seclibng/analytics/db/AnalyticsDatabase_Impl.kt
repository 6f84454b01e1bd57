/*
 * Implements Room's database and DAO for the analytics event queue. AnalyticsDatabase_Impl builds
 * the open helper and invalidation tracker from one schema of the Record table. RecordDao_Impl
 * runs the queue's inserts, deletes and queries on that table. Every write goes through
 * writeTransaction; reads use Room's query helpers. The count is a Flow that re-queries when
 * Record changes. The DAO is made lazily, once per database.
 */
package com.ixvoza.lib.seclibng.analytics.db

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
import com.ixvoza.lib.seclibng.analytics.models.Record
import com.ixvoza.lib.seclibng.common.dp.RoomSchema
import com.ixvoza.lib.seclibng.common.dp.RoomTable
import com.ixvoza.lib.seclibng.common.dp.writeTransaction
import kotlinx.coroutines.flow.Flow

/**
 * The implementation Room.databaseBuilder looks up for AnalyticsDatabase (what Room's annotation
 * processor would generate): one "Record" table with the "date" column the DAO orders by.
 */
internal class AnalyticsDatabase_Impl : AnalyticsDatabase() {

    // In the companion: RoomDatabase's constructor already asks for the invalidation tracker.
    private companion object {
        /**
         * id is AUTOINCREMENT, so a row inserted without an id gets the next key (see the nullif
         * in insertAdapter).
         */
        val schema = RoomSchema(
            1,
            listOf(
                RoomTable(
                    "Record",
                    "CREATE TABLE IF NOT EXISTS `Record` (`date` INTEGER NOT NULL, `event` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
                    setOf("date", "event", "id")
                )
            )
        )
    }

    @Volatile
    private var recordDao: RecordDao? = null

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper =
        schema.openHelper(config, { mCallbacks }) { db ->
            mDatabase = db
            // Runs when the helper opens the database, after mDatabase is set, so the tracker
            // works on the open database.
            internalInitInvalidationTracker(db)
        }

    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, *schema.tableNames)

    override fun clearAllTables() = schema.clearAllTables(this)

    /**
     * Checked twice, the second time under the database's lock, so all callers share one
     * RecordDao_Impl.
     */
    override fun eventDao(): RecordDao =
        recordDao ?: synchronized(this) {
            recordDao ?: RecordDao_Impl(this).also { recordDao = it }
        }
}

/**
 * RecordDao on the "Record" table. Suspending calls run on Room's query or transaction executor.
 */
internal class RecordDao_Impl(private val db: RoomDatabase) : RecordDao {

    private val insertAdapter = object : EntityInsertionAdapter<Record>(db) {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the key; a new Record with id
        // 0 comes back with that key from insertAndReturnId. A nonzero id is kept, and a duplicate
        // one aborts the insert.
        override fun createQuery() =
            "INSERT OR ABORT INTO `Record` (`date`,`event`,`id`) VALUES (?,?,nullif(?, 0))"

        override fun bind(statement: SupportSQLiteStatement, entity: Record) {
            statement.bindLong(1, entity.time)
            statement.bindString(2, entity.event)
            statement.bindLong(3, entity.id)
        }
    }

    private val deleteAdapter = object : EntityDeletionOrUpdateAdapter<Record>(db) {
        override fun createQuery() = "DELETE FROM `Record` WHERE `id` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: Record) {
            statement.bindLong(1, entity.id)
        }
    }

    /**
     * Matches by id and binds the same id as the new value, so this update never changes a row's
     * key.
     */
    private val updateAdapter = object : EntityDeletionOrUpdateAdapter<Record>(db) {
        override fun createQuery() =
            "UPDATE OR ABORT `Record` SET `date` = ?,`event` = ?,`id` = ? WHERE `id` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: Record) {
            statement.bindLong(1, entity.time)
            statement.bindString(2, entity.event)
            statement.bindLong(3, entity.id)
            statement.bindLong(4, entity.id)
        }
    }

    /**
     * Removes just one row, the one with the earliest date; on a tie, whichever row the subquery
     * returns first.
     */
    private val deleteOldest = statement(
        "DELETE FROM Record WHERE id = (SELECT id FROM Record ORDER BY date ASC LIMIT 1)"
    )
    private val deleteBefore = statement("DELETE FROM Record WHERE date < ?")
    private val deleteAllRecords = statement("DELETE FROM Record")

    private fun statement(sql: String) = object : SharedSQLiteStatement(db) {
        override fun createQuery() = sql
    }

    /** Runs one prepared write in a transaction; bind fills its arguments. */
    private suspend fun write(
        shared: SharedSQLiteStatement,
        bind: (SupportSQLiteStatement) -> Unit = {}
    ) {
        db.writeTransaction {
            val statement = shared.acquire()
            try {
                bind(statement)
                statement.executeUpdateDelete()
            } finally {
                // Released even when binding or execution throws, so the shared statement can be
                // acquired again.
                shared.release(statement)
            }
        }
    }

    override suspend fun insert(entity: Record): Long =
        db.writeTransaction { insertAdapter.insertAndReturnId(entity) }

    override suspend fun update(entity: Record) {
        db.writeTransaction { updateAdapter.handle(entity) }
    }

    override suspend fun delete(entity: Record) {
        db.writeTransaction { deleteAdapter.handle(entity) }
    }

    override suspend fun getOldestEvents(count: Int): List<Record> {
        // The only argument is the LIMIT; for example, count 50 returns at most the 50
        // earliest-dated records, oldest first.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM Record ORDER BY date ASC LIMIT ?", 1)
        query.bindLong(1, count.toLong())
        // Not run in a transaction; the cancellation signal lets a cancelled coroutine stop the
        // query.
        return CoroutinesRoom.execute(db, false, createCancellationSignal()) {
            // use closes the cursor; afterwards the query is released to Room's pool.
            roomQuery(db, query, false, null).use { cursor ->
                val date = cursor.getColumnIndexOrThrow("date")
                val event = cursor.getColumnIndexOrThrow("event")
                val id = cursor.getColumnIndexOrThrow("id")
                val records = ArrayList<Record>(cursor.count)
                while (cursor.moveToNext()) {
                    records.add(Record(cursor.getLong(date), cursor.getString(event), cursor.getLong(id)))
                }
                records
            }.also { query.release() }
        }
    }

    override suspend fun deleteEvents(events: List<Record>) {
        db.writeTransaction { deleteAdapter.handleMultiple(events) }
    }

    override suspend fun deleteOldestEvent() = write(deleteOldest)

    override fun getEventsCount(): Flow<Int> {
        val query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM Record", 0)
        // Watches the Record table, so every write to it re-runs the count; an empty cursor gives
        // 0.
        return CoroutinesRoom.createFlow(db, false, arrayOf("Record")) {
            roomQuery(db, query, false, null).use { cursor ->
                if (cursor.moveToFirst()) cursor.getInt(0) else 0
            }
        }
    }

    /**
     * Deletes records whose date is strictly below timestamp; a record with exactly that date
     * stays.
     */
    override suspend fun deleteEventsBefore(timestamp: Long) =
        write(deleteBefore) { it.bindLong(1, timestamp) }

    override suspend fun deleteAll() = write(deleteAllRecords)
}
