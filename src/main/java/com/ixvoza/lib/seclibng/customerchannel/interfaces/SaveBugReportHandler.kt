package com.ixvoza.lib.seclibng.customerchannel.interfaces

import android.graphics.Bitmap

/**
 * Returns nothing and does not suspend, so the caller cannot learn from the call whether saving
 * succeeded.
 */
interface SaveBugReportHandler {
    /**
     * Saves the submit bug report with the given [description] and [attachedImages].
     *
     * @param description the description of the bug report
     * @param attachedImages the list of [Bitmap] images to be saved
     */
    fun saveSubmitBugReport(description: String, attachedImages: MutableList<Bitmap>)
}
