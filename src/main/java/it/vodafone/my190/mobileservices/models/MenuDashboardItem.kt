/*
 * Models a dashboard menu card with an optional title and an optional list of MenuDashboardSubItem
 * entries.
 */
package it.vodafone.my190.mobileservices.models

import com.google.gson.annotations.SerializedName

data class MenuDashboardItem(
    @SerializedName("cardTitle") val cardTitle: String?,
    @SerializedName("subItems") val subItems: List<MenuDashboardSubItem>?
)
