/*
 * Builds the header map attached to analytics requests. Its values come from device details,
 * application details, the stored install ID and the core SDK version passed in at construction.
 * The map is rebuilt on every call, so values such as the network bearer or locale match the
 * device state at that moment.
 */
package com.ixvoza.lib.seclibng.analytics.managers

import com.ixvoza.lib.seclibng.analytics.interfaces.EventHeadersHandler
import com.ixvoza.lib.seclibng.common.interfaces.StorageManager
import com.ixvoza.lib.seclibng.utilities.interfaces.ApplicationDetailsHandler
import com.ixvoza.lib.seclibng.utilities.interfaces.DeviceDetailsHandler

internal class EventHeadersHandlerImp(
    private val coreSdkVersion: String,
    private val deviceDetailsHandler: DeviceDetailsHandler,
    private val storageManager: StorageManager,
    private val applicationDetailsHandler: ApplicationDetailsHandler,
) : EventHeadersHandler {
    /**
     * This is a suspend function because the install ID comes from a suspending storage call.
     * mapOf keeps insertion order, so headers come out in the order listed, and every key is a
     * distinct fixed literal.
     */
    override suspend fun createEventHeaders() = mapOf(
        "x-vf-trace-network-bearer" to deviceDetailsHandler.getNetworkBearer(),
        "x-vf-trace-source-version" to applicationDetailsHandler.traceSourceVersion,
        "x-vf-trace-subject-id" to deviceDetailsHandler.getSubjectId(),
        "x-vf-trace-subject-region" to deviceDetailsHandler.getSubjectRegion(),
        "install-id" to storageManager.getInstallId(),
        "seclib-client-version" to "7.0.0",
        "core-version" to coreSdkVersion,
        "x-vf-trace-platform" to deviceDetailsHandler.getPlatform(),
        "x-vf-trace-os-name" to deviceDetailsHandler.getOsName(),
        "x-vf-trace-os-version" to deviceDetailsHandler.getOsVersion(),
        "x-vf-trace-application-name" to applicationDetailsHandler.applicationName,
        "x-vf-trace-user-agent" to  deviceDetailsHandler.getUserAgent(),
        "x-vf-trace-mcc" to deviceDetailsHandler.getMcc(),
        "x-vf-trace-mnc" to deviceDetailsHandler.getMnc(),
        "x-vf-trace-width" to deviceDetailsHandler.getWidth(),
        "x-vf-trace-height" to deviceDetailsHandler.getHeight(),
        "x-vf-trace-locale" to deviceDetailsHandler.getLocale(),
        "x-vf-trace-carrier-name" to deviceDetailsHandler.getCarrierName()
    )
}
