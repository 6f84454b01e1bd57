/*
 * A discovery card implementing DashboardHorizontalItem; name and backgroundImage are required,
 * and every other field defaults to null.
 */
package it.vodafone.my190.banner.data.models

data class DiscoveryCard(
    override val name: String,
    val tag: String? = null,
    val displayTime: Int? = null,
    override val backgroundImage: String,
    override val action: Action? = null,
    override val icmp: String? = null,
    val msisdn: String? = null
) : DashboardHorizontalItem
