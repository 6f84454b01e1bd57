/*
 * Models one entry inside a MenuDashboardItem card, with optional title, icon and action strings,
 * all read by Gson.
 */
package it.vodafone.my190.mobileservices.models

import com.google.gson.annotations.SerializedName

data class MenuDashboardSubItem(
    @SerializedName("title") val title: String?,
    @SerializedName("icon") val icon: String?,
    @SerializedName("action") val action: String?
)
