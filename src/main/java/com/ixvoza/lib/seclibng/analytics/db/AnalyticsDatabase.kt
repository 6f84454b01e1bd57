package com.ixvoza.lib.seclibng.analytics.db

import androidx.room.Database
import androidx.room.RoomDatabase

/**
 * Represents a Room database for analytics.
 */
@Database()
internal abstract class AnalyticsDatabase: RoomDatabase() { abstract fun eventDao(): RecordDao }
