package it.vodafone.my190.iservices.activeoffers.models

/**
 * One "more details" row of a plan: a title with its subtitle, bound by item_my_plan_more.
 */
data class DetailsEntry(
    val title: String?,
    val subtitle: String?,
)
