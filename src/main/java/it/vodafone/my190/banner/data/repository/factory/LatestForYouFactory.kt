/*
 * Maps one remote "latest for you" entry to the domain model and supplies the fallback entry
 * BannersFactory uses when the list is missing or holds no valid entry. Validation and default
 * mirror DiscoverCardFactory: same required fields, same drawable and tutorial destination.
 */
package it.vodafone.my190.banner.data.repository.factory

import it.vodafone.common.NetworkInfoHelper
import it.vodafone.my190.R
import it.vodafone.my190.banner.data.models.LatestForYou
import it.vodafone.my190.banner.data.sources.remote.model.BannerResponseApiModel.BannersApiModel
import it.vodafone.my190.deeplinking.AnchorURIManager
import it.vodafone.my190.deeplinking.buildUri
import it.vodafone.my190.utils.getResourceUri

class LatestForYouFactory(
    private val networkInfoHelper: NetworkInfoHelper,
    private val actionFactory: ActionFactory,
) {

    fun fromApiModel(apiModel: BannersApiModel.LatestForYouApiModel?): LatestForYou? {
        // An entry without name or background image maps to null, so mapNotNull in BannersFactory
        // drops it; a missing or destination-less action only leaves action null.
        return if (apiModel != null && apiModel.name != null && apiModel.backgroundImage != null) {

            LatestForYou(
                apiModel.name,
                apiModel.tag,
                apiModel.displayTime,
                networkInfoHelper.getNetworkStatusInfo(apiModel.backgroundImage),
                actionFactory.fromApiModel(apiModel.action),
                apiModel.icmp
            )
        } else null
    }

    /**
     * Built from local resources and the tutorial anchor URI only, so it works with no response at
     * all.
     */
    fun defaultLatestForYou(): LatestForYou{
        return LatestForYou(
            name = "defaultTutorial",
            backgroundImage = R.drawable.ic_background_latest_for_you_error.getResourceUri(),
            action = actionFactory.fromDestination(
                AnchorURIManager.NativeId.TUTORIAL.buildUri().toString()
            )
        )
    }

    companion object {}
}
