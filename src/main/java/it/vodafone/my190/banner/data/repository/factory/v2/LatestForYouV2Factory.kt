/*
 * Builds LatestForYou domain objects from API entries in the same way as DiscoverCardV2Factory,
 * resolving the background image through NetworkInfoHelper and the action through ActionV2Factory.
 * An entry missing its name or background image becomes null, and createDefault supplies a
 * tutorial entry for callers left with no valid one.
 */
package it.vodafone.my190.banner.data.repository.factory.v2

import it.vodafone.common.NetworkInfoHelper
import it.vodafone.my190.R
import it.vodafone.my190.banner.data.models.LatestForYou
import it.vodafone.my190.banner.data.sources.remote.model.AllBannerResponseApiModel
import it.vodafone.my190.deeplinking.AnchorURIManager
import it.vodafone.my190.deeplinking.buildUri
import it.vodafone.my190.utils.getResourceUri

/**
 * Factory per convertire ApiModel in model di dominio per LatestForYou
 */
class LatestForYouV2Factory(
    private val networkInfoHelper: NetworkInfoHelper,
    private val actionFactory: ActionV2Factory
) {

    fun fromApiModel(apiModel: AllBannerResponseApiModel.BannersApiModel.LatestForYouApiModel?): LatestForYou? {
        // Both name and backgroundImage must be non-null, but the entry is still built when its
        // action converts to null because the destination is missing.
        return if (apiModel?.name != null && apiModel.backgroundImage != null) {
            LatestForYou(
                name = apiModel.name,
                tag = apiModel.tag,
                displayTime = apiModel.displayTime,
                backgroundImage = networkInfoHelper.getNetworkStatusInfo(apiModel.backgroundImage),
                action = actionFactory.fromApiModel(apiModel.action),
                icmp = apiModel.icmp
            )
        } else {
            null
        }
    }

    //  default LatestForYou (non Nullable)
    fun createDefault(): LatestForYou {
        // The default entry uses a bundled error drawable, is named defaultTutorial and opens the
        // tutorial deep link; the fields not passed take the LatestForYou constructor defaults.
        val defaultImage = R.drawable.ic_background_latest_for_you_error.getResourceUri()
        val tutorialLink = buildUri(AnchorURIManager.NativeId.TUTORIAL).toString()
        val defaultAction = actionFactory.fromDestination(tutorialLink)

        return LatestForYou(
            name = "defaultTutorial",
            backgroundImage = defaultImage,
            action = defaultAction
        )
    }

    companion object {}
}
