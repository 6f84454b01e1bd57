package com.ixvoza.lib.seclibng.analytics.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One stored analytics event. time is kept in the "date" column, which RecordDao queries orders
 * and filters by. An id of 0 lets the database assign the next id on insert.
 */
@Entity
data class Record(@ColumnInfo(name = "date") var time:Long, val event: String
                  , @PrimaryKey(autoGenerate = true) val id: Long = 0)
