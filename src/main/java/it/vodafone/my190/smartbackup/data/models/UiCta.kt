package it.vodafone.my190.smartbackup.data.models

/**
 * A button of the landing page; every field is optional.
 */
data class UiCta(
    val text: String?,
    val deepLink: String?,
    val fontbackgroundColor: String?,
    val backgroundColor: String?
)
