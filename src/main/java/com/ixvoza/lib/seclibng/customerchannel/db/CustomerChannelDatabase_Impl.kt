/*
 * Backs CustomerChannelDatabase with two tables, bug reports keyed by their time and image
 * attachments, and provides their DAOs. Both DAOs write through this file's private helpers or
 * entity adapters inside write transactions. That way the invalidation tracker hears of each
 * change, and the flows built with createFlow run their queries again. setReportId rewrites
 * attachments whose bugReport holds a temporary id, stored as text, to a new report id.
 */
package com.ixvoza.lib.seclibng.customerchannel.db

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
import com.ixvoza.lib.seclibng.customerchannel.models.Attachment
import kotlinx.coroutines.flow.Flow

/**
 * The implementation Room.databaseBuilder looks up for CustomerChannelDatabase (what Room's
 * annotation processor would generate): stored bug reports in "BugReportRecord" and their image
 * attachments in "attachment".
 */
class CustomerChannelDatabase_Impl : CustomerChannelDatabase() {

    // In the companion: RoomDatabase's constructor already asks for the invalidation tracker.
    private companion object {
        /**
         * BugReportRecord's primary key is time, so two reports with the same time cannot both be
         * inserted.
         */
        val schema = RoomSchema(
            3,
            listOf(
                RoomTable(
                    "BugReportRecord",
                    "CREATE TABLE IF NOT EXISTS `BugReportRecord` (`time` INTEGER NOT NULL, `bugreport` TEXT NOT NULL, PRIMARY KEY(`time`))",
                    setOf("time", "bugreport")
                ),
                RoomTable(
                    "attachment",
                    "CREATE TABLE IF NOT EXISTS `attachment` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `recordTempId` INTEGER NOT NULL, `name` TEXT NOT NULL, `bugReport` TEXT)",
                    setOf("id", "recordTempId", "name", "bugReport")
                )
            )
        )
    }

    /**
     * Each DAO field is read without the lock first and again under synchronized(this) in its
     * accessor, so at most one instance of each DAO is built per database.
     */
    @Volatile
    private var bugReportDao: BugReportDao? = null

    @Volatile
    private var attachmentDao: AttachmentDao? = null

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper =
        schema.openHelper(config, { mCallbacks }) { db ->
            mDatabase = db
            internalInitInvalidationTracker(db)
        }

    /**
     * Tracks both tables, so a flow on either table is invalidated by writes to that table.
     */
    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, *schema.tableNames)

    /**
     * Deletes the rows of both tables in one transaction.
     */
    override fun clearAllTables() = schema.clearAllTables(this)

    override fun bugReportDao(): BugReportDao =
        bugReportDao ?: synchronized(this) {
            bugReportDao ?: BugReportDao_Impl(this).also { bugReportDao = it }
        }

    override fun attachmentDao(): AttachmentDao =
        attachmentDao ?: synchronized(this) {
            attachmentDao ?: AttachmentDao_Impl(this).also { attachmentDao = it }
        }
}

/** Runs one prepared write in a transaction; bind fills its arguments. */
private suspend fun RoomDatabase.write(
    shared: SharedSQLiteStatement,
    bind: (SupportSQLiteStatement) -> Unit = {}
) {
    // Running inside writeTransaction is what makes flows on the written table emit again. The
    // statement goes back to its pool in finally, even when binding or executing throws.
    writeTransaction {
        val statement = shared.acquire()
        try {
            bind(statement)
            statement.executeUpdateDelete()
        } finally {
            shared.release(statement)
        }
    }
}

/**
 * Each call compiles a new shared statement, so the DAOs build theirs once as fields and reuse
 * them.
 */
private fun RoomDatabase.statement(sql: String) = object : SharedSQLiteStatement(this) {
    override fun createQuery() = sql
}

/** Reads the first column of every row of query as a string. */
private fun RoomDatabase.readStrings(query: RoomSQLiteQuery): MutableList<String> =
    roomQuery(this, query, false, null).use { cursor ->
        val values = ArrayList<String>(cursor.count)
        // getString is called without a null check, so the first column is expected to be NOT
        // NULL, as bugreport is.
        while (cursor.moveToNext()) {
            values.add(cursor.getString(0))
        }
        values
    }

