package it.vodafone.my190.banner.data.models

/**
 * Has the same fields as DiscoveryCard but is a separate type; name and backgroundImage are
 * required, and the rest default to null.
 */
data class LatestForYou(
    override val name: String,
    val tag: String? = null,
    val displayTime: Int? = null,
    override val backgroundImage: String,
    override val action: Action? = null,
    override val icmp: String? = null,
    val msisdn: String? = null
) : DashboardHorizontalItem
