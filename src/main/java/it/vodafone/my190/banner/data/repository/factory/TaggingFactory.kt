/*
 * Wraps the remote tagging values pe and tnta into Tagging; any non-null input gives a Tagging,
 * even when both values are null.
 */
package it.vodafone.my190.banner.data.repository.factory

import it.vodafone.my190.banner.data.models.Tagging
import it.vodafone.my190.banner.data.sources.remote.model.BannerResponseApiModel.BannersApiModel

class TaggingFactory() {

    fun fromApiModel(apiModel: BannersApiModel.TaggingApiModel?): Tagging? {
        return apiModel?.let {
            Tagging(apiModel.pe, apiModel.tnta)
        }
    }
}
