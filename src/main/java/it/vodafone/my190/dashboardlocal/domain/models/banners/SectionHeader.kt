package it.vodafone.my190.dashboardlocal.domain.models.banners

/**
 * A null `link` gives a header with no click action.
 */
data class SectionHeader(
    var title: String,
    /**
     * Click action for this header
     */
    var link: SectionHeaderLink? = null
)
