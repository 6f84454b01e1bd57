/*
 * Sends analytics for the OS-choice screen through TealiumTracker. trackPlatformSelection turns
 * the platform enum into a label and passes it to trackContinue. trackContinue sends one event
 * with fixed page and state names plus the base parameters.
 */
package it.vodafone.my190.iservices.esimmanage.ui.manageosselection.viewmodels.helper

import it.vodafone.common.TrackerConstants
import it.vodafone.my190.iservices.esimmanage.ui.models.PlatformOption
import it.vodafone.my190.tealium.TealiumTracker

import javax.inject.Inject

class ManageESimOsSelectionTaggingHelper @Inject constructor(
    private val tealiumTracker: TealiumTracker,
) {

    private fun trackContinue(os: String) {
        tealiumTracker.trackEvent(
            page = TrackerConstants.Page.join("eSIM:Trasferimento:Scegli"),
            action = TrackerConstants.Action.join(String.format("Continua:%1\$s", os)),
            state = TrackerConstants.State.join("eSIM:Trasferimento:Scegli"),
            additionalContextData = getBaseParams(),
        )
    }

    /**
     * hashMapOf builds a new map on each call, so a caller changing it does not affect later
     * events.
     */
    fun getBaseParams(): HashMap<String, String> {
        return hashMapOf(
            "primaryCategory" to "consumer",
            "page.category.subCategory1" to "eSIM Gestione",
            "page.category.subCategory2" to "Trasferimento eSIM",
        )
    }

    fun trackPlatformSelection(selectedOS: PlatformOption) {
        // Any other PlatformOption sends no event.
        when (selectedOS) {
            PlatformOption.IOS -> trackContinue("iOS")
            PlatformOption.ANDROID_HUAWEI -> trackContinue("Android")
            else -> Unit
        }
    }
}
