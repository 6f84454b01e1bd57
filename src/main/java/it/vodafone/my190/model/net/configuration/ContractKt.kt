/*
 * Maps a nullable contract DTO to Contract, turning each null field into "". A null iconSelector
 * therefore makes selectorLabel() return null.
 */
@file:JvmName("ContractKt")

package it.vodafone.my190.model.net.configuration

import it.vodafone.my190.mobileservices.models.ContractDto

fun ContractDto?.toContract(): Contract = if (this != null) {
    Contract(
        iconSelector = iconSelector ?: "",
        icon = icon ?: "",
        title = title ?: "",
    )
} else {
    Contract()
}
