/*
 * Holds the app, device, screen, locale, push and permission details sent when a device registers.
 * Gson maps each property through its SerializedName to a JSON key with the same name.
 */
package it.vodafone.my190.device.data.source.model

import com.google.gson.annotations.SerializedName

/**
 * Every property except grantedPermissions is nullable, so callers may pass null for a missing
 * value. grantedPermissions must be a non-null set, which keeps each label only once. Screen sizes
 * are carried as strings, not numbers.
 */
data class RegisterDeviceRequest(
    @SerializedName("appId") val appId: String?,
    @SerializedName("appPlatform") val appPlatform: String?,
    @SerializedName("appVersion") val appVersion: String?,
    @SerializedName("deviceUdid") val deviceUdid: String?,
    @SerializedName("osName") val osName: String?,
    @SerializedName("osVersion") val osVersion: String?,
    @SerializedName("deviceVendor") val deviceVendor: String?,
    @SerializedName("deviceModel") val deviceModel: String?,
    @SerializedName("deviceIsTablet") val deviceIsTablet: Boolean?,
    @SerializedName("screenWidth") val screenWidth: String?,
    @SerializedName("screenHeight") val screenHeight: String?,
    @SerializedName("screenRatio") val screenRatio: String?,
    @SerializedName("locale") val locale: String?,
    @SerializedName("pushToken") val pushToken: String?,
    @SerializedName("pushProvider") val pushProvider: String?,
    @SerializedName("pushType") val pushType: String?,
    @SerializedName("muid") val muid: String?,
    @SerializedName("cid") val cid: String?,
    @SerializedName("appKey") val appKey: String?,
    @SerializedName("grantedPermissions") val grantedPermissions: Set<String>,
    @SerializedName("fcmPushToken") val fcmPushToken: String?,
)
