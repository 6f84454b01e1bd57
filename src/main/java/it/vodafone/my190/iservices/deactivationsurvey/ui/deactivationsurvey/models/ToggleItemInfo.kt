/*
 * A survey option that can be toggled, whose key is taken from its text rather than its title.
 */
package it.vodafone.my190.iservices.deactivationsurvey.ui.deactivationsurvey.models

import it.vodafone.my190.utils.ToggleableItem

data class ToggleItemInfo(
    override val title: String? = null,
    val text: String ="",
    val type: String ="",
    override val isChecked: Boolean = false,
    ): ToggleableItem {
    /**
     * Items with equal text share one key, even if their titles differ.
     */
    override val key: String
        get() = text

}
