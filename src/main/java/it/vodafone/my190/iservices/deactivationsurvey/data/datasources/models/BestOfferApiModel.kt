/*
 * Maps a Gson-decoded offer payload into BestOffer, converting the nested info box and the
 * optional action through their own mapping methods.
 */
package it.vodafone.my190.iservices.deactivationsurvey.data.datasources.models

import com.google.gson.annotations.SerializedName
import it.vodafone.my190.iservices.deactivationsurvey.data.models.BestOffer

data class BestOfferApiModel(
    @SerializedName("offerName") val offerName: String,
    @SerializedName("info") val info: String,
    @SerializedName("title") val title: String,
    @SerializedName("infoBox") val infoBox: InfoBoxApiModel,
    @SerializedName("action") val action: SurveyActionApiModel?
) {
    /**
     * The action stays null when it is absent, but infoBox is mapped unconditionally, so the
     * payload is expected to carry an "infoBox" object.
     */
    fun toBestOffer() =
        BestOffer(
            offerName = offerName,
            info = info,
            title = title,
            action = action?.toSurveyAction(),
            infoBox = infoBox.toInfoBox()
        )
}
