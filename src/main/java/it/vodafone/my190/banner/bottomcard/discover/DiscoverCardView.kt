/*
 * Full-width card view that binds a DiscoverCardBindingModel and turns a click into tracking plus
 * deep-link navigation. The constructor inflates the layout attached to this view and stores the
 * binding, so bind relies on construction having finished; Hilt injects deepLinkExecutor. On a
 * click the model's tracker records the action first. Then, if the target URL is not empty, an
 * icmp parameter carrying the tracker label is added, and the result runs as an anchor with source
 * banner.
 */
package it.vodafone.my190.banner.bottomcard.discover

import android.content.Context
import android.util.AttributeSet
import android.util.Pair
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import dagger.hilt.android.AndroidEntryPoint
import it.vodafone.common.MyVFLog
import it.vodafone.my190.databinding.DiscoverCardViewBinding
import it.vodafone.my190.deeplinking.DeepLinkExecutor
import it.vodafone.my190.utils.addParamsToPageUrl
import javax.inject.Inject

@AndroidEntryPoint
@StabilityInferred(parameters = 0)
class DiscoverCardView : Hilt_DiscoverCardView<DiscoverCardViewBinding, DiscoverCardBindingModel> {

  @Inject
  lateinit var deepLinkExecutor: DeepLinkExecutor

  constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
    layoutParams =
      ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    val binding =
      DiscoverCardViewBinding.inflate(LayoutInflater.from(context), this, true)
    this.binding = binding
  }

  override fun bind(bindingModel: DiscoverCardBindingModel) {
    // Clears any icon left by a previous model, because RecyclerView reuses the view for other
    // positions.
    binding.clickIcon.setImageResource(android.R.color.transparent)
    binding.setBindingModel(bindingModel)
    // The listener is replaced on each bind, so a click always uses the latest model.
    binding.clickView.setOnClickListener { onBannerClick(bindingModel) }
  }

  private fun onBannerClick(bindingModel: DiscoverCardBindingModel) {
    bindingModel.getTealiumTrackerField().trackActionWithPage(
      bindingModel.getTealiumTracker(),
      bindingModel.getPageName(),
      null
    )
    // With an empty target URL, navigation is skipped, but the tracking above has already run.
    if (bindingModel.getTargetUrl().isNotEmpty()) {
      val executor = deepLinkExecutor
      // Falls back to the plain URL when the icmp parameter cannot be added
      val url = try {
        addParamsToPageUrl("BannerClick", false, bindingModel.getTargetUrl(), Pair("icmp", bindingModel.getTrackerLabel()))
      } catch (e: Exception) {
        MyVFLog.v("BannerClick", "Adding param to *pageURL* anchor param FAILED; Message =${e.message}")
        bindingModel.getTargetUrl()
      }
      executor.executeAnchor(url, "banner")
    }
  }
}
