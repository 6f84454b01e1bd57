/*
 * Stores bug reports and their attachments through two DAOs, encrypting each report when it is
 * written and decrypting it when it is read. The encryption handler serializes and encrypts a
 * report, which is kept as a UTF-8 string beside its timestamp and turned back into bytes before
 * decryption. Attachments are passed to the attachment DAO as given and are tied to a report by
 * id. The write and delete calls catch exceptions and either return false or drop them, while the
 * read calls let exceptions propagate.
 */
package com.ixvoza.lib.seclibng.customerchannel.managers

import com.ixvoza.lib.seclibng.customerchannel.db.AttachmentDao
import com.ixvoza.lib.seclibng.customerchannel.db.BugReportDao
import com.ixvoza.lib.seclibng.customerchannel.db.BugReportRecord
import com.ixvoza.lib.seclibng.customerchannel.interfaces.CustomerDatabaseManager
import com.ixvoza.lib.seclibng.customerchannel.models.Attachment
import com.ixvoza.lib.seclibng.customerchannel.models.BugReportWrapper
import com.ixvoza.lib.seclibng.utilities.interfaces.DataEncryptionHandler
import kotlinx.coroutines.flow.Flow

internal class CustomerDatabaseManagerImp(
        private val bugReportDao: BugReportDao,
        private val attachmentDao: AttachmentDao,
        private val dataEncryptionHandler: DataEncryptionHandler
    ) : CustomerDatabaseManager {

        /**
         * The report timestamp stays readable next to the encrypted payload. The encrypted bytes
         * are decoded as UTF-8 here, and getBugReports turns them back into bytes with
         * toByteArray, which also uses UTF-8.
         */
        private fun encryptBugReportWrapper(bugReport: BugReportWrapper): BugReportRecord {
            return BugReportRecord(bugReport.bugReport.timestamp, String(dataEncryptionHandler.encryptData(bugReport, BugReportWrapper.serializer()), Charsets.UTF_8))
        }

        override suspend fun deleteAllBugReports(): Boolean {
            return try {
                // Attachments are deleted first. If this call throws, the reports are left in
                // place and the method returns false. If the report delete throws instead, the
                // attachments are already gone.
                attachmentDao.deleteAll()
                bugReportDao.deleteAll()
                true
            } catch (e: Exception) {
                // Failures are reported to the caller only through the return value.
                false
            }
        }

        override suspend fun deleteBugReport(bugReport: BugReportWrapper): Boolean {
            return try {
                // The record is built again with the same encryption that saveBugReport uses,
                // rather than being read back from storage.
                bugReportDao.deleteBugReport(encryptBugReportWrapper(bugReport))
                true
            } catch (e: Exception) {
                // Failures are reported to the caller only through the return value.
                false
            }
        }

        override suspend fun deleteReportAttachments(attachments: List<Attachment>) {
            try {
                attachmentDao.deleteReportAttachments(attachments)
            } catch (e: Exception) {
                // Failures are silently ignored.
            }
        }

        override fun getAllAttachmentsHavesReportsIds(): Flow<List<String>>{
            return attachmentDao.getAllAttachmentsHavesReportsIds()
        }

        override suspend fun getBugReports(count: Int): List<BugReportWrapper> {
            return bugReportDao.getOldestBugReports(count).map {
                // Nothing here catches errors, so a record that fails to decrypt or deserialize
                // throws out of this method and no partial list is returned.
                dataEncryptionHandler.decryptData(it.toByteArray(), BugReportWrapper.serializer())
            }
        }

        override fun getBugReportsCount(): kotlinx.coroutines.flow.Flow<Int> {
            return bugReportDao.getBugReportsCount()
        }

        override suspend fun getReportAttachments(reportId: String): List<Attachment> {
            return attachmentDao.getReportAttachments(reportId)
        }

        override suspend fun saveBugReport(bugReport: BugReportWrapper): Boolean {
            return try {
                bugReportDao.insertBugReport(encryptBugReportWrapper(bugReport))
                true
            } catch (e: Exception) {
                // Failures are reported to the caller only through the return value.
                false
            }
        }

        override suspend fun saveReportAttachments(attachments: List<Attachment>): Boolean {
            return try {
                attachmentDao.insertAttachments(attachments)
                true
            } catch (e: Exception) {
                // Failures are reported to the caller only through the return value.
                false
            }
        }

        override suspend fun setAttachmentReportId(tempReportId: Long, reportId: String) {
            try {
                // Moves the attachments saved under the temporary numeric id over to the final
                // string report id.
                attachmentDao.setReportId(tempReportId, reportId)
            } catch (e: Exception) {
                // Failures are silently ignored.
            }
        }
    }
