package it.vodafone.my190.dashboardlocal.domain.models.productselector

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Every field must be passed and only username may be null. Sims and landlines are lists of
 * numbers.
 */
@StabilityInferred(parameters = 0)
data class RetrieveProductSelectorRequest(
    val customerID: String,
    val contactID: String,
    val fiscalCode: String,
    val username: String?,
    val status: String,
    val retrieveFamily: Boolean,
    val retrieveTroubleTickets: Boolean,
    val sims: List<String>,
    val landlines: List<String>
)
