/*
 * Gson-mapped holder for one permission flag, read from the JSON key "enabled".
 */
package it.vodafone.my190.banner.data

import com.google.gson.annotations.SerializedName

@ConsistentCopyVisibility
data class AppPermissionEnable internal constructor(
    @SerializedName("enabled") private var hasPermission: Boolean,
)
