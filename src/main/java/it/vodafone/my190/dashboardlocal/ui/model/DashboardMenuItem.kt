package it.vodafone.my190.dashboardlocal.ui.model

/**
 * One row of a dashboard menu: its label, the name of its drawable and what a tap does.
 */
data class DashboardMenuItem(
    val title: String,
    val iconName: String,
    val onClick: () -> Unit
)
