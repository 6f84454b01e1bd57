@file:JvmName("IbmConfigurationKt")

package it.vodafone.my190.model.net.configuration

import it.vodafone.my190.mobileservices.models.IbmConfigurationDto

/**
 * Fields are copied unchanged; only a null DTO yields false and 0.
 */
fun IbmConfigurationDto?.toIbmConfiguration(): IbmConfiguration = if (this != null) {
    IbmConfiguration(
        geofenceEnabled = geofenceEnabled,
        ibmTimeout = ibmTimeout,
    )
} else {
    IbmConfiguration()
}
