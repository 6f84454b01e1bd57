/*
 * Offer content with an info box and an optional action.
 */
package it.vodafone.my190.iservices.deactivationsurvey.data.models

data class BestOffer(
    val offerName: String,
    val info: String,
    val title: String,
    val infoBox: InfoBox,
    val action: SurveyAction?
)
