/*
 * Builds the analytics data for the first junction page and sends the event for the option chosen
 * on continue. createTrackingData gives the shared page categories and is also sent inside each
 * event.
 */
package it.vodafone.my190.iservices.esimmanage.ui.firstjunctionpage.viewmodel.helpers

import it.vodafone.common.TrackerConstants
import it.vodafone.my190.iservices.esimmanage.ui.firstjunctionpage.model.SimInstallOption
import it.vodafone.my190.tealium.TealiumTracker

class ESimManageFirstJunctionPageTaggingHelper(
    private val tealiumTracker: TealiumTracker
) {

    /**
     * Returns a new mutable map on each call, so callers can change it without affecting later
     * calls.
     */
    fun createTrackingData(): HashMap<String, String> = hashMapOf(
        "primaryCategory" to "consumer",
        "page.category.subCategory1" to "eSIM Installazione",
        "page.category.subCategory2" to "Installa"
    )

    /**
     * Both branches send the same page, state and data and differ only in the suffix appended to
     * the action, "stesso telefono" or "altro telefono".
     */
    fun trackInstallOption(simInstallOption: SimInstallOption) {
        when (simInstallOption) {
            SimInstallOption.CURRENT_DEVICE -> {
                tealiumTracker.trackEvent(
                    TrackerConstants.Page.create("eSIM:Installa"),
                    TrackerConstants.Action.create("Continua ") + "stesso telefono",
                    TrackerConstants.State.create("eSIM:Installa"),
                    createTrackingData()
                )
            }
            SimInstallOption.ANOTHER_DEVICE -> {
                tealiumTracker.trackEvent(
                    TrackerConstants.Page.create("eSIM:Installa"),
                    TrackerConstants.Action.create("Continua ") + "altro telefono",
                    TrackerConstants.State.create("eSIM:Installa"),
                    createTrackingData()
                )
            }
        }
    }
}
