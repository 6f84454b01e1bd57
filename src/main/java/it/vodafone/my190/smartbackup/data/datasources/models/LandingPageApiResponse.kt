/*
 * Gson model of the landing-page response: header, primary and secondary calls to action, and
 * cards, all nullable.
 */
package it.vodafone.my190.smartbackup.data.datasources.models

import com.google.gson.annotations.SerializedName

data class LandingPageApiResponse(

        @SerializedName("header") val header: Header?,
        @SerializedName("secondaryCta") val secondaryCta: Cta?,
        @SerializedName("primaryCta") val primaryCta: Cta?,
        @SerializedName("cards") val cards: List<Card>?
)
