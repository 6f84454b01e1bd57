/*
 * Shows counter pages in a RecyclerView, with one custom page view per binding model.
 * getItemViewType maps each model's class to an integer code. onCreateViewHolder builds the custom
 * view for that code and wraps it in a plain holder. onBindViewHolder casts the holder's view and
 * the model at that position back to the pair for the same code and calls bind. All three methods
 * must keep the same code-to-class table, with 5 as the fallback code that yields a ThresholdView.
 */
package it.vodafone.my190.counters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.vodafone.my190.counters.bindingmodels.ChartEmptyBindingModel
import it.vodafone.my190.counters.bindingmodels.ClusteredBindingModel
import it.vodafone.my190.counters.bindingmodels.CountersPageBindingModel
import it.vodafone.my190.counters.bindingmodels.NoBundleBindingModel
import it.vodafone.my190.counters.bindingmodels.PassionsBindingModel
import it.vodafone.my190.counters.bindingmodels.ThresholdBindingModel
import it.vodafone.my190.counters.bindingmodels.ThresholdTokenBindingModel
import it.vodafone.my190.counters.view.ChartEmptyView
import it.vodafone.my190.counters.view.ClusteredView
import it.vodafone.my190.counters.view.CountersPageView
import it.vodafone.my190.counters.view.NoBundleView
import it.vodafone.my190.counters.view.PassionsView
import it.vodafone.my190.counters.view.ThresholdTokenView
import it.vodafone.my190.counters.view.ThresholdView

/**
 * The list may be null, which counts as zero items.
 */
class CountersAdapter(private var pages: List<CountersPageBindingModel>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {}

    /**
     * Swaps the list that later count, type and bind calls read; no change notification is sent
     * from here.
     */
    fun setPages(pageBindingModelList: List<CountersPageBindingModel>?) {
        pages = pageBindingModelList
    }

    override fun getItemCount(): Int {
        return pages?.size ?: 0
    }

    /**
     * Any model not matched by these checks gets code 5, which onBindViewHolder binds as a
     * ThresholdBindingModel. The order of the checks matters only if one model class extends
     * another.
     */
    override fun getItemViewType(position: Int): Int {
        return when (pages?.get(position)) {
            is ChartEmptyBindingModel -> 1
            is ClusteredBindingModel -> 2
            is ThresholdTokenBindingModel -> 3
            is NoBundleBindingModel -> 4
            is PassionsBindingModel -> 6
            else -> 5
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            1 -> {
                (holder.itemView as ChartEmptyView).bind(pages?.get(position) as ChartEmptyBindingModel)
            }

            2 -> {
                (holder.itemView as ClusteredView).bind(pages?.get(position) as ClusteredBindingModel)
            }

            3 -> {
                (holder.itemView as ThresholdTokenView).bind(pages?.get(position) as ThresholdTokenBindingModel)
            }

            4 -> {
                (holder.itemView as NoBundleView).bind(pages?.get(position) as NoBundleBindingModel)
            }

            5 -> {
                (holder.itemView as ThresholdView).bind(pages?.get(position) as ThresholdBindingModel)
            }
            6 -> {
                (holder.itemView as PassionsView).bind(pages?.get(position) as PassionsBindingModel)
            }

        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val context = parent.context
        // Codes other than 1 to 4 and 6 also produce a ThresholdView, matching the else branch in
        // getItemViewType.
        val pageView = when (viewType) {
            1 -> ChartEmptyView(context)
            2 -> ClusteredView(context)
            3 -> ThresholdTokenView(context)
            4 -> NoBundleView(context)
            6 -> PassionsView(context)
            else -> ThresholdView(context)
        }
        return CountersViewHolder(pageView)
    }


    /**
     * The holder's itemView is the page view itself, so binding reaches the view through
     * holder.itemView.
     */
    class CountersViewHolder<T : CountersPageView<*>>(view: T) :
        RecyclerView.ViewHolder(view)
}
