package it.vodafone.my190.iservices.activeoffers.models

/**
 * General-purpose counter used for iServices usage details/progress.
 *
 * Supports both chart-like progress and textual usage summaries.
 *
 * @property title Counter label.
 * @property usageAmount Consumption/progress data for the counter.
 * @property showUnlimited Indicates the unlimited presentation flag.
 * @property showProgress Indicates whether progress is shown.
 * @property unitLabel Unit label to display (GB, minutes, messages, etc.).
 * @property showUsageLabel Indicates whether usage text should be shown.
 * @property connectionType Connection type of the counter.
 * @property type Rendering branch expected by consumers.
 * @property icon Resource id for the counter icon.
 */
data class IServicesCounterItem (
    override val title: String,
    override val type: CounterType = CounterType.chart,
    override val icon: Int,
    val usageAmount: UsageAmount,
    val showUnlimited: Boolean,
    val showProgress: Boolean,
    val unitLabel : String,
    val showUsageLabel : Boolean,
    val connectionType: String
) : CounterItem
