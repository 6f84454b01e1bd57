package it.vodafone.my190.banner.data.models.v2

/**
 * Both lists are required, so an absent section has to arrive as an empty list.
 */
data class Banners(
    val discoveryCards: List<Any>,
    val latest4you: List<Any>
)
