/*
 * Holds a details card's title, icon, plain, bold and link hint texts, plus an info card and code
 * list that may be null.
 */
package it.vodafone.my190.iservices.esimmanage.ui.instructionpage.models

import androidx.annotation.DrawableRes
import it.vodafone.my190.iservices.esimmanage.ui.models.CodeItem


data class DetailsCardData(
    val title: String,
    @DrawableRes
    val icon: Int,
    val hintText : String,
    val boldHintText: String,
    val hyperLinkText: String,
    val infoCard: EsimInfoCardData?,
    val codes: List<CodeItem>?
)
