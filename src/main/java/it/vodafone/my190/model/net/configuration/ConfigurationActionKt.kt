/*
 * Maps a nullable action DTO to ConfigurationAction. A null DTO or a null actionUrl both give an
 * empty URL.
 */
@file:JvmName("ConfigurationActionKt")

package it.vodafone.my190.model.net.configuration

import it.vodafone.my190.mobileservices.models.ConfigurationActionDto

fun ConfigurationActionDto?.toConfigurationAction(): ConfigurationAction = if (this != null) {
    ConfigurationAction(
        actionUrl = actionUrl ?: "",
    )
} else {
    ConfigurationAction()
}
