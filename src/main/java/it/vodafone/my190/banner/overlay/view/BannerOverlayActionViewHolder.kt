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
        binding.viewModel = viewModel
        // Clicks are wired only when the binding has a lifecycle owner. Without one the item still
        // shows, but taps never open a link.
        binding.lifecycleOwner?.let { lifecycleowner ->
            val onclick = viewModel.onClick
            // The pair holds the icmp value first and the deep link second, and a null value is
            // ignored. The callback runs before the link executes with source "banner".
            onclick.observe(lifecycleowner) { deeplink ->
                deeplink?.let {
                    onActionItemClickedCallback()
                    val finalDeeplink = it.second.appendQueryParams(
                        Pair("icmp", it.first)
                    )
                    deepLinkExecutor.execute(finalDeeplink, "banner")
                }
            }
        }
    }

    companion object
}
