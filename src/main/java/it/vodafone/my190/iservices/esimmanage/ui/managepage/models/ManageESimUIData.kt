/*
 * Holds the eSIM manage page content as a nested immutable tree. It has a page title over a list
 * of detail cards, and each card has optional header fields and its own list of paragraphs.
 */
package it.vodafone.my190.iservices.esimmanage.ui.managepage.models

import it.vodafone.my190.designsystem.components.buttons.ButtonUIData
import it.vodafone.my190.designsystem.components.cards.InfoCardData
import it.vodafone.my190.iservices.esimmanage.ui.managepage.viewmodels.DetailCardParagraphOrder

data class ManageESimUIData(
    val title: String?,
    val detailCardUIData: List<DetailCardUIData>
) {
    data class DetailCardUIData(
        val icon: Int? = null,
        val title: String? = null,
        val msisdn: String? = null,
        val msisdnDesc: String? = null,
        val paragraphUIData: List<ParagraphUIData> = listOf(),
    ) {
        /**
         * layoutOrder has no default, so every paragraph must state its DetailCardParagraphOrder;
         * all other fields may be omitted.
         */
        data class ParagraphUIData(
            val title: String? = null,
            val infoCardData: InfoCardData? = null,
            val desc: String? = null,
            val descStyles: List<it.vodafone.my190.designsystem.components.texts.TextWithStyle> = listOf(),
            val buttonData: ButtonUIData? = null,
            val layoutOrder: DetailCardParagraphOrder
        )
    }
}
