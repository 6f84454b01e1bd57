package it.vodafone.my190.banner.middlecards.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import it.vodafone.my190.banner.middlecards.bindingmodels.LeftMiddleCardBindingModel
import it.vodafone.my190.databinding.LeftMiddleCardViewBinding

class LeftMiddleCardView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : BaseMiddleCardView<LeftMiddleCardViewBinding, LeftMiddleCardBindingModel>(context, attributeSet) {

    init {
        // The layout is attached to this view, so the view is the card's root. the binding must be set
        // before bind, or bind does nothing.
        val binding = LeftMiddleCardViewBinding.inflate(LayoutInflater.from(context), this, true)
        this.binding = binding
    }

    override fun bind(bindingModel: LeftMiddleCardBindingModel) {
        if (hasBinding){
            // This layout's variable is named viewModel, while the other middle cards use
            // bindingModel.
            binding.setViewModel(bindingModel)
            // "HOME_Component2" is used both as the tracking state and as the icmp query value.
            setupClickListener("HOME_Component2", bindingModel, bindingModel.tealiumTracker, bindingModel.deepLinkExecutor)
        }
    }

    companion object {

    }
}
