package it.vodafone.my190.model.net.configuration

/**
 * Selector item for a SIM line; empty strings stand for missing values.
 */
data class Sim(
    val iconSelector: String = "",
    val icon: String = "",
    val title: String = "",
) {
    /** The label shown in the selector; null when missing, so callers fall back to defaultLabel. */
    fun selectorLabel(): String? = iconSelector.ifEmpty { null }

    fun defaultLabel(): String = icon

    fun label(): String = title
}
