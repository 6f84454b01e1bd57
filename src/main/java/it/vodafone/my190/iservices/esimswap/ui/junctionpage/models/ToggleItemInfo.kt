/*
 * Describes one authorization option, with a title, text, checked flag and authorization type, as
 * a ToggleableItem.
 */
package it.vodafone.my190.iservices.esimswap.ui.junctionpage.models

import it.vodafone.my190.utils.ToggleableItem

data class ToggleItemInfo(
    override val title: String = "",
    val text: String = "",
    override val isChecked: Boolean = false,
    val authorizationType: ESimAuthorizationType
) : ToggleableItem {
    /**
     * The key comes from text, not from title, so two items with the same text share a key.
     */
    override val key: String
        get() = this.text
}
