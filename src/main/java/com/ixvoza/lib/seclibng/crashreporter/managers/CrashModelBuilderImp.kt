/*
 * Assembles a CrashModel from three parts: metadata, the throwable's class name, and the thread
 * list from ExceptionThreadsBuilders. The metadata holds a new event (UUIDHelper id, fatal flag,
 * DateHelper time), device details and application details. Application details need the install,
 * session and user ids from CrashStorageManager. Device details need the orientation taken from
 * those application details, so the application part is built first. Each createCrash call asks
 * UUIDHelper and DateHelper again, so the event id and time are read per call.
 */
package com.ixvoza.lib.seclibng.crashreporter.managers

import com.ixvoza.lib.seclibng.crashreporter.interfaces.CrashModelBuilder
import com.ixvoza.lib.seclibng.crashreporter.interfaces.CrashStorageManager
import com.ixvoza.lib.seclibng.crashreporter.interfaces.ExceptionThreadsBuilders
import com.ixvoza.lib.seclibng.crashreporter.models.CrashEvent
import com.ixvoza.lib.seclibng.crashreporter.models.CrashModel
import com.ixvoza.lib.seclibng.crashreporter.models.ExceptionDetails
import com.ixvoza.lib.seclibng.crashreporter.models.Metadata
import com.ixvoza.lib.seclibng.utilities.helpers.DateHelper
import com.ixvoza.lib.seclibng.utilities.helpers.UUIDHelper
import com.ixvoza.lib.seclibng.utilities.interfaces.ApplicationDetailsHandler
import com.ixvoza.lib.seclibng.utilities.interfaces.DeviceDetailsHandler
import com.ixvoza.lib.seclibng.utilities.models.ApplicationDetails

internal class CrashModelBuilderImp internal constructor(private val coreSdkVersion: String,
                                                private val exceptionThreadsBuilders: ExceptionThreadsBuilders,
                                                private val deviceDetailsHandler: DeviceDetailsHandler,
                                                private val applicationDetailsHandler: ApplicationDetailsHandler,
                                                private val storageManager: CrashStorageManager): CrashModelBuilder {
    /**
     * Reads the three ids one after another from storage, in install, session, user order, before
     * building the details.
     */
    private suspend fun createApplication(): ApplicationDetails {
        return applicationDetailsHandler.createApplicationDetails(
            storageManager.getInstallId(),
            storageManager.getSessionId(),
            storageManager.getUserId(),
            "7.0.0",
            coreSdkVersion
        )
    }

    private fun createEvent(isFatal: Boolean): CrashEvent {
        return CrashEvent(
            UUIDHelper.generateUUID(),
            isFatal,
            DateHelper.dateTime
        )
    }

    /**
     * Only the throwable's canonical class name is kept, not its message; anonymous or local
     * classes have no canonical name, so they become NA.
     */
    private fun createException(exceptionThrown: Throwable): ExceptionDetails {

        return ExceptionDetails(
            name = exceptionThrown::class.java.canonicalName ?: "NA"
        )
    }

    private suspend fun createMetaData(isFatal: Boolean): Metadata {
        // Built first because the device details below need its orientation.
        val application = createApplication()
        return Metadata(
            createEvent(isFatal),
            deviceDetailsHandler.createDeviceDetails(application.orientation),
            application
        )
    }

    /**
     * isCrash becomes the event's fatal flag and is also handed to the thread builder.
     */
    override suspend fun createCrash(thread: Thread, throwable: Throwable, isCrash: Boolean): CrashModel {
        return CrashModel(
            metadata = createMetaData(isCrash),
            exception = createException(throwable),
            threads = exceptionThreadsBuilders.createThreads(thread, throwable, isCrash)
        )
    }
}
