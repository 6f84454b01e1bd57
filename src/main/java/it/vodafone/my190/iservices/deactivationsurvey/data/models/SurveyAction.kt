/*
 * Label and target URL for an action attached to an offer.
 */
package it.vodafone.my190.iservices.deactivationsurvey.data.models

data class SurveyAction(
    val label: String,
    val actionURL: String
)
