/*
 * Nullable title, description and background image text for a header.
 */
package it.vodafone.my190.smartbackup.data.models

data class UiHeader(
    val mainCardTitle: String?,
    val mainCardDescription: String?,
    val backgroundImg: String?
)
