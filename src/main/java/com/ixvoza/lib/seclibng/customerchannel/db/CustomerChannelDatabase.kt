/*
 * Room database that holds the bug report and attachment tables and hands out one DAO for each, at
 * version 3 without schema export.
 */
package com.ixvoza.lib.seclibng.customerchannel.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.ixvoza.lib.seclibng.customerchannel.models.Attachment

@Database(entities = [BugReportRecord::class, Attachment::class], version = 3, exportSchema = false)
abstract class CustomerChannelDatabase : RoomDatabase() {
    abstract fun bugReportDao(): BugReportDao
    abstract fun attachmentDao(): AttachmentDao
}
