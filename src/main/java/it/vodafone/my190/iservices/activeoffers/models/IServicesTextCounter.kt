package it.vodafone.my190.iservices.activeoffers.models

/**
 * Lightweight text-only counter.
 *
 * @property title Counter label.
 * @property type Counter rendering branch.
 * @property icon Resource id for the counter icon.
 */
data class IServicesTextCounter(
    override val title: String,
    override val type: CounterType = CounterType.text,
    override val icon: Int
) : CounterItem
