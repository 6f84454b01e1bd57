/*
 * Room data-access methods for the attachment table. Each row links to a bug report through its
 * bugReport column, and rows are inserted, read per report, relabelled and deleted.
 */
package com.ixvoza.lib.seclibng.customerchannel.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.ixvoza.lib.seclibng.customerchannel.models.Attachment
import kotlinx.coroutines.flow.Flow

@Dao
interface AttachmentDao {

    @Insert
    suspend fun insertAttachment(attachment: Attachment)

    @Insert
    suspend fun insertAttachments(attachments: List<Attachment>)

    @Query("SELECT * FROM attachment WHERE bugReport = :reportId")
    suspend fun getReportAttachments(reportId: String): List<Attachment>

    /**
     * DISTINCT gives each report value once, and the Flow emits again when the table changes.
     */
    @Query("SELECT DISTINCT bugReport FROM attachment")
    fun getAllAttachmentsHavesReportsIds(): Flow<List<String>>

    /**
     * Rewrites every row tagged with tempId to newId; rows with other values stay as they are.
     */
    @Query("UPDATE attachment SET bugReport= :newId WHERE bugReport = :tempId")
    suspend fun setReportId(tempId: Long, newId: String)

    @Query("DELETE FROM attachment")
    suspend fun deleteAll()

    @Delete
    suspend fun deleteReportAttachments(attachments: List<Attachment>)
}
