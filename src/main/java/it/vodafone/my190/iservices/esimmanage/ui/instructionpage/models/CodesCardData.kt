/*
 * Groups a titled list of CodesCardItem entries into one card.
 */
package it.vodafone.my190.iservices.esimmanage.ui.instructionpage.models

data class CodesCardData(
    val title: String,
    val items: List<CodesCardItem>
)
