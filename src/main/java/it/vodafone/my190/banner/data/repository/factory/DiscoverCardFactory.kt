/*
 * Maps one remote discovery card to the domain model and supplies a fallback card that opens the
 * native tutorial, which BannersFactory uses when no valid cards arrive. The background image goes
 * through NetworkInfoHelper and the action through ActionFactory.
 */
package it.vodafone.my190.banner.data.repository.factory

import it.vodafone.common.NetworkInfoHelper
import it.vodafone.my190.R
import it.vodafone.my190.banner.data.models.DiscoveryCard
import it.vodafone.my190.banner.data.sources.remote.model.BannerResponseApiModel.BannersApiModel
import it.vodafone.my190.deeplinking.AnchorURIManager
import it.vodafone.my190.deeplinking.buildUri
import it.vodafone.my190.utils.getResourceUri

class DiscoverCardFactory(
    private val networkInfoHelper: NetworkInfoHelper,
    private val actionFactory: ActionFactory,
) {

    fun fromApiModel(apiModel: BannersApiModel.DiscoveryCardApiModel?): DiscoveryCard? {

        // name and backgroundImage are required; tag, displayTime and icmp may be null, and an
        // action without destination only leaves action null instead of dropping the card.
        return if (apiModel != null && apiModel.name != null && apiModel.backgroundImage != null) {
            DiscoveryCard(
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
     * Uses a local drawable as background and the tutorial anchor URI as destination, so the
     * fallback needs no data from the response.
     */
    fun defaultCard(): DiscoveryCard {
        return DiscoveryCard(
            name = "defaultTutorial",
            backgroundImage = R.drawable.ic_background_latest_for_you_error.getResourceUri(),
            action = actionFactory.fromDestination(
                AnchorURIManager.NativeId.TUTORIAL.buildUri().toString()
            )
        )
    }

    companion object {}
}
