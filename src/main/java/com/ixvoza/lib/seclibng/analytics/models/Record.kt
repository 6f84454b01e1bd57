package com.ixvoza.lib.seclibng.analytics.models

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * autoGenerate is unset, so Room stores id exactly as given.
 */
@Entity
data class Record(var time:Long, val event: String
                  , @PrimaryKey val id: Long = 0)
