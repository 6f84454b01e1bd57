/*
 * Read-only snapshot of the retention page's context: survey type and id, product, offer name,
 * best offer and offer, each nullable and null by default.
 */
package it.vodafone.my190.iservices.deactivationsurvey.ui.retentionpage.models

import it.vodafone.my190.iservices.deactivationsurvey.data.models.BestOffer
import it.vodafone.my190.user.item.data.repository.model.offer.Offer

data class SurveyRetentionState(
    val surveyType: String? = null,
    val surveyId: String? = null,
    val productId: String? = null,
    val offerName: String? = null,
    val bestOffer: BestOffer? = null,
    val offer: Offer? = null
)
