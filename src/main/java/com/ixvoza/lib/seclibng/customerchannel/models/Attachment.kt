package com.ixvoza.lib.seclibng.customerchannel.models

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * reportId is mutable and null by default, so it can be assigned later.
 */
@Entity
data class Attachment(
    @PrimaryKey val id: Long = 0L,
    val recordTempId: Long,
    val name: String,
    var reportId: String? = null
)
