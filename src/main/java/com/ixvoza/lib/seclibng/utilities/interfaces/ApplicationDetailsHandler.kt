package com.ixvoza.lib.seclibng.utilities.interfaces

import android.content.Context
import com.ixvoza.lib.seclibng.utilities.models.ApplicationDetails

/**
 * Details of the host app that travel with events, crashes and bug reports.
 */
interface ApplicationDetailsHandler {
    val traceSourceVersion: String
    val applicationContext: Context
    val applicationName: String

    fun createApplicationDetails(
        installId: String?,
        sessionId: String?,
        userId: String?,
        sdkVersion: String,
        coreVersion: String
    ): ApplicationDetails
}
