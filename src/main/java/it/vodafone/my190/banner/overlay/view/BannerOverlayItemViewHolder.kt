/*
 * Binds one overlay item to its card and, whenever the view model's expanded value emits, starts a
 * delayed transition on the card's parent so the resize animates; each holder keeps at most one
 * such observer across rebinds.
 */
package it.vodafone.my190.banner.overlay.view

import android.transition.TransitionManager
import android.view.ViewGroup
import androidx.lifecycle.Observer
import it.vodafone.my190.CustomViewHolder
import it.vodafone.my190.banner.overlay.viewmodel.BannerOverlayItemViewModel
import it.vodafone.my190.databinding.OverlayItemBinding

class BannerOverlayItemViewHolder(
    viewDataBinding: OverlayItemBinding,
) :
    CustomViewHolder<OverlayItemBinding>(viewDataBinding) {
    private var removeExpandedObserver: (() -> Unit)? = null

    fun bind(viewModel: BannerOverlayItemViewModel) {
        getBinding().apply {
            setViewModel(viewModel)
            // A recycled holder gets a new view model, so the observer on the previous one's
            // expanded value is dropped before a new one is added.
            removeExpandedObserver?.invoke()
            removeExpandedObserver = null
            lifecycleOwner?.let {
                val observer = Observer<Any?> {
                    // Animates the layout change when the item is expanded or collapsed
                    (getBinding().cardView.parent as ViewGroup?)?.let { parent ->
                        TransitionManager.beginDelayedTransition(parent)
                    }
                }
                viewModel.expanded.observe(it, observer)
                removeExpandedObserver = { viewModel.expanded.removeObserver(observer) }
            }
        }
    }
}
