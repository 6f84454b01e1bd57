/*
 * Gson model of one landing-page card: a header plus an action.
 */
package it.vodafone.my190.smartbackup.data.datasources.models

import com.google.gson.annotations.SerializedName

data class Card(
        @SerializedName("header") val header: Header?,
        @SerializedName("action") val action: Cta?
)
