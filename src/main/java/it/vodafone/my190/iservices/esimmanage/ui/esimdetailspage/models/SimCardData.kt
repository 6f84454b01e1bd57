/*
 * Groups a title, a footer hint and optional PIN and PUK copy items into one immutable value.
 */
package it.vodafone.my190.iservices.esimmanage.ui.esimdetailspage.models

import it.vodafone.my190.iservices.esimmanage.ui.instructionpage.models.CopyItem

data class SimCardData(
    val title: String,
    val pinCodeItem: CopyItem?,
    val pukCodeItem: CopyItem?,
    val footerHint: String
)
