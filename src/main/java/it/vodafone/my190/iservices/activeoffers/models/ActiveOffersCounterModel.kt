package it.vodafone.my190.iservices.activeoffers.models

import com.lorrania.foundation.localization.VFGContentManager
import it.vodafone.my190.R

/**
 * UI-oriented wrapper around a [CounterItem] that exposes derived properties
 * used to display the counter.
 *
 * Note:
 * - For [IServicesCounterItem], unlimited icon/progress flags are derived directly.
 * - For non-iServices counters, unlimited and progress flags are not available and default to false.
 *
 * @property counter The base counter item used to build this model.
*/
class ActiveOffersCounterModel(val counter: CounterItem) {

    /**
     * Set once at construction, which is fine because counter is an immutable val.
     */
    val isUnlimited: Boolean = if (counter is IServicesCounterItem) counter.showUnlimited else false

    val isShowProgress: Boolean = if (counter is IServicesCounterItem) counter.showProgress else false

    /**
     * True when progress is shown without the unlimited presentation.
     */
    val isProgressOnly: Boolean = counter is IServicesCounterItem && counter.showProgress && counter.showUnlimited.not()

    val connectionType: String
        get() = if (counter is IServicesCounterItem) counter.connectionType  else ""

    val icon: Int
        get() = counter.icon

    /**
     * Counters that are not IServicesCounterItem report 1F, a full ratio.
     */
    val usageRatio: Float
        get() = ((counter as? IServicesCounterItem)?.usageAmount?.percentage) ?: 1F

    /**
     * Dynamic counters show their own label. Text and other counters show nothing.
     */
    val consumptionText: String
        get() = if (counter is IServicesCounterItem) {
            // Template arguments in order are remaining amount, total amount and unit label.
            VFGContentManager.getValueById(
                R.string.my_plan_iservice_card_consumption,
                arrayOf(
                    (counter as IServicesCounterItem).usageAmount.remainingAmount,
                    (counter as IServicesCounterItem).usageAmount.totalAmount,
                    (counter as IServicesCounterItem).unitLabel
                )
            )
        } else {
            (counter as? IServicesDynamicCounter)?.useLabel ?: ""
        }
}
