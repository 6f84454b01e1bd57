package it.vodafone.my190.smartbackup.data.datasources.models

import com.google.gson.annotations.SerializedName

/**
 * A call to action of the landing page: label, anchor and the colours of its text (type) and
 * background (icon). Gson leaves missing keys null.
 */
data class Cta(
        @SerializedName("text") val text: String?,
        @SerializedName("url") val url: String?,
        @SerializedName("type") val type: String?,
        @SerializedName("icon") val icon: String?
)
