package it.vodafone.my190.iservices.esimswap.data.models

/**
 * An error text from remote config, keyed as "prefix:code" (see ESimErrorsRepository).
 */
data class ESimErrorModel(
    val title: String,
    val message: String
)
