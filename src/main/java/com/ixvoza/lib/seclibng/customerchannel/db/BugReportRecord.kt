/*
 * Room entity that stores one bug report string, uniquely keyed by its time value.
 */
package com.ixvoza.lib.seclibng.customerchannel.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class BugReportRecord(
    @PrimaryKey
    val time: Long,
    val bugreport: String
)
