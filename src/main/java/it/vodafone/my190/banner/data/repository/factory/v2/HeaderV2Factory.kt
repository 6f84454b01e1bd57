/*
 * Maps an API overlay header onto a Header, copying colour, Lottie URL and gradient as they are
 * and passing only a present background image through NetworkInfoHelper.
 */
package it.vodafone.my190.banner.data.repository.factory.v2

import it.vodafone.common.NetworkInfoHelper
import it.vodafone.my190.banner.data.models.Header
import it.vodafone.my190.banner.data.sources.remote.model.AllBannerResponseApiModel

/**
 * Factory per convertire ApiModel in model di dominio per Header
 */
class HeaderV2Factory(
    private val networkInfoHelper : NetworkInfoHelper
) {

    fun fromApiModel(apiModel: AllBannerResponseApiModel.OverlayApiModel.HeaderApiModel?): Header? {
        // Only a null model yields null; any field inside it may be null and stays null.
        if (apiModel == null) return null

        return Header(
            backgroundColor = apiModel.backgroundColor,
            backgroundImage = apiModel.backgroundImage?.let { networkInfoHelper.getNetworkStatusInfo(it) },
            lottieUrl = apiModel.lottieUrl,
            backgroundGradient = apiModel.backgroundGradient
        )
    }
}
