/*
 * Assembles an ApplicationDetails snapshot from package metadata, device state, lifecycle state
 * and caller-supplied IDs and versions. createApplicationDetails fills the package fields first,
 * then the device fields, IDs and SDK versions, and finally the current view, app state and
 * orientation from the lifecycle getter. Package lookups that fail leave fields at fallback
 * strings or null rather than throwing.
 */
package com.ixvoza.lib.seclibng.utilities.managers

import android.content.Context
import android.content.pm.PackageManager.NameNotFoundException
import androidx.core.content.pm.PackageInfoCompat
import com.ixvoza.lib.seclibng.utilities.stringMetaData
import com.ixvoza.lib.seclibng.utilities.interfaces.ApplicationDetailsHandler
import com.ixvoza.lib.seclibng.utilities.interfaces.DeviceDetailsHandler
import com.ixvoza.lib.seclibng.utilities.interfaces.Logger
import com.ixvoza.lib.seclibng.utilities.interfaces.lifecycle.LifeCycleGetter
import com.ixvoza.lib.seclibng.utilities.models.ApplicationDetails

internal class ApplicationDetailsHandlerImpl(
    private val logger: Logger,
    private val device: DeviceDetailsHandler,
    private val lifeCycleGetter: LifeCycleGetter,
    private val context: Context,
) : ApplicationDetailsHandler {

    private val tag = "ApplicationDetailsHandler: "

    override val traceSourceVersion: String
        get() {
            // Falls back to Unknown when the package lookup fails or versionName is null.
            var traceSourceVersion = "Unknown"
            val packageManager = context.packageManager
            try {
                val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
                packageInfo?.versionName?.let { traceSourceVersion = it }
            } catch (e: NameNotFoundException) {
            }
            return traceSourceVersion
        }

    override val applicationContext: Context
        get() = context

    private fun addActivityDetails(application: ApplicationDetails) {
        application.run {
            // The lifecycle getter may report a null activity name, in which case NA is
            // substituted.
            currentView = lifeCycleGetter.getCurrentActivityName() ?: "NA"
            appStatus = lifeCycleGetter.getCurrentAppState()
            orientation = lifeCycleGetter.getDeviceOrientation()
        }
    }

    private fun getDefaultApplicationName(context: Context): String {
        return try {
            val appInfo = context.packageManager.getApplicationInfo(context.applicationInfo.packageName, 0)
            context.packageManager.getApplicationLabel(appInfo) as String
        } catch (exception: NameNotFoundException) {
            logException("Exception while retrieving the Application name")
            "NA"
        }
    }

    override val applicationName: String
        get() = applicationName(context)

    /**
     * A CUSTOM_APP_NAME meta-data string overrides the label. The default label is looked up on
     * every call, even when the meta-data is present.
     */
    private fun applicationName(context: Context): String {
        return context.stringMetaData("CUSTOM_APP_NAME", getDefaultApplicationName(context))
    }

    private fun addApplicationDetails(application: ApplicationDetails) {
        // Null on lookup failure, which leaves buildVersion and displayVersion null while bundleID
        // is still set.
        val bundleVersionCode = try {
            context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (exception: NameNotFoundException) {
            exception.printStackTrace()
            null
        }
        application.run {
            buildVersion = bundleVersionCode?.let {
                // The long version code folds versionCodeMajor into the high 32 bits, so with
                // major 0 and versionCode 42 the string is 42.
                PackageInfoCompat.getLongVersionCode(it).toString()
            }
            bundleID = context.packageName
            displayVersion = bundleVersionCode?.versionName
            name = this@ApplicationDetailsHandlerImpl.applicationName
        }
    }

    private fun addVersions(application: ApplicationDetails, sdkVersion: String, coreVersion: String) {
        application.apply {
            SDKVersion = sdkVersion
            coreSdkVersion = coreVersion
        }
    }

    override fun createApplicationDetails(
        installId: String?,
        sessionId: String?,
        userId: String?,
        sdkVersion: String,
        coreVersion: String
    ): ApplicationDetails {
        return ApplicationDetails().apply {
            addApplicationDetails(this)
            batteryState = device.isConnected().toString()
            carrier = device.getCarrierName()
            // IDs are copied as given, including nulls.
            installID = installId
            this.sessionID = sessionId
            this.userID = userId
            addVersions(
                application = this, sdkVersion = sdkVersion, coreVersion = coreVersion
            )
            // Runs last so the view, state and orientation reflect the moment of creation.
            addActivityDetails(this)
        }
    }

    /**
     * Every exception logged here carries the handler's tag prefix.
     */
    private fun logException(message: String) {
        logger.logException(tag, message)
    }
}