/**
 * BugReportDao on the "BugReportRecord" table. Suspending calls run on Room's query or
 * transaction executor; the flows read again after each change to the table.
 */
class BugReportDao_Impl(private val db: RoomDatabase) : BugReportDao {

    /**
     * time is both the key and the first bound value; inserting a report whose time already exists
     * aborts with a constraint error.
     */
    private val insertAdapter = object : EntityInsertionAdapter<BugReportRecord>(db) {
        override fun createQuery() =
            "INSERT OR ABORT INTO `BugReportRecord` (`time`,`bugreport`) VALUES (?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: BugReportRecord) {
            statement.bindLong(1, entity.time)
            statement.bindString(2, entity.bugreport)
        }
    }

    private val deleteAdapter = object : EntityDeletionOrUpdateAdapter<BugReportRecord>(db) {
        override fun createQuery() = "DELETE FROM `BugReportRecord` WHERE `time` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: BugReportRecord) {
            statement.bindLong(1, entity.time)
        }
    }

    /**
     * SQLite table names are not case-sensitive, so bugreportrecord here names the BugReportRecord
     * table.
     */
    private val deleteAllReports = db.statement("DELETE from bugreportrecord")
    /**
     * Deletes the row with the smallest time; since time is the primary key, at most one row
     * matches.
     */
    private val deleteOldest = db.statement(
        "DELETE FROM bugreportrecord WHERE time = (SELECT MIN(time) FROM bugreportrecord)"
    )

    /**
     * The same acquired query object is reused for every emission of the flow.
     */
    override fun getBugReports(): Flow<MutableList<String>> {
        val query = RoomSQLiteQuery.acquire("SELECT bugreport FROM bugreportrecord", 0)
        return CoroutinesRoom.createFlow(db, false, arrayOf("bugreportrecord")) {
            db.readStrings(query)
        }
    }

    /**
     * count(time) counts every row, since time cannot be NULL; for an empty table the flow emits
     * 0.
     */
    override fun getBugReportsCount(): Flow<Int> {
        val query = RoomSQLiteQuery.acquire("SELECT count(time) FROM bugreportrecord", 0)
        return CoroutinesRoom.createFlow(db, false, arrayOf("bugreportrecord")) {
            roomQuery(db, query, false, null).use { cursor ->
                if (cursor.moveToFirst()) cursor.getInt(0) else 0
            }
        }
    }

    /**
     * count is bound as the LIMIT. For example, 5 with 3 stored reports returns 3, and a negative
     * count means no limit in SQLite.
     */
    override suspend fun getOldestBugReports(count: Int): List<String> {
        val query = RoomSQLiteQuery.acquire("SELECT bugreport FROM bugreportrecord LIMIT ?", 1)
        query.bindLong(1, count.toLong())
        return CoroutinesRoom.execute(db, false, createCancellationSignal()) {
            try {
                db.readStrings(query)
            } finally {
                query.release()
            }
        }
    }

    override suspend fun insertBugReport(bugReport: BugReportRecord): Long =
        db.writeTransaction { insertAdapter.insertAndReturnId(bugReport) }

    override suspend fun deleteBugReport(bugReport: BugReportRecord) {
        db.writeTransaction { deleteAdapter.handle(bugReport) }
    }

    /**
     * Both deletes use the shared write helper, so they run in a transaction and notify flows on
     * the table.
     */
    override suspend fun deleteAll() = db.write(deleteAllReports)

    override suspend fun deleteOldestBugReport() = db.write(deleteOldest)
}

/**
 * AttachmentDao on the "attachment" table, whose "bugReport" column holds Attachment.reportId.
 */
class AttachmentDao_Impl(private val db: RoomDatabase) : AttachmentDao {

