/*
 * Displays counter items in a RecyclerView, choosing one of three layouts per item from its
 * CounterType. getItemViewType returns the type's ordinal, and onCreateViewHolder maps that
 * ordinal to a holder with its matching generated binding; dinamic_text and static_text share one
 * layout. onBindViewHolder casts the holder back by the same ordinal and binds a new
 * ActiveOffersCounterModel built from the item. Each holder also gets a flag that is true only for
 * the last position in the list.
 */
package it.vodafone.my190.iservices.activeoffers.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.vodafone.my190.databinding.ItemIserviceDinamicCounterBinding
import it.vodafone.my190.databinding.ItemIservicesChartCounterBinding
import it.vodafone.my190.databinding.ItemIservicesTextCounterBinding
import it.vodafone.my190.iservices.activeoffers.models.ActiveOffersCounterModel
import it.vodafone.my190.iservices.activeoffers.models.CounterItem
import it.vodafone.my190.iservices.activeoffers.models.CounterType

class CountersAdapter(private var list: List<CounterItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int = list.size

    override fun getItemViewType(position: Int): Int {
        // The enum ordinal is the view type, so creation and binding must compare against the same
        // CounterType ordinals to stay in step.
        return list[position].type.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // For example, a static_text item returns its ordinal, matches the second branch and gets
        // the dynamic counter layout; any type not listed reaches the error branch.
        return when (viewType) {
            CounterType.chart.ordinal -> {
                ItemChartCounterViewHolder(ItemIservicesChartCounterBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            CounterType.dinamic_text.ordinal, CounterType.static_text.ordinal -> {
                ItemDynamicCounterViewHolder(ItemIserviceDinamicCounterBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            CounterType.text.ordinal -> {
                ItemTextCounterViewHolder(ItemIservicesTextCounterBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            else -> error("The type has to be USAGE_ITEM or FIXED_USAGE_ITEM or EXTRA_USAGE_ITEM or INFO_USAGE_ITEM")
        }
    }

    /**
     * Swaps the backing list by reference; getItemCount and onBindViewHolder read the new list
     * from then on.
     */
    fun setItems(list: List<CounterItem>) {
        this.list = list
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // itemViewType is the type the holder was created for, so each cast below matches the
        // class built in onCreateViewHolder. With three items, only position 2 passes true as the
        // last-item flag.
        when (holder.itemViewType) {
            CounterType.dinamic_text.ordinal, CounterType.static_text.ordinal -> {
                (holder as ItemDynamicCounterViewHolder).bind(list[position], position == (list.size - 1))
            }

            CounterType.text.ordinal -> {
                (holder as ItemTextCounterViewHolder).bind(list[position], position == (list.size - 1))
            }

            CounterType.chart.ordinal -> {
                (holder as ItemChartCounterViewHolder).bind(list[position], position == (list.size - 1))
            }
        }
    }

    inner class ItemDynamicCounterViewHolder(private val binding: ItemIserviceDinamicCounterBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CounterItem, isLast: Boolean) {
            // A fresh model is built on every bind, so recycled rows never keep the previous
            // item's model.
            binding.setModel(ActiveOffersCounterModel(item))
            binding.setHighlighted(isLast)
        }
    }

    inner class ItemTextCounterViewHolder(private val binding: ItemIservicesTextCounterBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CounterItem, isLast: Boolean) {
            binding.setModel(ActiveOffersCounterModel(item))
            // For plain text counters the last-item flag drives the binding's enabled variable
            // rather than a highlighted one.
            binding.setEnabled(isLast)
        }
    }

    inner class ItemChartCounterViewHolder(private val binding: ItemIservicesChartCounterBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CounterItem, isLast: Boolean) {
            // The chart layout names its model variable counterModel, unlike the other two
            // layouts.
            binding.setCounterModel(ActiveOffersCounterModel(item))
            binding.setHighlighted(isLast)
        }
    }
}
