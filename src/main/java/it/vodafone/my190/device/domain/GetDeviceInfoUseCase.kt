/*
 * Builds one device registration request when the use case is created, then logs three of its
 * push-related fields. The data comes from device, display, storage, push-client and permission
 * sources. The request is computed once, in a property initializer. Permission labels come from
 * filtering the required permissions down to the granted ones and translating them into short
 * labels.
 */
package it.vodafone.my190.device.domain

import android.Manifest
import android.os.Build
import android.util.Log
import it.vodafone.common.AndroidPermissionUtils
import it.vodafone.common.DeviceInfo
import it.vodafone.common.DisplayInfo
import it.vodafone.my190.device.data.source.model.RegisterDeviceRequest
import it.vodafone.my190.pushnotification.AcousticRegistrationClient
import it.vodafone.my190.storage.StorageManager
import it.vodafone.my190.utils.AppUtils

class GetDeviceInfoUseCase(
    deviceInfo: DeviceInfo,
    displayInfo: DisplayInfo,
    acousticRegistrationClient: AcousticRegistrationClient,
    storageManager: StorageManager,
    appUtils: AppUtils,
    private val androidPermissionUtils: AndroidPermissionUtils
) {
    /**
     * Arguments are positional and must follow RegisterDeviceRequest's parameter order. Most of
     * them are String?, so a swapped pair would still compile. The same registrationId fills both
     * pushToken and fcmPushToken.
     */
    val registerDeviceRequest: RegisterDeviceRequest = RegisterDeviceRequest(
        "MyVodafone",
        "Android",
        appUtils.version,
        deviceInfo.hwDeviceId,
        "Android",
        Build.VERSION.RELEASE,
        deviceInfo.manufacturer,
        deviceInfo.model,
        deviceInfo.isTablet,
        displayInfo.width.toString(),
        displayInfo.height.toString(),
        displayInfo.aspectRatio.toString(),
        "it",
        storageManager.registrationId,
        "google",
        "broadcast-simple",
        acousticRegistrationClient.userId,
        acousticRegistrationClient.channelId,
        acousticRegistrationClient.appKey,
        getPermissionLabels().toSet(),
        storageManager.registrationId
    )

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so
     * registerDeviceRequest is already built here.
     */
    init {
        Log.d(
            "VF-PD",
            "${registerDeviceRequest.appKey}-${registerDeviceRequest.muid}-${registerDeviceRequest.cid}"
        )
    }

    /**
     * Called from the registerDeviceRequest initializer. This works only because
     * androidPermissionUtils is a constructor property and is set before the class body runs.
     */
    private fun getPermissionLabels(): List<String> {
        val permissions = androidPermissionUtils.filterGrantedPermissions(
            androidPermissionUtils.getRequiredPermissions()
        ).toMutableList()
        // Notifications need no runtime permission before Android 13
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // If the filtered list already holds this permission, the duplicate is removed later
            // by toSet.
            permissions.add(Manifest.permission.POST_NOTIFICATIONS)
        }
        return mapPermissionsToLabels(permissions)
    }

    private fun mapPermissionsToLabels(permissions: List<String>): List<String> {
        val mapping = mapOf(
            Manifest.permission.READ_CONTACTS to "contacts",
            Manifest.permission.READ_CALL_LOG to "read_call_log",
            Manifest.permission.ACCESS_COARSE_LOCATION to "location",
            Manifest.permission.ACCESS_FINE_LOCATION to "location",
            Manifest.permission.POST_NOTIFICATIONS to "notification",
            Manifest.permission.ACCESS_BACKGROUND_LOCATION to "location_always"
        )
        // Permissions without an entry are dropped. Coarse and fine location share one label. For
        // example, granted coarse and fine location on Android 12 give location, location,
        // notification, which toSet in the caller reduces to location and notification.
        return permissions.mapNotNull { mapping[it] }
    }
}
