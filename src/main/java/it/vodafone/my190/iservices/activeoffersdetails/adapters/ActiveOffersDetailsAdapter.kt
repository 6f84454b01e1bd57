/*
 * Feeds a RecyclerView with UISection rows, inflating one ItemMyPlanMainBinding per row. Each row
 * is bound with its section and with the adapter's current deactivationRequest. Both the list and
 * the request are read at bind time, so set the request before rows bind.
 */
package it.vodafone.my190.iservices.activeoffersdetails.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.vodafone.my190.databinding.ItemMyPlanMainBinding
import it.vodafone.my190.iservices.activeoffers.models.UISection
import it.vodafone.my190.iservices.activeoffersdetails.models.ProductDeactivationRequestInterface

class ActiveOffersDetailsAdapter(
    private var items: List<UISection>
) : RecyclerView.Adapter<ActiveOffersDetailsAdapter.ItemViewHolder>() {

    /**
     * Read on every bind rather than captured when the holder is created. Rows bound while this is
     * null keep a null request until they are rebound.
     */
    var deactivationRequest: ProductDeactivationRequestInterface? = null

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding =
            ItemMyPlanMainBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * Only swaps the reference and sends no change notification, so visible rows keep showing the
     * old list until the adapter is notified.
     */
    fun updateList(newList: List<UISection>) {
        items = newList
    }

    inner class ItemViewHolder(private val binding: ItemMyPlanMainBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(section: UISection) {
            binding.setSection(section)
            binding.setDeactivationRequest(this@ActiveOffersDetailsAdapter.deactivationRequest)
        }
    }
}
