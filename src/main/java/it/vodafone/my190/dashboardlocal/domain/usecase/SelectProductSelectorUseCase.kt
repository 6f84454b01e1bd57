/*
 * Handles a tap on a product selector. It first sends a tracking event, then makes the chosen line
 * the user's current item. It flags a reload when the anchor is an app URI, and finally runs the
 * anchor as a deep link.
 */
package it.vodafone.my190.dashboardlocal.domain.usecase

import it.vodafone.common.TrackerConstants
import it.vodafone.common.toJson2
import it.vodafone.my190.deeplinking.DeepLinkExecutor
import it.vodafone.my190.deeplinking.isMyVfUriString
import it.vodafone.my190.domain.user.UserUseCase
import it.vodafone.my190.eventmanager.LiveEventManager
import it.vodafone.my190.tealium.TealiumTracker

class SelectProductSelectorUseCase(
    private val deepLinkExecutor: DeepLinkExecutor,
    private val tealiumTracker: TealiumTracker,
    private val liveEventManager: LiveEventManager,
    private val userUseCase: UserUseCase
) {
    private fun trackSelection(
        msisdn: String,
        action: String,
        productTaggingInfo: Map<String, Any>,
        assetType: String,
        position: Int
    ) {
        tealiumTracker.setActiveAsset(msisdn, assetType)

        val pageData = mapOf(
            "page.pageInfo.version" to "MVA12",
            "page.category.subCategory1" to "Home",
            "page.category.subCategory2" to "Product selector"
        )

        // The position becomes the label suffix; for example, position 2 gives "PS2".
        val actionName = TrackerConstants.Action.create(
            "Product selector",
            "PS" + position,
            action
        )

        // Only the tagging entry keyed by this msisdn is serialized, wrapped in a one-element
        // list. A missing key puts null in that list, and a null JSON result falls back to an
        // empty string. putAll then adds the page fields.
        val allData = mutableMapOf(
            "product" to (listOf(productTaggingInfo[msisdn]).toJson2() ?: "")
        ).apply { putAll(pageData) }

        tealiumTracker.trackEvent(
            "Home",
            actionName,
            "Home",
            allData
        )
    }

    fun select(params: SelectProductSelectorUseCaseParams) {

        trackSelection(
            msisdn = params.msisdn,
            action = params.action,
            productTaggingInfo = params.productTaggingInfo,
            assetType = params.assetType,
            position = params.position
        )

        val user = userUseCase.user

        // The selected msisdn is looked up among the user's items and set as the current one
        // before any navigation.
        user.updateUserItem(user.findUserItem(params.msisdn))

        // The reload flag is set only for anchors that isMyVfUriString accepts, and before the
        // deep link runs.
        if (params.anchor.isMyVfUriString()) {
            liveEventManager.setReloadStatus(true, null)
        }

        deepLinkExecutor.executeAnchor(params.anchor)
    }
}
