/*
 * Turns one counter of an offer into the UI counter model shown on an active-offer card. The icon,
 * label and usage amount are worked out first and shared by all branches. The counter's subtype
 * then picks which model is built and whether a usage label, progress bar or unit label is filled.
 * The class holds no state, so calls can come in any order.
 */
package it.vodafone.my190.iservices.activeoffers

import com.lorrania.foundation.localization.VFGContentManager
import it.vodafone.common.locale.formatAmount
import it.vodafone.my190.R
import it.vodafone.my190.iservices.activeoffers.models.CounterItem
import it.vodafone.my190.iservices.activeoffers.models.IServicesCounterItem
import it.vodafone.my190.iservices.activeoffers.models.IServicesDynamicCounter
import it.vodafone.my190.iservices.activeoffers.models.IServicesTextCounter
import it.vodafone.my190.iservices.activeoffers.models.UsageAmount
import it.vodafone.my190.user.item.data.repository.model.Item
import it.vodafone.my190.user.item.data.repository.model.offer.Counter

class CounterItemFactory {

    /**
     * A null icon reaches here as an empty string, so it falls through to the data drawable, as
     * any unmatched name does.
     */
    private fun iconDrawableFor(icon: String) = when (icon) {
        "SMS" -> R.drawable.ic_iservices_sms
        "Dati" -> R.drawable.ic_iservices_data
        "Voce" -> R.drawable.ic_iservices_call
        "Grouped" -> R.drawable.ic_iservices_group
        else -> R.drawable.ic_iservices_data
    }

    /**
     * Only these two unit names are localized through the content manager; any other unit, such as
     * "GB", is returned unchanged.
     */
    private fun localizeUnit(unit: String): String = when (unit) {
        "Minutes" -> VFGContentManager.getValueById(R.string.active_offers_card_min)
        "Occurences" -> VFGContentManager.getValueById(R.string.active_offers_card_sms)
        else -> unit
    }

    fun createCounterItem(item: Item, counter: Counter): CounterItem {
        // labelDesc takes priority over label; if both are null the label is empty.
        val label = counter.labelDesc ?: counter.label ?: ""
        val iconId = iconDrawableFor(counter.icon ?: "")
        // A missing percentage becomes 100f and a missing quota becomes an empty string. The Text
        // branch below drops this value.
        val usageAmount = UsageAmount(
            remainingAmount = counter.remainingQuota?.formatAmount() ?: "",
            totalAmount = counter.totalQuota?.formatAmount() ?: "",
            percentage = counter.percentage?.toFloat() ?: 100f,
        )
        // For DynamicText with a consumed quota and unit "Minutes", the label is the formatted
        // amount, the localized minutes unit and the localized "used" word, joined by spaces. A
        // null consumedQuota gives an empty label. StaticText uses its unit without localizing it,
        // so a null unit leaves a trailing space after the amount. Chart counters reach else,
        // where showProgress is true.
        return when (counter) {
            is Counter.StaticText -> IServicesDynamicCounter(
                title = label,
                icon = iconId,
                usageAmount = usageAmount,
                useLabel = counter.totalQuota?.run { formatAmount() + " " + (counter.unit ?: "") } ?: ""
            )

            is Counter.DynamicText -> IServicesDynamicCounter(
                title = label,
                icon = iconId,
                usageAmount = usageAmount,
                useLabel = counter.consumedQuota?.run {
                    "${formatAmount()} ${localizeUnit(counter.unit ?: "")} ${VFGContentManager.getValueById(R.string.counter_usage_label_used)}"
                } ?: ""
            )

            is Counter.Text -> IServicesTextCounter(
                title = label,
                icon = iconId
            )

            else -> IServicesCounterItem(
                title = label,
                icon = iconId,
                usageAmount = usageAmount,
                showUnlimited = counter.unlimited,
                showProgress = counter is Counter.Chart,
                unitLabel = localizeUnit(counter.unit ?: ""),
                showUsageLabel = false,
                connectionType = if (item is Item.Landline) item.connectionType else ""
            )
        }
    }
}
