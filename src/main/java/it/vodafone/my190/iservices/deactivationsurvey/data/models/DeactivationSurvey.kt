/*
 * Survey question, options and two BestOffer-typed offers; every field may be null.
 */
package it.vodafone.my190.iservices.deactivationsurvey.data.models

data class DeactivationSurvey(
    val questionTitle: String?,
    val options: List<Question>?,
    val bestOffer: BestOffer?,
    val valueStatement: BestOffer?
)
