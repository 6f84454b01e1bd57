/*
 * Converts the nullable landing-page API response into the UI data model, copying each Gson field
 * onto its UiHeader, UiCta or UiCard counterpart.
 */
@file:JvmName("LandingPageApiResponseKt")

package it.vodafone.my190.smartbackup.data.datasources.models

import it.vodafone.my190.smartbackup.data.models.LandingPageDataModel
import it.vodafone.my190.smartbackup.data.models.UiCard
import it.vodafone.my190.smartbackup.data.models.UiCta
import it.vodafone.my190.smartbackup.data.models.UiHeader

/**
 * A null receiver or section is not an error: it still yields UiHeader and UiCta objects whose
 * fields are all null, while cards stays null unless the response carried a list, which is mapped
 * card by card in order.
 */
fun LandingPageApiResponse?.toLandingPageDataModel() : LandingPageDataModel =
        LandingPageDataModel(
                header = UiHeader(this?.header?.title, this?.header?.description, this?.header?.image),
                secondaryCta = UiCta(this?.secondaryCta?.text, this?.secondaryCta?.url, this?.secondaryCta?.type, this?.secondaryCta?.icon),
                primaryCta = UiCta(this?.primaryCta?.text, this?.primaryCta?.url, this?.primaryCta?.type, this?.primaryCta?.icon),
                cards = this?.cards?.map { card -> UiCard(
                        header = UiHeader(card.header?.title, card.header?.description, card.header?.image),
                        action = UiCta(card.action?.text, card.action?.url, card.action?.type, card.action?.icon))
        })
