/*
 * Describes one device instruction card: a title, an icon, hint texts, a link text, optional
 * copyable smdpCode and activationCode items, an info card and a list of codes.
 */
package it.vodafone.my190.iservices.esimmanage.ui.esimdetailspage.models

import it.vodafone.my190.R
import it.vodafone.my190.iservices.esimmanage.ui.models.CodeItem

import it.vodafone.my190.iservices.esimmanage.ui.instructionpage.models.CopyItem
import it.vodafone.my190.iservices.esimmanage.ui.instructionpage.models.EsimInfoCardData

/**
 * Every field has a default, so an empty instance shows the settings icon, blank texts and no
 * optional parts.
 */
data class DeviceCardData(
    val title: String = "",
    val icon: Int = R.drawable.ic_settings,
    val hintText: String = "",
    val boldHintText: String = "",
    val hyperLinkText: String = "",
    val smdpCode: CopyItem? = null,
    val activationCode: CopyItem? = null,
    val infoCard: EsimInfoCardData? = null,
    val codes: List<CodeItem>? = null,
)
