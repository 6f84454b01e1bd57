/*
 * One selectable document row; its key is its text, so the view model matches rows by their text.
 */
package it.vodafone.my190.iservices.esimswap.ui.selectionpage.models

import it.vodafone.my190.utils.ToggleableItem

data class ToggleItemInfo(
    override val isChecked: Boolean = false,
    override val title: String? = null,
    val text: String = "",
    val documentType: DocumentType
) : ToggleableItem {
    override val key: String
        get() = text

}
