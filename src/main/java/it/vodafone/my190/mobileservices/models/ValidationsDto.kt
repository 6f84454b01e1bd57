/*
 * Holds an optional regex, a flag for case-sensitive matching and an optional message.
 */
package it.vodafone.my190.mobileservices.models

import com.google.gson.annotations.SerializedName

data class ValidationsDto(
    @SerializedName("regex") val regex: String?,
    @SerializedName("caseSensitive") val caseSensitive: Boolean,
    @SerializedName("message") val message: String?
)
