package it.vodafone.my190.tealium.model

/**
 * The map is star-projected, so its keys and values can only be read as Any?.
 */
data class TrackActionData(
    val page: String,
    val action: String,
    val state: String,
    val additionalContextData: Map<*, *>
)
