/*
 * Sends an analytics event for a button tap on the eSIM uninstallation screen through the injected
 * TealiumTracker. The handler picks page and state names from the selected platform, wraps them
 * and the button text with the TrackerConstants joiners, and attaches the fixed category map.
 */
package it.vodafone.my190.iservices.esimmanage.ui.uninstallationinstructionspage.viewmodels.helper

import it.vodafone.common.TrackerConstants
import it.vodafone.my190.iservices.esimmanage.ui.models.PlatformOption
import it.vodafone.my190.tealium.TealiumTracker

class ManageESimUninstallationTaggingHelper(private val tealiumTracker: TealiumTracker) {

    /**
     * Creates a new map on each call, so no two events share one map instance.
     */
    fun getTrackingData(): HashMap<String, String> {
        return hashMapOf(
            "primaryCategory" to "consumer",
            "page.category.subCategory1" to "eSIM Gestione",
            "page.category.subCategory2" to "Disinstallazione eSIM"
        )
    }

    fun trackUninstallationButton(buttonText: String, selectedPlatformEnumValue: PlatformOption) {

        // This when is an expression, so it must cover every PlatformOption; a new platform value
        // won't compile until it gets a branch here.
        val pageName = when (selectedPlatformEnumValue) {
            PlatformOption.IOS -> "eSIM:Disinstallazione:iOS"
            PlatformOption.ANDROID_HUAWEI -> "eSIM:Disinstallazione:Android"
        }

        var stateName = "eSIM:Disinstallazione:iOS"
        when (selectedPlatformEnumValue) {
            PlatformOption.IOS -> {
                stateName = "eSIM:Disinstallazione:iOS"
            }

            PlatformOption.ANDROID_HUAWEI -> {
                stateName = "eSIM:Disinstallazione:Android"
            }
        }

        tealiumTracker.trackEvent(
            TrackerConstants.Page.join(pageName),
            TrackerConstants.Action.join(buttonText),
            TrackerConstants.State.join(stateName),
            getTrackingData()
        )
    }
}
