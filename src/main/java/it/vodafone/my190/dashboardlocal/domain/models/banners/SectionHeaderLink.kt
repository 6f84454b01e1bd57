/*
 * Header link that pairs a title with its click callback.
 */
package it.vodafone.my190.dashboardlocal.domain.models.banners

data class SectionHeaderLink(
    var title: String,
    var clickAction: (() -> Unit)
)
