/*
 * Pairs a toggleable row's title, text and checked state with the install option that the row
 * selects.
 */
package it.vodafone.my190.iservices.esimmanage.ui.firstjunctionpage.model

import it.vodafone.my190.utils.ToggleableItem

data class ToggleItemInfo(
    override val title: String? = null,
    val text: String = "",
    override val isChecked: Boolean = false,
    val simInstallOption: SimInstallOption
): ToggleableItem {
    /**
     * The key is the text, so two items with the same text share one key.
     */
    override val key: String
        get() = text
}
