/*
 * Maps a nullable selector-items DTO by converting its sim, contract and landline entries
 * separately. A null DTO gives all defaults.
 */
@file:JvmName("SelectorItemsKt")

package it.vodafone.my190.model.net.configuration

import it.vodafone.my190.mobileservices.models.SelectorItemsDto

fun SelectorItemsDto?.toSelectorItems(): SelectorItems = if (this != null) {
    SelectorItems(
        sim = sim.toSim(),
        contract = contract.toContract(),
        landline = landline.toLandline(),
    )
} else {
    SelectorItems()
}
