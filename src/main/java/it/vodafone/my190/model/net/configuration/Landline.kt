package it.vodafone.my190.model.net.configuration

/**
 * Same shape as Contract; every field defaults to an empty string.
 */
data class Landline(
    val iconSelector: String = "",
    val icon: String = "",
    val title: String = "",
) {
    /** The label shown in the selector; null when missing, so callers fall back to defaultLabel. */
    fun selectorLabel(): String? = iconSelector.ifEmpty { null }

    fun defaultLabel(): String = icon

    fun label(): String = title
}
