package it.vodafone.my190.iservices.deactivationsurvey.ui.utils

import it.vodafone.my190.deeplinking.AnchorURIManager
import it.vodafone.my190.deeplinking.DeepLinkExecutor
import it.vodafone.my190.deeplinking.buildUri

/**
 * Opens the Deactivation Survey.
 *
 * @param surveyId The survey identifier
 * @param productId The offer product identifier
 */
fun DeepLinkExecutor.openDeactivationSurvey(
    surveyId: String,
    productId: String,
) = execute(
    buildUri(
        AnchorURIManager.NativeId.DEACTIVATION_SURVEY,
        mapOf(
            "surveyId" to surveyId,
            "offerProductId" to productId,
        )
    )
)

/**
 * Opens the New Offer Survey.
 *
 * @param surveyType The survey type
 * @param surveyId The survey identifier
 * @param productId The offer product identifier
 */
fun DeepLinkExecutor.openNewOfferSurvey(
    surveyType: String,
    surveyId: String,
    productId: String,
) = execute(
    buildUri(
        AnchorURIManager.NativeId.NEW_OFFER_SURVEY,
        mapOf(
            "surveyType" to surveyType,
            "surveyId" to surveyId,
            "offerProductId" to productId,
        )
    )
)
