package it.vodafone.my190.model.net.configuration

/**
 * All fields default to empty strings, matching what toContract gives for nulls.
 */
data class Contract(
    val iconSelector: String = "",
    val icon: String = "",
    val title: String = "",
) {
    /** The label shown in the selector; null when missing, so callers fall back to defaultLabel. */
    fun selectorLabel(): String? = iconSelector.ifEmpty { null }

    fun defaultLabel(): String = icon

    fun label(): String = title
}
