/*
 * Binds one overlay action item to its view model. Each time the item's click event emits a pair,
 * it first calls the owner's callback and then opens the pair's second value as a deep link. The
 * pair's first value is added to that link as the icmp query parameter.
 */
package it.vodafone.my190.banner.overlay.view

import android.util.Pair
import it.vodafone.my190.CustomViewHolder
import it.vodafone.my190.banner.overlay.viewmodel.BannerOverlayItemActionViewModel
import it.vodafone.my190.databinding.OverlayActionItemBinding
import it.vodafone.my190.deeplinking.DeepLinkExecutor
import it.vodafone.my190.deeplinking.appendQueryParams

class BannerOverlayActionViewHolder(
    viewDataBinding: OverlayActionItemBinding,
    private val deepLinkExecutor: DeepLinkExecutor,
    private val onActionItemClickedCallback: () -> Unit
) : CustomViewHolder<OverlayActionItemBinding>(viewDataBinding) {

    fun bind(viewModel: BannerOverlayItemActionViewModel) {
        getBinding().setViewModel(viewModel)
        // If the binding has no lifecycle owner, no observer is attached and clicks open nothing.
        getBinding().lifecycleOwner?.let { lifecycleowner ->
            val onclick = viewModel.clickEvent
            onclick.observe(lifecycleowner) { deeplink ->
                deeplink?.let {
                    onActionItemClickedCallback()
                    val finalDeeplink = it.second.toString().appendQueryParams(
                        Pair("icmp", it.first)
                    )
                    deepLinkExecutor.executeAnchor(finalDeeplink, "banner")
                }
            }
        }
    }

    companion object {}
}
