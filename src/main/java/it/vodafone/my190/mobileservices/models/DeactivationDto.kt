/*
 * Holds deactivation screen text read through Gson for four JSON keys: basePlane, cadence,
 * noCadence and pending. Each key has the same three parts: a card, a confirmation page and a
 * thank-you page. Every property here is declared non-nullable, unlike the other models in this
 * package.
 */
package it.vodafone.my190.mobileservices.models

import com.google.gson.annotations.SerializedName

data class DeactivationDto(
    @SerializedName("basePlane") val basePlane: DeactivationConfigurationModel,
    @SerializedName("cadence") val cadence: DeactivationConfigurationModel,
    @SerializedName("noCadence") val noCadence: DeactivationConfigurationModel,
    @SerializedName("pending") val pending: DeactivationConfigurationModel,
) {
    /**
     * All four variants share this nested shape, so a change to any field here applies to every
     * variant.
     */
    data class DeactivationConfigurationModel(
        @SerializedName("confirmationPage") val confirmationPage: ConfirmationPage,
        @SerializedName("deactivationCard") val deactivationCard: DeactivationCard,
        @SerializedName("thankPage") val thankPage: ThankPage,
    ){
        /**
         * Confirmation page content: a title, a value text and labels for its primary and
         * secondary buttons.
         */
        data class ConfirmationPage(
            @SerializedName("primaryButtonTitle") val primaryButtonTitle: String,
            @SerializedName("secondaryButtonTitle") val secondaryButtonTitle: String,
            @SerializedName("title") val title: String,
            @SerializedName("value") val value: String,
        )
        /**
         * Card content: a value text and the label of its single button.
         */
        data class DeactivationCard(
            @SerializedName("buttonTitle") val buttonTitle: String,
            @SerializedName("value") val value: String,
        )
        /**
         * Thank-you page content: a title, a subtitle, a footer and labels for its primary and
         * secondary buttons.
         */
        data class ThankPage(
            @SerializedName("footer") val footer: String,
            @SerializedName("primaryButtonTitle") val primaryButtonTitle: String,
            @SerializedName("secondaryButtonTitle") val secondaryButtonTitle: String,
            @SerializedName("subtitle") val subtitle: String,
            @SerializedName("title") val title: String,
        )
    }
}
