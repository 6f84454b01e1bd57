/*
 * Holds optional display texts for an offer, and every field may be null.
 */
package it.vodafone.my190.user.item.data.repository.model.offer

data class AdditionalDetails(
    val anchor: String?,
    val ctaLabel: String?,
    val description: String?,
    val subtitle: String?,
    val title: String?
)
