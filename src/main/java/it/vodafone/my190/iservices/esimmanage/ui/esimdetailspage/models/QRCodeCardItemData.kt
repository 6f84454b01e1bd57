/*
 * Holds an optional icon, a text and a separate bold part of that text.
 */
package it.vodafone.my190.iservices.esimmanage.ui.esimdetailspage.models

data class QRCodeCardItemData(
    val icon: Int? = null,
    val text: String = "",
    val boldPartOfText: String = "",
)
