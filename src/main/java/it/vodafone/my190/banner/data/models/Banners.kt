/*
 * Both card lists are non-null, while the other four entries may be null.
 */
package it.vodafone.my190.banner.data.models

data class Banners(
    val discoveryCards: List<DiscoveryCard>,
    val latests4you: List<LatestForYou>,
    val overlay: Overlay?,
    val overlayDeepLink: OverlayDeepLink?,
    val tagging: Tagging?,
    val tobi: Tobi?
)
