/*
 * Sends deactivation-survey analytics to the injected TealiumTracker: one page view and two click
 * events. The two event methods share the tag map from defaultTags and pass page, action and state
 * strings built through the TrackerConstants formats. The page view builds its own tag map, which
 * carries a JSON product entry. No state is kept between calls, so the methods may run in any
 * order.
 */
package it.vodafone.my190.iservices.deactivationsurvey.ui.deactivationsurvey.viewmodels.helpers

import com.google.gson.Gson

import it.vodafone.common.MyVFLog
import it.vodafone.common.TrackerConstants
import it.vodafone.my190.iservices.deactivationsurvey.ui.deactivationsurvey.DeactivationSurveyFragment
import it.vodafone.my190.tealium.TealiumTracker
import it.vodafone.my190.tealium.model.Product
import it.vodafone.my190.user.item.data.repository.model.offer.Offer

import java.util.HashMap

class DeactSurveyTaggingHelper(private val tealiumTracker: TealiumTracker) {

    /**
     * Builds a new map on each call, so a caller can add keys without changing the tags of other
     * events.
     */
    fun defaultTags(): HashMap<String, String> = hashMapOf(
        "primaryCategory" to "consumer",
        "page.category.subCategory1" to "active-offers",
        "page.category.subCategory2" to "Deact Survey"
    )


    fun trackContinue(labelSelectedReason: String){
        val page = TrackerConstants.Page.format("Offerte Attive:Deact Survey")
        val state = TrackerConstants.State.format("Offerte Attive:Deact Survey")
        val action = TrackerConstants.Action.format("Continua:" + labelSelectedReason)
        val tags = defaultTags()

        // Each !! throws if the matching format call yields null, and then no event is sent.
        tealiumTracker.trackEvent(page!!, action!!, state!!, tags)
    }

    fun trackPage(offer: Offer?){
        MyVFLog.log(DeactivationSurveyFragment.tag, "trackPage() called")
        val gson = Gson()
        val page = "Offerte Attive:Deact Survey"
        val pageState = "Offerte Attive:Deact Survey"
        // The category values differ in case and wording from those in defaultTags, and this map
        // adds version and product keys.
        val tags = mapOf(
            "page.pageInfo.version" to "MVA12",
            "primaryCategory" to "Consumer",
            "page.category.subCategory1" to "Offerte Attive",
            "page.category.subCategory2" to "Deact Survey",
            "product" to gson.toJson(Product.toArray(Product.createActiveOfferProduct(offer)))
        )

        tealiumTracker.trackPageWithData(page, pageState, tags)
    }

    fun trackRequestDeactivation(){
        val page = TrackerConstants.Page.format("Offerte Attive:Dettaglio")
        val state = TrackerConstants.State.format("Offerte Attive:Dettaglio")
        val action = TrackerConstants.Action.format("Richiedi disattivaizione")
        val tags = defaultTags()
        tealiumTracker.trackEvent(page!!, action!!, state!!, tags)
    }
}
