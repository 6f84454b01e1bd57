@file:JvmName("SimKt")

package it.vodafone.my190.model.net.configuration

import it.vodafone.my190.mobileservices.models.SimDto

/**
 * A null DTO or null fields give empty strings.
 */
fun SimDto?.toSim(): Sim = if (this != null) {
    Sim(
        iconSelector = iconSelector ?: "",
        icon = icon ?: "",
        title = title ?: "",
    )
} else {
    Sim()
}
