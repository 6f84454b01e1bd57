package it.vodafone.my190.iservices.deactivationsurvey.data.models

/**
 * Options are untyped, so callers must check each element's type.
 */
data class DeactivationSurvey(
    val questionTitle: String?,
    val options: List<*>?,
    val bestOffer: BestOffer?,
    val valueStatement: BestOffer?
)
