/*
 * Shows an overlay header from an OverlayHeaderBindingModel and handles taps on its divider. A tap
 * first sends a tracking action. It then opens the model's target URL as a deep link tagged with
 * an icmp parameter. When there is no URL, it runs the optional dismiss callback given to
 * bindWithDismiss instead.
 */
package it.vodafone.my190.banner.overlay.header

import android.content.Context
import android.util.AttributeSet
import android.util.Pair
import android.view.LayoutInflater
import dagger.hilt.android.AndroidEntryPoint
import it.vodafone.common.MyVFLog
import it.vodafone.my190.databinding.OverlayHeaderViewBinding
import it.vodafone.my190.deeplinking.DeepLinkExecutor
import it.vodafone.my190.utils.addParamsToPageUrl
import javax.inject.Inject

@AndroidEntryPoint
class OverlayHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    Hilt_OverlayHeaderView<OverlayHeaderViewBinding, OverlayHeaderBindingModel>(context, attrs) {

    @Inject
    lateinit var deepLinkExecutor: DeepLinkExecutor

    init {
        binding = OverlayHeaderViewBinding.inflate(LayoutInflater.from(context), this, true)
    }


    override fun bind(item: OverlayHeaderBindingModel) {
        // With no callback, a tap on a banner without a target URL only sends the tracking action.
        bindWithDismiss(item, null)
    }

    fun bindWithDismiss(item: OverlayHeaderBindingModel, dismissCallback: (() -> Unit)?) {
        binding.apply {
            endIcon.setImageResource(android.R.color.transparent)
            setHeaderModel(item)
            // The listener reads the model at tap time, so the target URL and tracker strings are
            // the ones set when the model was built.
            divider.setOnClickListener {
                item.getTealiumTrackerField().trackActionWithPage(item.getTealiumTracker(), item.getPageName(), null)
                if (item.getTargetUrl().isNotEmpty()) {
                    deepLinkExecutor.executeAnchor(
                        anchor =
                        try {
                            addParamsToPageUrl(
                                "BannerClick",
                                false,
                                item.getTargetUrl(),
                                Pair("icmp", item.getTrackerLabel())
                            )
                        } catch (e: Exception) {
                            // If the parameter cannot be added, the click still goes ahead with
                            // the unmodified target URL.
                            MyVFLog.v("BannerClick", "Adding param to *pageURL* anchor param FAILED; Message =" + e.message)
                            item.getTargetUrl()
                        },
                        source = "banner"
                    )
                } else dismissCallback?.invoke()
            }
        }
    }

    companion object {
        private val TAG = OverlayHeaderView::class.simpleName
    }

}
