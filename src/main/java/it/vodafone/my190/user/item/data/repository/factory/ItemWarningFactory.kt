/*
 * Maps a raw warning string to Item.ItemWarning; only the exact, case-sensitive "ESIM_PENDING"
 * matches, and anything else, including null, gives null.
 */
package it.vodafone.my190.user.item.data.repository.factory

import it.vodafone.my190.user.item.data.repository.model.Item

class ItemWarningFactory {
    fun createItemWarning(warning: String?): Item.ItemWarning? {
        return when (warning){
            "ESIM_PENDING" -> Item.ItemWarning.ESIM_PENDING
            else -> null
        }
    }

    companion object
}
