/*
 * Adapts the shared AgreementsViewModel to oppositions. Hilt injects the use cases, tracker, user
 * use case and page data, and all of them go straight to the base class. This subclass only
 * supplies the tracking id template and how a retrieve-agreements response becomes UI agreements.
 */
package it.vodafone.my190.consentsoppositions.ui.oppositions.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import it.vodafone.my190.consentsoppositions.data.models.RetrieveAgreementsResponseApiModel
import it.vodafone.my190.consentsoppositions.domain.RetrieveAgreementsUseCase
import it.vodafone.my190.consentsoppositions.domain.UpdateAgreementsUseCase
import it.vodafone.my190.consentsoppositions.toUiAgreementsSecondary
import it.vodafone.my190.consentsoppositions.ui.common.models.TopPageData
import it.vodafone.my190.consentsoppositions.ui.common.viewmodels.AgreementsViewModel
import it.vodafone.my190.consentsoppositions.ui.common.models.AgreementsUiState
import it.vodafone.my190.domain.user.UserUseCase
import it.vodafone.my190.tealium.TealiumTracker
import javax.inject.Inject

@HiltViewModel
class OppositionsViewModel @Inject constructor(
    updateAgreementsUseCase: UpdateAgreementsUseCase,
    retrieveAgreementsUseCase: RetrieveAgreementsUseCase,
    tracker: TealiumTracker,
    userUseCase: UserUseCase,
    pageData: TopPageData
) : AgreementsViewModel(updateAgreementsUseCase,retrieveAgreementsUseCase,tracker, userUseCase, pageData){

    /**
     * The {id} token is not filled in here; idPlaceholder returns this string unchanged.
     */
    private var trackingIdTemplate="online_visitor_{id}_opposition"

    override val idPlaceholder
        get() = trackingIdTemplate

    override fun toAgreements(data: RetrieveAgreementsResponseApiModel?): List<AgreementsUiState.Agreement> {
        // The response may be null and is not checked here. The call compiles without a safe call,
        // so toUiAgreementsSecondary takes a nullable receiver and handles null itself.
        return data.toUiAgreementsSecondary()
    }
}
