/*
 * Holds an alert card's icon resource, message and bold fragment.
 */
package it.vodafone.my190.iservices.esimmanage.ui.views

import it.vodafone.my190.R

data class AlertCardData(
    val icon: Int = R.drawable.ic_wifi,
    val alertText: String = "",
    val alertTextBoldPart: String = ""
)