    /**
     * As with crashes, nullif(?, 0) lets an id of 0 get a new AUTOINCREMENT id.
     */
    private val insertAdapter = object : EntityInsertionAdapter<Attachment>(db) {
        override fun createQuery() =
            "INSERT OR ABORT INTO `attachment` (`id`,`recordTempId`,`name`,`bugReport`) VALUES (nullif(?, 0),?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: Attachment) {
            statement.bindLong(1, entity.id)
            statement.bindLong(2, entity.recordTempId)
            statement.bindString(3, entity.name)
            // A null reportId is stored as SQL NULL. No WHERE bugReport = ? comparison matches
            // such a row, and getAllAttachmentsHavesReportsIds skips it.
            val reportId = entity.reportId
            if (reportId == null) statement.bindNull(4) else statement.bindString(4, reportId)
        }
    }

    private val deleteAdapter = object : EntityDeletionOrUpdateAdapter<Attachment>(db) {
        override fun createQuery() = "DELETE FROM `attachment` WHERE `id` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: Attachment) {
            statement.bindLong(1, entity.id)
        }
    }

    /**
     * Moves attachments from one report id to another; setReportId binds the new id first and the
     * old one second.
     */
    private val setReportIdStatement =
        db.statement("UPDATE attachment SET bugReport= ? WHERE bugReport = ?")
    private val deleteAllAttachments = db.statement("DELETE FROM attachment")

    override suspend fun insertAttachment(attachment: Attachment) {
        db.writeTransaction { insertAdapter.insert(attachment) }
    }

    /**
     * All attachments go in one transaction: if one insert aborts, the exception ends the
     * transaction without success and none of the list is kept.
     */
    override suspend fun insertAttachments(attachments: List<Attachment>) {
        db.writeTransaction { insertAdapter.insert(attachments) }
    }

    /**
     * Column indexes are looked up once by name, since SELECT * gives no fixed column order.
     */
    override suspend fun getReportAttachments(reportId: String): List<Attachment> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM attachment WHERE bugReport = ?", 1)
        query.bindString(1, reportId)
        return CoroutinesRoom.execute(db, false, createCancellationSignal()) {
            try {
                roomQuery(db, query, false, null).use { cursor ->
                    val id = cursor.getColumnIndexOrThrow("id")
                    val recordTempId = cursor.getColumnIndexOrThrow("recordTempId")
                    val name = cursor.getColumnIndexOrThrow("name")
                    val bugReport = cursor.getColumnIndexOrThrow("bugReport")
                    val attachments = ArrayList<Attachment>(cursor.count)
                    while (cursor.moveToNext()) {
                        attachments.add(
                            Attachment(
                                cursor.getLong(id),
                                cursor.getLong(recordTempId),
                                cursor.getString(name),
                                if (cursor.isNull(bugReport)) null else cursor.getString(bugReport)
                            )
                        )
                    }
                    attachments
                }
            } finally {
                query.release()
            }
        }
    }

    /**
     * DISTINCT leaves one row per report id, plus one NULL row when some attachment has none, and
     * that NULL row is skipped. For example, bugReport values a, a and NULL give [a].
     */
    override fun getAllAttachmentsHavesReportsIds(): Flow<List<String>> {
        val query = RoomSQLiteQuery.acquire("SELECT DISTINCT bugReport FROM attachment", 0)
        return CoroutinesRoom.createFlow(db, false, arrayOf("attachment")) {
            roomQuery(db, query, false, null).use { cursor ->
                val ids = ArrayList<String>(cursor.count)
                while (cursor.moveToNext()) {
                    if (!cursor.isNull(0)) ids.add(cursor.getString(0))
                }
                ids as List<String>
            }
        }
    }

    /**
     * tempId is bound as text to match the TEXT bugReport column. For example, tempId 17 and newId
     * r1 change every attachment whose bugReport is "17" to r1.
     */
    override suspend fun setReportId(tempId: Long, newId: String) =
        db.write(setReportIdStatement) {
            it.bindString(1, newId)
            it.bindString(2, tempId.toString())
        }

    override suspend fun deleteAll() = db.write(deleteAllAttachments)

    override suspend fun deleteReportAttachments(attachments: List<Attachment>) {
        // handleMultiple deletes each attachment by its id; an id that is not in the table deletes
        // nothing.
        db.writeTransaction { deleteAdapter.handleMultiple(attachments) }
    }
}
