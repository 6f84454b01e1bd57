/*
 * Lists DetailsEntry items in a RecyclerView with a single row layout, handing each entry to the
 * row's binding as it is, with no wrapping model.
 */
package it.vodafone.my190.iservices.activeoffers.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.vodafone.my190.databinding.ItemMyPlanMoreBinding
import it.vodafone.my190.iservices.activeoffers.models.DetailsEntry

class PlanDetailsEntryAdapter(private var list: List<DetailsEntry>) : RecyclerView.Adapter<PlanDetailsEntryAdapter.ItemViewHolder>() {
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(ItemMyPlanMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * Swaps the list reference only; rows bound earlier keep their values until they are bound
     * again.
     */
    fun setItems(list: List<DetailsEntry>) {
        this.list = list
    }

    inner class ItemViewHolder(private val binding: ItemMyPlanMoreBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DetailsEntry) {
            binding.setEntry(item)
        }
    }
}
