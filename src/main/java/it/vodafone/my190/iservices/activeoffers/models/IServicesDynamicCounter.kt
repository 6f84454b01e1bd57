package it.vodafone.my190.iservices.activeoffers.models

/**
 * Dynamic text counter.
 *
 * @property title Counter title.
 * @property type Counter rendering branch.
 * @property icon Resource id for the counter icon.
 * @property usageAmount Usage model containing remaining/total/percentage values.
 * @property useLabel User-facing short usage summary.
 */
data class IServicesDynamicCounter(
    override val title: String,
    override val type: CounterType = CounterType.dinamic_text,
    override val icon: Int,
    val usageAmount: UsageAmount,
    val useLabel: String
) : CounterItem
