/*
 * Base for the home middle cards: a subclass binds its model, then calls setupClickListener with
 * its card type. Afterwards a tap on a visible card sends a Tealium action, then opens the model's
 * button text as an anchor with an icmp parameter holding the URL-encoded card type. Exceptions
 * from tracking or navigation are logged and are not thrown out of the click.
 */
package it.vodafone.my190.banner.middlecards.view

import android.content.Context
import android.util.AttributeSet
import android.util.Pair
import android.view.View
import androidx.databinding.ViewDataBinding
import it.vodafone.common.BindingView
import it.vodafone.common.MyVFLog
import it.vodafone.common.TrackerConstants
import it.vodafone.my190.banner.middlecards.bindingmodels.BaseMiddleCardBindingModel
import it.vodafone.my190.deeplinking.DeepLinkExecutor
import it.vodafone.my190.model.utils.Utils
import it.vodafone.my190.tealium.TealiumTracker
import it.vodafone.my190.utils.addParamsToPageUrl
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

abstract class BaseMiddleCardView<B : ViewDataBinding, BM:BaseMiddleCardBindingModel>(context: Context, attributeSet: AttributeSet?) : BindingView<B, BM>(context, attributeSet) {
    companion object {
        private val TAG = BaseMiddleCardView::class.simpleName
    }

    /**
     * Gives the icmp value. For example "HOME_Component2" comes back unchanged, since letters,
     * digits and underscores need no encoding. If the encoding fails, the result is "".
     */
    private fun encodeCardType(cardType: String): String {
        return try {
            URLEncoder.encode(cardType, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            MyVFLog.w(TAG, e.message, e)
            ""
        }
    }

    private fun handleCardClick(bindingModel: BM, tealiumTracker: TealiumTracker, cardType: String, cardView: BaseMiddleCardView<B, BM>, deepLinkExecutor: DeepLinkExecutor, view: View){
        // Taps on a hidden card do nothing: there is no tracking and no navigation.
        if(bindingModel.isVisible.get()){
            try {
                val trackAction = TrackerConstants.Action.create(Utils.toTrackingName(bindingModel.tag))
                tealiumTracker.trackActionWithPage(trackAction, null, TrackerConstants.State.join(cardType))
                // With no button text the tap is still tracked, but no anchor is opened.
                var cta = bindingModel.buttonText ?: ""
                MyVFLog.i(TAG, "anchor clicked: $cta")
                if(cta.isNotEmpty()){
                    val icmp = Pair("icmp", cardView.encodeCardType(cardType))
                    try {
                        cta = addParamsToPageUrl("LeftMiddleCardView", false, cta, icmp)
                    }catch (_: Exception){
                        // on failure the url is opened without the icmp parameter
                    }
                    deepLinkExecutor.executeAnchor(cta, "middlecard")
                }

            }catch (e: Exception){
                MyVFLog.d(TAG, e.message, e)
            }
        }
    }

    protected fun setupClickListener(cardType: String, bindingModel: BM, tealiumTracker: TealiumTracker, deepLinkExecutor: DeepLinkExecutor){
        // Each call replaces the previous listener, so rebinding makes the latest model, tracker
        // and executor handle taps.
        this.setOnClickListener { view -> handleCardClick(bindingModel, tealiumTracker, cardType, this, deepLinkExecutor, view) }
    }

}
