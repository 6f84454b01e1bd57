/*
 * Picks display labels for a user's line from remote-config selectors. It chooses the contract,
 * landline or sim entry by the item's lowercased type, and any other type falls back to sim. A
 * label saved per msisdn through setLabel takes precedence over the selector label in
 * getItemLabel.
 */
package it.vodafone.my190.user

import it.vodafone.my190.domain.user.UserItem
import it.vodafone.my190.mobileservices.remoteconfig.getSelectors
import it.vodafone.my190.model.net.configuration.Selectors
import it.vodafone.my190.model.net.configuration.toSelectors
import it.vodafone.my190.storage.StorageManager
import java.util.Locale

class UserItemUseCase(private val storageManager: StorageManager) {

    /**
     * Built once per instance, so every call shares this one snapshot of the selectors.
     */
    private val selectors: Selectors = getSelectors().toSelectors()

    // Uses the selector label only when requested, otherwise the type's default label.
    fun resolveSelectorLabel(
        userItem: UserItem,
        selector: Boolean = false,
    ): String? {
        val items = selectors.items
        // When selector is true but selectorLabel() returns null, the elvis still falls back to
        // defaultLabel().
        return when (userItem.type.lowercase(Locale.getDefault())) {
            "contract" -> items.contract.selectorLabel().run {
                if (selector) this else null
            } ?: items.contract.defaultLabel()
            "landline" -> items.landline.selectorLabel().run {
                if (selector) this else null
            } ?: items.landline.defaultLabel()
            else -> items.sim.selectorLabel().run {
                if (selector) this else null
            } ?: items.sim.defaultLabel()
        }
    }

    fun getItemLabel(userItem: UserItem): String {
        // The !! throws if there is neither a stored label for the msisdn nor a label() for the
        // type.
        return (storageManager.simLabelsMap.get(userItem.msisdn) ?: run {
            val items = selectors.items
            return@run when (userItem.type.lowercase(Locale.getDefault())) {
                "contract" -> items.contract.label()
                "landline" -> items.landline.label()
                else -> items.sim.label()
            }
        })!!
    }

    fun setLabel(userItem: UserItem, label: String) {
        storageManager.putSimLabel(userItem.msisdn, label)
    }
}
