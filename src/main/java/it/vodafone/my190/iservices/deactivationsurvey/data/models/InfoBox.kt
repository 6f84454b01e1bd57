package it.vodafone.my190.iservices.deactivationsurvey.data.models

/**
 * Unlike survey options, values are never null.
 */
data class InfoBox(
    val title: String,
    val subtitle: String,
    val values: List<Values>
)
