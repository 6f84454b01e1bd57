/*
 * Describes the JSON body that Gson builds for a banner request, writing each property under its
 * @SerializedName key.
 */
package it.vodafone.my190.banner.data

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, and Gson leaves out null properties by default.
 */
data class BannerRequest(
    @SerializedName("pushList")
    var pushList: MutableList<SimNotificationsInfo>?,
    @SerializedName("storage")
    var storage: String?,
    @SerializedName("pageId")
    var pageId: String?,
    @SerializedName("targetSessionParameters")
    var targetSessionParameters: JsonObject?,
    @SerializedName("permissions")
    var permissions: AppPermissionInfo?,
    @SerializedName("installedApps")
    var installedApps: MutableList<String>?,
)
