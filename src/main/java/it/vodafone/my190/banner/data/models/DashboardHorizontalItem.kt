/*
 * Fields shared by DiscoveryCard and LatestForYou, so both can be handled as one item type.
 */
package it.vodafone.my190.banner.data.models

interface DashboardHorizontalItem {
    val name: String
    /**
     * Both implementations override this with a non-null String.
     */
    val backgroundImage: String?
    val icmp: String?
    val action: Action?
}
