package com.ixvoza.lib.seclibng.analytics.db

import androidx.room.Database
import com.ixvoza.lib.seclibng.analytics.models.Record
import androidx.room.RoomDatabase

/**
 * Represents a Room database for analytics.
 */
@Database(entities = [Record::class], version = 1, exportSchema = false)
internal abstract class AnalyticsDatabase: RoomDatabase() { abstract fun eventDao(): RecordDao }
