/*
 * Pairs a required deep-link string with an optional icmp value.
 */
package it.vodafone.my190.banner.data.models

data class OverlayDeepLink(
    val deepLink: String,
    val icmp: String?
)
