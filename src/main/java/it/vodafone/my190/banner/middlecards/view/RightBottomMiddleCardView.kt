/*
 * Card view for the lower right slot. Its layout is inflated straight into the view in the
 * constructor, and bind then hands the model to the generated binding. After that, bind wires taps
 * through the shared base click handling under this card's type.
 */
package it.vodafone.my190.banner.middlecards.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import it.vodafone.my190.banner.middlecards.bindingmodels.RightBottomMiddleCardBindingModel
import it.vodafone.my190.databinding.RightBottomMiddleCardViewBinding

class RightBottomMiddleCardView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : BaseMiddleCardView<RightBottomMiddleCardViewBinding, RightBottomMiddleCardBindingModel>(context, attributeSet) {

    init {
        // The layout is attached to this view. bind is skipped until the binding is set.
        val binding = RightBottomMiddleCardViewBinding.inflate(LayoutInflater.from(context), this, true)
        this.binding = binding
    }

    override fun bind(bindingModel: RightBottomMiddleCardBindingModel) {
        if (hasBinding){
            binding.setBindingModel(bindingModel)
            // "HOME_Component4" sets both the tracking state and the icmp value added to the
            // opened link.
            setupClickListener("HOME_Component4", bindingModel, bindingModel.tealiumTracker, bindingModel.deepLinkExecutor)
        }
    }

    companion object {
        private val TAG3 = RightBottomMiddleCardView::class.simpleName
    }
}
