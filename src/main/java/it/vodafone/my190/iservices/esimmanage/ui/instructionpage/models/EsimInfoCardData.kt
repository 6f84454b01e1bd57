/*
 * Plain and bold text pair for an eSIM info card.
 */
package it.vodafone.my190.iservices.esimmanage.ui.instructionpage.models

data class EsimInfoCardData(
    val text: String,
    val boldText: String,
)
