/*
 * Shows InfoSimCard rows with the item_info_sim_card layout through the base adapter and adds
 * Compose content to each row. That content picks one of three eSIM views from the card's flags.
 */
package it.vodafone.my190.iservices.infosim.adapters

import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.databinding.OnRebindCallback
import it.vodafone.my190.BindAdapterGeneral
import it.vodafone.my190.CustomViewHolder
import it.vodafone.my190.R
import it.vodafone.my190.databinding.ItemInfoSimCardBinding
import it.vodafone.my190.iservices.infosim.model.InfoSimCard
import it.vodafone.my190.iservices.infosim.ui.views.ESimManageView
import it.vodafone.my190.iservices.infosim.ui.views.ESimPendingView
import it.vodafone.my190.iservices.infosim.ui.views.ESimSwapView


class InfoSimCardAdapter(
    private val infoSimCards: List<InfoSimCard>?
) : BindAdapterGeneral<InfoSimCard>(
    objects = infoSimCards,
    nameLayout = R.layout.item_info_sim_card,
    dataSourceVariable = 19,
    lifecycleOwner = null,
    optionalVariables = null
) {
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): CustomViewHolder<*> {
        val viewHolder = super.onCreateViewHolder(viewGroup, viewType)
        // The cast holds only while the base class inflates item_info_sim_card; any other binding
        // throws ClassCastException.
        val binding = viewHolder.getBinding() as ItemInfoSimCardBinding

        // Content is set once per view holder, not on each bind, and reads a state that follows
        // binding.card after each bind.
        val boundCard = mutableStateOf(binding.card)
        binding.addOnRebindCallback(object : OnRebindCallback<ItemInfoSimCardBinding>() {
            override fun onBound(bound: ItemInfoSimCardBinding) {
                // Writing to the Compose state makes the setContent block recompose with the newly
                // bound card.
                boundCard.value = bound.card
            }
        })
        binding.composeContainer.setContent {
            boundCard.value?.let {
                // Only an exact true shows a view; a false or null eligibility leaves the
                // container empty.
                if (it.isEsimEligible == true) {
                    // Order matters: the warning flag is checked first. A card with
                    // esimWarningFlag true and esimFlag true shows ESimPendingView. With only
                    // esimFlag true it shows ESimManageView, and with neither flag it shows
                    // ESimSwapView.
                    when {
                        it.esimWarningFlag -> ESimPendingView(it.email)
                        it.esimFlag -> ESimManageView(onClick = it.esimSwapCtaAction)
                        else -> ESimSwapView(onCtaClick = it.esimSwapCtaAction)
                    }
                }
            }
        }

        return viewHolder
    }
}
