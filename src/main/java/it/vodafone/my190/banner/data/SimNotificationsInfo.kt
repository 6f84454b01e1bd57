/*
 * One push notification entry that Gson serializes under its @SerializedName keys; BannerRequest
 * carries a list of these as pushList.
 */
package it.vodafone.my190.banner.data

import com.google.gson.annotations.SerializedName

data class SimNotificationsInfo(
    @SerializedName("pushId")
    var pushId: String?,
    @SerializedName("pushFlow")
    var pushFlow: String?,
    @SerializedName("sentDate")
    var sentDate: String?,
    @SerializedName("isRead")
    var isRead: Boolean?,
    @SerializedName("pushType")
    var pushType: String?
)
