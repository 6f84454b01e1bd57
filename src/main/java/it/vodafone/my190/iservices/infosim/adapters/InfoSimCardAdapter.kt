package it.vodafone.my190.iservices.infosim.adapters

import android.view.ViewGroup
import it.vodafone.my190.BindAdapterGeneral
import it.vodafone.my190.CustomViewHolder
import it.vodafone.my190.R
import it.vodafone.my190.databinding.ItemInfoSimCardBinding
import it.vodafone.my190.iservices.infosim.model.InfoSimCard
import it.vodafone.my190.iservices.infosim.ui.views.ESimManageContent
import it.vodafone.my190.iservices.infosim.ui.views.ESimPendingView
import it.vodafone.my190.iservices.infosim.ui.views.eSimSwapView

class InfoSimCardAdapter(
    private val infoSimCards: List<InfoSimCard>?
) : BindAdapterGeneral<InfoSimCard>(
    list = infoSimCards,
    layoutToInflate = R.layout.item_info_sim_card,
    bindingVariable = 19,
    startComparison = null,
    endComparison = null
) {
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): CustomViewHolder {
        val viewHolder = super.onCreateViewHolder(viewGroup, viewType)
        // This cast holds only while the inflated layout is item_info_sim_card.
        val binding = viewHolder.binding as ItemInfoSimCardBinding

        // Content is set once per view holder, not on each bind, and reads binding.card when it
        // composes.
        binding.composeContainer.setContent {
            binding.card?.let {
                // A null eligibility is treated like false, and the container shows nothing.
                if (it.isEsimEligible == true) {
                    // The warning flag is checked first, so a card with both flags shows the
                    // pending view.
                    when {
                        it.esimWarningFlag -> ESimPendingView(email = it.email)
                        it.esimFlag -> ESimManageContent(ctaAction = it.esimSwapCtaAction)
                        else -> eSimSwapView(ctaAction = it.esimSwapCtaAction)
                    }
                }
            }
        }

        return viewHolder
    }
}
