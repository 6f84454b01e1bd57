package it.vodafone.my190.iservices.deactivationsurvey.data.models

/**
 * One line of an info box: an icon URL and its label.
 */
data class Values(
    val icon: String,
    val label: String
)
