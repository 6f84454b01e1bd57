package it.vodafone.my190.banner.domain

import it.vodafone.my190.banner.data.sources.remote.model.AllBannerResponseApiModel
import it.vodafone.my190.tealium.TealiumTracker

class PopulateTrackingDataUseCase(
    private val tealiumTracker: TealiumTracker
) {

    /**
     * Null tagging, or a null pe or tnta value, leaves the tracker untouched.
     */
    operator fun invoke(tagging: AllBannerResponseApiModel.TaggingApiModel?) {
        tagging?.let { taggingData ->
            val pageName = taggingData.pe
            val tealiumTag = taggingData.tnta
            if (pageName != null && tealiumTag != null) {
                tealiumTracker.setTagging(pageName, tealiumTag)
            }
        }
    }
}
