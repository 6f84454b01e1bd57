/*
 * Selects which label set, carousel "C" or bottom banner "B", the tagging helper uses.
 */
package it.vodafone.my190.dashboardlocal.domain.usecase.helpers

enum class DashboardBannerType {
    LATEST4U,
    DISCOVER
}
