package com.ixvoza.lib.seclibng.customerchannel.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * reportId is mutable and null by default, so it can be assigned later. It is kept in the
 * "bugReport" column of the "attachment" table, which holds the report's temporary id until
 * AttachmentDao.setReportId swaps in the server id. An id of 0 lets the database assign one.
 */
@Entity(tableName = "attachment")
data class Attachment(
    @PrimaryKey(autoGenerate = true) val id: Long = 0L,
    val recordTempId: Long,
    val name: String,
    @ColumnInfo(name = "bugReport") var reportId: String? = null
)
