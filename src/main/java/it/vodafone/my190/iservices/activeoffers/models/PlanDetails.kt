package it.vodafone.my190.iservices.activeoffers.models

/**
 * Holds the monthly price and the detail entries of a plan.
 */
data class PlanDetails(
    var pricePerMonth: Float? = null,
    var detailsEntries: List<Any>? = null
)
