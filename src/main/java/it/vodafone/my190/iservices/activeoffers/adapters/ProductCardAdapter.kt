/*
 * Renders a mixed list of product cards, choosing a layout from each card's runtime subtype.
 * getItemViewType turns ProductDetailCard, IServiceCard or PrimaryServiceCard into a PlanViewType
 * ordinal through a `when` with no else branch, which Kotlin accepts only when it covers every
 * subtype of a sealed ProductCard. One holder class wraps any ViewDataBinding, and each of its
 * bind methods acts only when the binding is its matching generated class. The deactivationRequest
 * handler is read at bind time and passed to product detail rows.
 */
package it.vodafone.my190.iservices.activeoffers.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import it.vodafone.my190.databinding.ItemIservicesCardBinding
import it.vodafone.my190.databinding.ItemPlanPrimaryCardBinding
import it.vodafone.my190.databinding.ItemProductDetailCardBinding
import it.vodafone.my190.iservices.activeoffers.models.IServiceCard
import it.vodafone.my190.iservices.activeoffers.models.PrimaryCardModel
import it.vodafone.my190.iservices.activeoffers.models.PrimaryServiceCard
import it.vodafone.my190.iservices.activeoffers.models.ProductCard
import it.vodafone.my190.iservices.activeoffers.models.ProductDetailCard
import it.vodafone.my190.iservices.activeoffersdetails.models.ProductDeactivationRequestInterface

class ProductCardAdapter(private var list: List<ProductCard>) : RecyclerView.Adapter<ProductCardAdapter.ItemViewHolder>() {
    /**
     * Constant order sets the ordinals used as view types: PRIMARY_CARD is 0, I_SERVICE_CARD 1,
     * PRODUCT_DETAIL_CARD 2.
     */
    enum class PlanViewType { PRIMARY_CARD, I_SERVICE_CARD, PRODUCT_DETAIL_CARD }

    /**
     * Read each time a product detail row is bound; rows bound while this is null receive null
     * until they are bound again.
     */
    var deactivationRequest: ProductDeactivationRequestInterface? = null

    override fun getItemCount(): Int = list.size

    override fun getItemViewType(position: Int): Int {
        // For example, a PrimaryServiceCard yields ordinal 0, which onCreateViewHolder turns into
        // a primary card layout.
        return when (list[position]) {
            is ProductDetailCard -> PlanViewType.PRODUCT_DETAIL_CARD.ordinal
            is IServiceCard -> PlanViewType.I_SERVICE_CARD.ordinal
            is PrimaryServiceCard -> PlanViewType.PRIMARY_CARD.ordinal
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return when (viewType) {
            PlanViewType.I_SERVICE_CARD.ordinal -> {
                ItemViewHolder(ItemIservicesCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            PlanViewType.PRIMARY_CARD.ordinal -> {
                ItemViewHolder(ItemPlanPrimaryCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            PlanViewType.PRODUCT_DETAIL_CARD.ordinal -> {
                ItemViewHolder(ItemProductDetailCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            else -> error("The type has to be I_SERVICE_CARD, PRODUCT_DETAIL_CARD or PRIMARY_CARD")
        }
    }

    fun setItems(arrayList: List<ProductCard>) {
        list = arrayList
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // The type is recomputed from the item's subtype, so each cast below matches the is-check
        // that produced the type.
        when (getItemViewType(position)) {
            PlanViewType.PRIMARY_CARD.ordinal -> {
                holder.bindPrimaryCard(list[position] as PrimaryServiceCard)
            }

            PlanViewType.I_SERVICE_CARD.ordinal -> {
                holder.bindIServiceCard(list[position] as IServiceCard)
            }

            PlanViewType.PRODUCT_DETAIL_CARD.ordinal -> {
                holder.bindProductDetailCard(list[position] as ProductDetailCard)
            }
        }
    }

    /**
     * The binding is a private val, so each is-check below smart-casts it to the generated class
     * inside its if block.
     */
    inner class ItemViewHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindIServiceCard(item: IServiceCard) {
            // A binding of another class is skipped without error, leaving the row unbound.
            if (binding is ItemIservicesCardBinding) {
                binding.setCard(item)
            }
        }

        fun bindProductDetailCard(item: ProductDetailCard) {
            if (binding is ItemProductDetailCardBinding) {
                binding.setProductDetail(item)
                binding.setDeactivationRequest(deactivationRequest)
            }
        }

        fun bindPrimaryCard(item: PrimaryServiceCard) {
            if (binding is ItemPlanPrimaryCardBinding) {
                // Primary cards are wrapped in PrimaryCardModel, while the other two card kinds go
                // to their bindings as they are.
                binding.setPrimaryCard(PrimaryCardModel(item))
            }
        }
    }
}
