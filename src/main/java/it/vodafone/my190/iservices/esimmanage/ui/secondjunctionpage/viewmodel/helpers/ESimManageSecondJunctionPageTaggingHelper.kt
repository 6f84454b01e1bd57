/*
 * Sends analytics for the eSIM platform-choice screen through TealiumTracker.
 * trackPlatformSelection maps the chosen option to an OS label and passes it to trackContinue.
 * trackContinue sends a continue event on a fixed page path, together with the category map from
 * getTrackingParams. The view model also exposes that same map for page tracking.
 */
package it.vodafone.my190.iservices.esimmanage.ui.secondjunctionpage.viewmodel.helpers

import it.vodafone.common.TrackerConstants
import it.vodafone.my190.iservices.esimmanage.ui.models.PlatformOption
import it.vodafone.my190.tealium.TealiumTracker

class ESimManageSecondJunctionPageTaggingHelper(
    private val tracker: TealiumTracker
) {
    companion object {
        private const val PRIMARY_CATEGORY = "primaryCategory"

        private const val SUBCATEGORY1 = "page.category.subCategory1"
        private const val SUBCATEGORY1_VALUE = "eSIM Installazione"

        private const val SUBCATEGORY2 = "page.category.subCategory2"
        private const val SUBCATEGORY2_VALUE = "Altro telefono"

        private const val PATH_INSTALLA: String = "eSIM:Installa"
        private const val PATH_SUBCAT2: String = "$SUBCATEGORY2_VALUE"
        private const val PATH_SEPARATOR: String = ":"
        private const val PATH_SCEGLI	: String = "Scegli"

        /**
         * Joins to "eSIM:Installa:Altro telefono:Scegli", which is used as both the page and the
         * state of the event.
         */
        private const val PATH_SCEGLI_ALTRO_TELEFONO: String =
            "$PATH_INSTALLA$PATH_SEPARATOR$PATH_SUBCAT2$PATH_SEPARATOR$PATH_SCEGLI"
    }

    private fun trackContinue(os: String) {
        // The action carries the OS label, for example "Continua:iOS", while page and state share
        // the same path.
        tracker.trackEvent(
            page = TrackerConstants.Page.join(PATH_SCEGLI_ALTRO_TELEFONO),
            action = TrackerConstants.Action.join("Continua:$os"),
            state = TrackerConstants.State.join(PATH_SCEGLI_ALTRO_TELEFONO),
            additionalContextData = getTrackingParams()
        )
    }

    /**
     * Returns a fresh HashMap on each call, so callers may change it without affecting later
     * events.
     */
    fun getTrackingParams() = hashMapOf(
        PRIMARY_CATEGORY to "consumer",
        SUBCATEGORY1 to SUBCATEGORY1_VALUE,
        SUBCATEGORY2 to SUBCATEGORY2_VALUE
    )

    fun trackPlatformSelection(selectedOS: PlatformOption) {
        // Options other than these two send no event at all.
        when (selectedOS) {
            PlatformOption.IOS -> trackContinue("iOS")
            PlatformOption.ANDROID_HUAWEI -> trackContinue("Android")
            else -> {}
        }
    }
}
