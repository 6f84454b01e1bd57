/*
 * Adds two threshold row layouts to the shared binding adapter. getItemViewType picks a view type
 * for each item, and onCreateViewHolder inflates the matching layout; all other types fall through
 * to the base adapter. Data binding into the rows is left to the base class.
 */
package it.vodafone.my190.counters.counterslist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import it.vodafone.my190.BindAdapterGeneral
import it.vodafone.my190.CustomViewHolder
import it.vodafone.my190.R
import it.vodafone.my190.counters.counterslist.models.CounterListItemThreshold

class ThresholdListAdapter(
    objects: List<Any>?,
    nameLayout: Int,
    dataSourceVariable: Int,
    lifecycleOwner: LifecycleOwner?,
    optionalVariables: Map<Int, *>?
) : BindAdapterGeneral<Any>(
    objects,
    nameLayout,
    dataSourceVariable,
    lifecycleOwner,
    optionalVariables
) {

    companion object {
        /**
         * View-type keys returned by getItemViewType and matched in onCreateViewHolder, so the two
         * must agree.
         */
        private const val THRESHOLD_ITEM_LAYOUT = 3
        private const val CLUSTERED_THRESHOLD_ITEM_LAYOUT = 4
    }

    /**
     * thresholdVisible is checked first, so a visible threshold gets the clustered layout even
     * when thresholdText is set. A non-null text on its own gets the token layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is CounterListItemThreshold -> {
                if (item.thresholdVisible) CLUSTERED_THRESHOLD_ITEM_LAYOUT
                else if (item.thresholdText != null) THRESHOLD_ITEM_LAYOUT
                else super.getItemViewType(position)
            }
            else -> super.getItemViewType(position)
        }
    }

    /**
     * Inflated with attachToRoot false, because the RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): CustomViewHolder<*> {
        return when (viewType) {
            THRESHOLD_ITEM_LAYOUT -> CustomViewHolder(
                DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(viewGroup.context),
                    R.layout.item_threshold_token_list, viewGroup, false
                )
            )
            CLUSTERED_THRESHOLD_ITEM_LAYOUT -> CustomViewHolder(
                DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(viewGroup.context),
                    R.layout.item_threshold_clustered_list, viewGroup, false
                )
            )
            else -> super.onCreateViewHolder(viewGroup, viewType)
        }
    }
}
