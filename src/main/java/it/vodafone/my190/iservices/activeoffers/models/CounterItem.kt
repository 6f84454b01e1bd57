package it.vodafone.my190.iservices.activeoffers.models

/**
 * Base contract for all counters rendered inside product cards.
 *
 * Implementations define the data required by different counter rendering strategies.
 */
interface CounterItem {
    /** Render strategy for this counter item. */
    val type: CounterType

    /** Counter title/label shown to the user. */
    val title: String

    /** Counter icon resource id. */
    val icon: Int
}
