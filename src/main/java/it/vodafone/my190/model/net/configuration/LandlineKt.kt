/*
 * Maps a nullable landline DTO to Landline, turning each null field into "". A null iconSelector
 * therefore makes selectorLabel() return null.
 */
@file:JvmName("LandlineKt")

package it.vodafone.my190.model.net.configuration

import it.vodafone.my190.mobileservices.models.LandlineDto

fun LandlineDto?.toLandline(): Landline = if (this != null) {
    Landline(
        iconSelector = iconSelector ?: "",
        icon = icon ?: "",
        title = title ?: "",
    )
} else {
    Landline()
}
