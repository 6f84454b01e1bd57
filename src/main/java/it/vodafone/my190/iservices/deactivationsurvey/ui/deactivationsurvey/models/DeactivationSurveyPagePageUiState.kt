/*
 * Holds the whole survey page as one immutable state, with every field defaulting to empty, false
 * or null, so a default instance can be drawn before any data is set.
 */
package it.vodafone.my190.iservices.deactivationsurvey.ui.deactivationsurvey.models

import it.vodafone.my190.user.item.data.repository.model.offer.Offer

data class DeactivationSurveyPagePageUiState(
    val pageTitle: String = "",
    val mainCardTitle: String = "",
    val mainCardDescription: String = "",
    val mainCardContentList: List<ToggleItemInfo> = emptyList(),
    val surveyType: String = "",
    val surveyId: String = "",
    val productId: String = "",
    val optionLabel: String = "",
    val isButtonEnabled: Boolean = false,
    val offer: Offer? = null,
)
