/*
 * Card view for the upper right slot, built like the other middle cards. It inflates its own
 * layout at construction, and bind pushes the model into the binding. bind then registers the base
 * click handling under this card's type.
 */
package it.vodafone.my190.banner.middlecards.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import it.vodafone.my190.banner.middlecards.bindingmodels.RightTopMiddleCardBindingModel
import it.vodafone.my190.databinding.RightTopMiddleCardViewBinding

class RightTopMiddleCardView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : BaseMiddleCardView<RightTopMiddleCardViewBinding, RightTopMiddleCardBindingModel>(context, attributeSet) {

    init {
        // The layout is attached to this view. bind is skipped until the binding is set.
        val binding = RightTopMiddleCardViewBinding.inflate(LayoutInflater.from(context), this, true)
        this.binding = binding
    }

    override fun bind(bindingModel: RightTopMiddleCardBindingModel) {
        if (hasBinding){
            binding.setBindingModel(bindingModel)
            // "HOME_Component3" is the card type used for the tracking state and for the icmp link
            // parameter.
            setupClickListener("HOME_Component3", bindingModel, bindingModel.tealiumTracker, bindingModel.deepLinkExecutor)
        }
    }

    companion object {
        private val TAG4 = RightTopMiddleCardView::class.simpleName
    }
}
