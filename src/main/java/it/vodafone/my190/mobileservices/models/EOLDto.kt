package it.vodafone.my190.mobileservices.models

import com.google.gson.annotations.SerializedName

/**
 * End-of-life notice from remote config ("eol_message"). type is "warning" (dismissable) or
 * "blocking"; versions lists the app versions it applies to (all versions when absent).
 */
data class EOLDto(
    @SerializedName("type") val type: String?,
    @SerializedName("versions") val versions: List<String>?,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("actionLabel") val actionLabel: String?,
    @SerializedName("actionUrl") val actionUrl: String?,
    @SerializedName("cancelLabel") val cancelLabel: String?,
)
