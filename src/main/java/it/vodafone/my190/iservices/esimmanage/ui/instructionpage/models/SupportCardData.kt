/*
 * Icon value, hint text and hyperlink text for a support card.
 */
package it.vodafone.my190.iservices.esimmanage.ui.instructionpage.models

data class SupportCardData(
    val icon: Int,
    val supportHintText: String,
    val hyperLinkText: String,
)
