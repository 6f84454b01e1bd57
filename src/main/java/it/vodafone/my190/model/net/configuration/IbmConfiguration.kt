package it.vodafone.my190.model.net.configuration

/**
 * IBM configuration.
 *
 * Converted from [it.vodafone.my190.mobileservices.models.IbmConfigurationDto] by
 * [toIbmConfiguration].
 *
 * @property geofenceEnabled Whether geofencing is enabled
 * @property ibmTimeout Timeout value for IBM
 * @property apiConfig Base URL of the message-center inbox API
 */
data class IbmConfiguration(
    val geofenceEnabled: Boolean = false,
    val ibmTimeout: Int = 0,
    val apiConfig: String = "",
)
