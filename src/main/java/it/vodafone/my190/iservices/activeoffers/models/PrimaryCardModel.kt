/*
 * Adapts a PrimaryServiceCard for data binding on a primary plan card. The plan's detail entries
 * are split at a fixed limit into a visible head and a hidden tail. Observable fields drive a show
 * more/show less toggle: the constructor sets their first values, and toggleExpanded then flips
 * the state and the label together. Whether the card has a click handler decides both the button's
 * visibility and what a click does.
 */
package it.vodafone.my190.iservices.activeoffers.models

import android.view.View
import androidx.databinding.ObservableField
import com.lorrania.foundation.localization.VFGContentManager
import com.lorrania.mva10.framework.R

class PrimaryCardModel constructor(
    usagePrimaryServiceCard: PrimaryServiceCard
){

    companion object {
        /**
         * Number of entries shown before expanding; the toggle appears only when the details hold
         * more entries than this.
         */
        private const val VISIBLE_LINES_LIMIT = 2
    }

    private val service: PrimaryServiceCard = usagePrimaryServiceCard

    //expandable
    val showToggle = ObservableField<Boolean>()
    val hasDetails = ObservableField<Boolean>()
    val expanded = ObservableField<Boolean>()
    val toggleLabel: ObservableField<String> = ObservableField()

    private val showLessText: String = VFGContentManager.getValueById(R.string.my_plan_primary_card_show_less)
    private val showMoreText: String = VFGContentManager.getValueById(R.string.my_plan_primary_card_show_more)

    init {
        toggleLabel.set(showMoreText)

        val details = service.planDetails?.detailsEntries
        showToggle.set((details?.size ?: 0) > VISIBLE_LINES_LIMIT)
        // Stays null rather than false when the plan or its entries are null, because isNotEmpty
        // is only reached through a safe call.
        hasDetails.set(details?.isNotEmpty())
    }
    /**
     * expanded starts unset, so the first toggle treats the card as collapsed.
     */
    private fun isExpanded() = expanded.get() ?: false

    fun getHiddenDiscounts(): List<Any> {
        val detailsEntries = arrayListOf<Any>()
        service.planDetails?.let { details ->
            details.detailsEntries?.let {
                // With five entries, indices 2 to 4 go here; with two or fewer entries, this list
                // stays empty.
                if (it.size > VISIBLE_LINES_LIMIT) {
                    detailsEntries.addAll(it.subList(VISIBLE_LINES_LIMIT, it.size))
                }
            }
        }
        return detailsEntries
    }

    fun getSubtitle(): String? = service.subtitle

    fun getPercentage(): Float? = service.planDetails?.pricePerMonth

    fun getTitle(): String? {
        return service.title
    }

    fun getButtonVisibility(): Int {
        return if (service.onButtonClick == null) View.GONE else View.VISIBLE
    }

    fun getVisibleDiscounts(): List<Any> {
        val detailsEntries = arrayListOf<Any>()
        service.planDetails?.let { details ->
            details.detailsEntries?.let {
                if (it.size > VISIBLE_LINES_LIMIT) {
                    detailsEntries.addAll(it.subList(0, VISIBLE_LINES_LIMIT))
                } else {
                    detailsEntries.addAll(it)
                }
            }
        }
        return detailsEntries
    }

    fun getDiscounts(): List<Any>? = service.discounts

    fun hasNoPercentage(): Boolean = getPercentage() == null

    fun toggleExpanded() {
        expanded.set(!isExpanded())

        // Read after the flip, so the label names the action the next tap will perform.
        val newText = if (isExpanded()) showLessText else showMoreText
        toggleLabel.set(newText)
    }

    fun onClick(view: View) {
        service.onButtonClick?.invoke(view)
    }
}
