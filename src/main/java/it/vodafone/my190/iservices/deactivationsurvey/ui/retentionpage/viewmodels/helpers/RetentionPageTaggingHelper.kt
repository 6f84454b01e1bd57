/*
 * Sends Tealium analytics for two retention screens of the deactivation survey, Best Offer and
 * Value Statement, through the injected TealiumTracker. Page-view methods build a data map that
 * includes the offer, serialised to JSON with Gson, and pass it to trackView. Event methods
 * resolve page, state and action constants from fixed labels, attach getDefaultTags() and call
 * trackEvent. The helper holds no state besides the tracker.
 */
package it.vodafone.my190.iservices.deactivationsurvey.ui.retentionpage.viewmodels.helpers

import com.google.gson.Gson
import it.vodafone.common.MyVFLog
import it.vodafone.common.TrackerConstants
import it.vodafone.my190.iservices.deactivationsurvey.ui.retentionpage.SurveyRetentionPageFragment
import it.vodafone.my190.tealium.TealiumTracker
import it.vodafone.my190.tealium.model.Product
import it.vodafone.my190.user.item.data.repository.model.offer.Offer
import java.util.HashMap

/**
 * Helper class for Tealium tagging in Survey Retention Page
 */
class RetentionPageTaggingHelper(private val tealiumTracker: TealiumTracker) {

    /**
     * Get default Tealium tags for survey retention
     */
    fun getDefaultTags(): HashMap<String, String> = hashMapOf(
        "primaryCategory" to "consumer",
        "page.category.subCategory1" to "active-offers",
        "page.category.subCategory2" to "Deact Survey",
    )

    /**
     * Track Best Offer page view
     */
    fun trackBestOfferPage(offer: Offer?) {
        MyVFLog.debug(SurveyRetentionPageFragment.getSimpleName(), "trackPage() called")
        // Unlike getDefaultTags(), these category values use capitalised Italian labels
        // ("Consumer", "Offerte Attive"), so page views and events report different category
        // strings.
        val data = hashMapOf(
            "page.pageInfo.version" to "MVA12",
            "primaryCategory" to "Consumer",
            "page.category.subCategory1" to "Offerte Attive",
            "page.category.subCategory2" to "Deact Survey - Best Offer",
            "product" to Gson().toJson(Product.toArray(Product.createActiveOfferProduct(offer))),
        )

        // The same page label is passed as both of the first two arguments.
        tealiumTracker.trackView(
            "Offerte Attive:Deact Survey:Best Offer",
            "Offerte Attive:Deact Survey:Best Offer",
            data
        )
    }

    /**
     * Track Best Offer - Deactivate event
     */
    fun trackBestOfferDeactivate() {
        val page = TrackerConstants.Page.of("Offerte Attive:Deact Survey:Best Offer")
        val state = TrackerConstants.State.of("Offerte Attive:Deact Survey:Best Offer")
        val action = TrackerConstants.Action.of("Disattiva")
        val tags = getDefaultTags()
        // The !! assertions throw NullPointerException if any of() lookup returns null, so every
        // label here must be one that the TrackerConstants types resolve.
        tealiumTracker.trackEvent(page!!, action!!, state!!, tags)
    }

    /**
     * Track Best Offer - Request new price event
     */
    fun trackBestOfferNewPriceRequest() {
        val page = TrackerConstants.Page.of("Offerte Attive:Deact Survey:Best Offer")
        val state = TrackerConstants.State.of("Offerte Attive:Deact Survey:Best Offer")
        // Page and state match trackBestOfferDeactivate; only the action label differs.
        val action = TrackerConstants.Action.of("Richiedi nuovo prezzo")
        val tags = getDefaultTags()
        tealiumTracker.trackEvent(page!!, action!!, state!!, tags)
    }

    /**
     * Track Value Statement page view
     */
    fun trackValueStatementPage(offer: Offer?) {
        MyVFLog.debug(SurveyRetentionPageFragment.getSimpleName(), "trackPage() called")
        // Keys match the Best Offer view; only subCategory2 and the view labels differ.
        val data = hashMapOf(
            "page.pageInfo.version" to "MVA12",
            "primaryCategory" to "Consumer",
            "page.category.subCategory1" to "Offerte Attive",
            "page.category.subCategory2" to "Deact Survey - Value Statement",
            "product" to Gson().toJson(Product.toArray(Product.createActiveOfferProduct(offer))),
        )

        tealiumTracker.trackView(
            "Offerte Attive:Deact Survey:Value Statement",
            "Offerte Attive:Deact Survey:Value Statement",
            data
        )
    }

    /**
     * Track Value Statement - Deactivate event
     */
    fun trackValueStatementDeactivate() {
        // This is trackBestOfferDeactivate with the Value Statement page and state labels; this
        // page has no new-price event.
        val page = TrackerConstants.Page.of("Offerte Attive:Deact Survey:Value Statement")
        val state = TrackerConstants.State.of("Offerte Attive:Deact Survey:Value Statement")
        val action = TrackerConstants.Action.of("Disattiva")
        val tags = getDefaultTags()
        tealiumTracker.trackEvent(page!!, action!!, state!!, tags)
    }
}
