/*
 * Turns one BannerData into observable fields for a data-bound overlay header, plus the strings
 * needed to track and follow its first action. All the work happens once in the init block, and
 * the getters only hand out the fields it filled. The view reads these getters when the header is
 * tapped. A banner with no actions hides the header and leaves the tracking and target strings
 * empty.
 */
package it.vodafone.my190.banner.overlay.header

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import it.vodafone.common.TrackerConstants
import it.vodafone.my190.banner.bindingmodel.BannerBindingModel
import it.vodafone.my190.banner.data.BannerData
import it.vodafone.my190.model.utils.Utils
import it.vodafone.my190.tealium.TealiumTracker

open class OverlayHeaderBindingModel(bannerData: BannerData, private val tealiumTracker: TealiumTracker) : BannerBindingModel(bannerData) {
    private val trackerPrefix = "T_"
    private val title = ObservableField<String>()
    private val message = ObservableField<String>()
    private val imageUrl = ObservableField<String>()
    private val buttonText = ObservableField<String>()
    private val actionIcon = ObservableField<String>()
    private val actionTitle = ObservableField<String>()
    private val actionSubtitle = ObservableField<String>()
    private val visible = ObservableBoolean(true)
    /**
     * Stays empty when there are no actions, as do trackerAction, targetUrl and trackerLabel.
     */
    private var bannerId: String = ""
    private var trackerAction: String = ""
    private val pageName = "Home"
    private var targetUrl: String = ""
    private var trackerLabel: String = ""

    init {
        title.set(Utils.formatForDisplay(bannerData.title))
        message.set(bannerData.titleColor)
        imageUrl.set(Utils.formatForDisplay(bannerData.subtitle))
        buttonText.set(bannerData.subtitleColor)
        // Only the first action is read, and any further actions are ignored.
        if (bannerData.actions.isNotEmpty()) {
            bannerData.actions[0].run {
                actionIcon.set(Utils.formatForDisplay(label))
                actionTitle.set(backgroundColor)
                actionSubtitle.set(textColor)
                bannerId = bannerData.taggingId
                trackerAction = TrackerConstants.Action.create("BottomBanner", bannerId, Utils.toTrackingText(label) ?: "")
                targetUrl = destination
                // Whitespace is stripped from both parts, so prefix T_, taggingId "promo 1" and
                // label "Vai ora" give T_promo1_Vaiora.
                trackerLabel = "${getTrackerPrefix()}${bannerId.replace("\\s".toRegex(), "")}_${label.replace("\\s".toRegex(), "")}"
            }
        } else
            visible.set(false)
    }

    fun getTealiumTracker(): String {
        return trackerAction
    }

    fun getActionTitle(): ObservableField<String> {
        return actionTitle
    }

    /**
     * Returns the field filled from the action label, while getTitleField returns the one filled
     * from the banner title.
     */
    fun getTitle(): ObservableField<String> {
        return actionIcon
    }

    fun getMessage(): ObservableField<String> {
        return actionSubtitle
    }

    fun getVisible(): ObservableBoolean {
        return visible
    }

    fun getTargetUrl(): String {
        return targetUrl
    }

    fun getTrackerLabel(): String {
        return trackerLabel
    }

    /**
     * Called from the init block, so an override runs before the subclass's own properties are
     * initialized and must not depend on them.
     */
    protected open fun getTrackerPrefix(): String {
        return trackerPrefix
    }

    fun getPageName(): String {
        return pageName
    }

    fun getImageUrl(): ObservableField<String> {
        return imageUrl
    }

    fun getButtonText(): ObservableField<String> {
        return buttonText
    }

    fun getTealiumTrackerField(): TealiumTracker {
        return tealiumTracker
    }

    fun getTitleField(): ObservableField<String> {
        return title
    }

    fun getMessageField(): ObservableField<String> {
        return message
    }

    companion object {
        private val TAG = OverlayHeaderBindingModel::class.simpleName
    }
}
