/*
 * Groups three optional permission flags, each parsed by Gson from its hyphenated JSON key into an
 * AppPermissionEnable; a key missing from the JSON leaves that flag null.
 */
package it.vodafone.my190.banner.data

import com.google.gson.annotations.SerializedName

@ConsistentCopyVisibility
data class AppPermissionInfo internal constructor(
    @SerializedName("draw-on-screen") private var drawOnScreen: AppPermissionEnable?,
    @SerializedName("call-intercept") private var callIntercept: AppPermissionEnable?,
    @SerializedName("package-usage-stats-netperform") private var packageUsageStatsNetperform: AppPermissionEnable?,
)
