package it.vodafone.my190.banner.overlay.view

import android.transition.TransitionManager
import android.view.ViewGroup
import it.vodafone.my190.CustomViewHolder
import it.vodafone.my190.banner.overlay.viewmodel.BannerOverlayItemViewModel
import it.vodafone.my190.databinding.OverlayItemBinding

class BannerOverlayItemViewHolder(
    viewDataBinding: OverlayItemBinding,
) :
    CustomViewHolder<OverlayItemBinding>(viewDataBinding) {
    /**
     * Without a lifecycle owner on the binding, expanded is never observed, so expanding or
     * collapsing changes the layout with no animation.
     */
    fun bind(viewModel: BannerOverlayItemViewModel) {
        getBinding().apply {
            setViewModel(viewModel)
            lifecycleOwner?.let {
                // LiveData delivers its current value on first observe, so this also fires once at
                // bind time.
                viewModel.expanded.observe(it) {
                    // Animates the layout change when the item is expanded or collapsed
                    (getBinding().cardView.parent as ViewGroup?)?.let { parent ->
                        TransitionManager.beginDelayedTransition(parent)
                    }
                }
            }
        }
    }
}
