/*
 * Maps the overlay header of the remote model to Header for OverlayFactory.
 */
package it.vodafone.my190.banner.data.repository.factory

import it.vodafone.common.NetworkInfoHelper
import it.vodafone.my190.banner.data.models.Header
import it.vodafone.my190.banner.data.sources.remote.model.BannerResponseApiModel.BannersApiModel

class HeaderFactory(
    private val networkInfoHelper: NetworkInfoHelper
) {

    fun fromApiModel(apiModel: BannersApiModel.OverlayApiModel.HeaderApiModel?): Header? {
        return apiModel?.let {
            Header(
                apiModel.backgroundColor,
                apiModel.backgroundImage?.let { networkInfoHelper.getNetworkStatusInfo(it) },
                apiModel.lottieUrl
            )
        }

    }
}
