package com.ixvoza.lib.seclibng.customerchannel.interfaces

import com.ixvoza.lib.seclibng.customerchannel.models.BugReportWrapper

/**
 * Returns Unit, so the outcome is not handed back to the caller.
 */
interface SubmitBugReportHandler {
    /**
     * Submits a bug report.
     *
     * @param report the bug report to be submitted
     */
    suspend fun submitBugReport(report: BugReportWrapper)
}
