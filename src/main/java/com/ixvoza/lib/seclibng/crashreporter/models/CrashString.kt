package com.ixvoza.lib.seclibng.crashreporter.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room entity storing one crash as a string in the "crashes" table that CrashDao queries. An id
 * of 0 lets the database assign the next id on insert.
 */
@Entity(tableName = "crashes")
data class CrashString(
        @PrimaryKey(autoGenerate = true) val id: Long = 0L,
        @ColumnInfo(name = "crashString") val crash: String)
