package it.vodafone.my190.iservices.esimswap.data.models

/**
 * Providers are untyped, so callers must cast each element to the type they expect.
 */
data class ESimSPIDProvidersDataModel(
    val pageTitle: String,
    val providers: List<Any>,
    val pageButtonText: String
)
