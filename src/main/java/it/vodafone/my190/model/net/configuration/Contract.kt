package it.vodafone.my190.model.net.configuration

/**
 * All fields default to empty strings, matching what toContract gives for nulls.
 */
data class Contract(
    val iconSelector: String = "",
    val icon: String = "",
    val title: String = "",
)
