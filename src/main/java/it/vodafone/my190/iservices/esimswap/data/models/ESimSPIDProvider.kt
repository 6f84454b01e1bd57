package it.vodafone.my190.iservices.esimswap.data.models

/**
 * One SPID identity provider as shown on the providers page.
 */
data class ESimSPIDProvider(
    val id: String,
    val imageUrl: String,
    val name: String
)
