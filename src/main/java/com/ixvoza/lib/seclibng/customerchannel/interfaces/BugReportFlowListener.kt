package com.ixvoza.lib.seclibng.customerchannel.interfaces

/**
 * An interface for handling the success and failure events during the submission
 * of a bug report flow.
 */
interface BugReportFlowListener {
    /**
     * Called when the bug report flow is successfully completed.
     */
    fun onFlowSuccess()

    /**
     * Called when an error occurs during the bug report flow.
     *
     * @param throwable The [Throwable] that represents the error that occurred.
     */
    fun onFlowError(throwable: Throwable)
}
