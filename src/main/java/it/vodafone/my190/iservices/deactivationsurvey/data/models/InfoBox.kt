package it.vodafone.my190.iservices.deactivationsurvey.data.models

/**
 * Values are untyped elements; unlike survey options, never null.
 */
data class InfoBox(
    val title: String,
    val subtitle: String,
    val values: List<*>
)
