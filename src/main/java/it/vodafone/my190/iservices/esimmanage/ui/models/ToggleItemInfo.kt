/*
 * Toggleable entry tied to a platform option and keyed by its text.
 */
package it.vodafone.my190.iservices.esimmanage.ui.models

import it.vodafone.my190.utils.ToggleableItem

data class ToggleItemInfo(
    override val title: String = "",
    val text: String = "",
    override val isChecked: Boolean = false,
    val platformOption: PlatformOption
) : ToggleableItem {
    /**
     * Two items with the same text get the same key.
     */
    override val key: String
        get() = text
}
