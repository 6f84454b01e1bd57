/*
 * Gson model holding a geofence on or off flag, an integer timeout and an apiConfig string; only
 * apiConfig can be null.
 */
package it.vodafone.my190.mobileservices.models

import com.google.gson.annotations.SerializedName

data class IbmConfigurationDto(
    @SerializedName("geofenceEnabled") val geofenceEnabled: Boolean,
    @SerializedName("ibmTimeout") val ibmTimeout: Int,
    @SerializedName("apiConfig") val apiConfig: String?,
)
