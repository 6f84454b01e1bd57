@file:JvmName("IbmConfigurationKt")

package it.vodafone.my190.model.net.configuration

import it.vodafone.my190.mobileservices.models.IbmConfigurationDto
import it.vodafone.my190.mobileservices.remoteconfig.getAwsHost

/**
 * Fields are copied unchanged; only a null DTO yields false and 0. Without an inbox base URL the
 * app's REST host (remote config aws_host) serves the inbox.
 */
fun IbmConfigurationDto?.toIbmConfiguration(): IbmConfiguration = if (this != null) {
    IbmConfiguration(
        geofenceEnabled = geofenceEnabled,
        ibmTimeout = ibmTimeout,
        apiConfig = apiConfig ?: getAwsHost(),
    )
} else {
    IbmConfiguration(apiConfig = getAwsHost())
}
