/*
 * Holds the icon resource and three texts that CopyHintLayout renders; every property has a
 * default.
 */
package it.vodafone.my190.iservices.esimmanage.ui.views

import it.vodafone.my190.R

data class CopyHintLayoutData(
    val icon: Int = R.drawable.ic_settings,
    val hintText: String = "",
    val boldHintText: String = "",
    val hyperLinkText: String = "",
)
