package it.vodafone.my190.model.net.configuration

/**
 * Same shape as Contract; every field defaults to an empty string.
 */
data class Landline(
    val iconSelector: String = "",
    val icon: String = "",
    val title: String = "",
)
