package it.vodafone.my190.model.net.configuration

/**
 * Action target of a configuration entry.
 *
 * Converted from [it.vodafone.my190.mobileservices.models.ConfigurationActionDto] by
 * [toConfigurationAction].
 *
 * @property actionUrl Target URL of the action
 */
data class ConfigurationAction(
    val actionUrl: String = "",
)
