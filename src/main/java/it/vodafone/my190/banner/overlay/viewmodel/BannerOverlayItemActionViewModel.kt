/*
 * Turns one banner action into fixed LiveData values for an overlay row. When the row's anchor is
 * tapped, it tracks the tap and emits a one-shot click event carrying the URL-encoded product name
 * and the action's destination. Every value except clickEvent is set once from the action.
 */
package it.vodafone.my190.banner.overlay.viewmodel

import android.util.Log
import android.util.Pair
import androidx.lifecycle.MutableLiveData
import it.vodafone.common.MyVFLog
import it.vodafone.common.TrackerConstants
import it.vodafone.my190.banner.data.BannerData
import it.vodafone.my190.eventmanager.SingleLiveEvent
import it.vodafone.my190.model.utils.Utils
import it.vodafone.my190.tealium.TealiumTracker
import java.net.URLEncoder

class BannerOverlayItemActionViewModel(
    productName: String?,
    action: BannerData.Action?,
    tealiumTracker: TealiumTracker
) {
    companion object {}

    private val productName: String? = productName
    private val tealiumTracker: TealiumTracker = tealiumTracker
    /**
     * Null when the action or its border color is null, false when the border color is empty.
     */
    val bodyVisible = MutableLiveData(action?.borderColor?.isNotEmpty())

    val title = MutableLiveData(action?.label)
    val clickEvent = SingleLiveEvent<Pair<String, CharSequence>>()
    val icon = MutableLiveData(action?.backgroundColor)
    val body = MutableLiveData(action?.borderColor)
    val ctaText = MutableLiveData(action?.textColor)

    private val anchorText: String? = action?.destination

    /**
     * A null product name makes URLEncoder throw, which, like any other failure, is logged and
     * turns into an empty string.
     */
    private fun encodeUrl(type: String?) = try {
        URLEncoder.encode(type, "UTF-8")!!
    } catch (e: Throwable) {
        MyVFLog.v(
            "BannerOverlayItemAction",
            "getIcmp FAILED; Message = ${e.message}"
        )
        ""
    }

    fun onAnchorClicked() {

        try {
            tealiumTracker.trackActionWithPage(
                TrackerConstants.Action.create(title.value),
                "HomeOverlay:".plus(Utils.formatForTracking(productName)),
                null
            )

            Log.d("BannerOverlayItemAction", "anchor clicked: $anchorText")
            // No event is emitted for a missing or empty destination, though the tap is still
            // tracked; any exception here is logged and swallowed.
            anchorText?.takeIf { it.isNotEmpty() }?.let {
                clickEvent.setValue(Pair(encodeUrl(productName), it))
            }
        } catch (e: Throwable) {
            MyVFLog.error(
                "BannerOverlayItemAction",
                "anchorClick() FAILED; Message = ${e.message}"
            )
        }
    }
}
