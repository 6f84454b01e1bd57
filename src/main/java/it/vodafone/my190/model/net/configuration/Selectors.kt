/*
 * A titled selector section whose items hold the sim, contract and landline entries.
 */
package it.vodafone.my190.model.net.configuration

data class Selectors(
    val sectionTitle: String = "",
    val sectionSubtitle: String = "",
    val items: SelectorItems = SelectorItems(),
)
