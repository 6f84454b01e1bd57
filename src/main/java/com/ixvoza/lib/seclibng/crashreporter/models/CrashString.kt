package com.ixvoza.lib.seclibng.crashreporter.models

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room entity storing one crash as a string. The primary key is 0 unless one is supplied.
 */
@Entity
data class CrashString(
        @PrimaryKey val id: Long = 0L,
        val crash: String)
