/*
 * Specializes the shared agreements view model for the consents screen by supplying the two hooks
 * the parent calls: a mapper from the retrieve-agreements API response to UI agreement items, and
 * a visitor key template containing a literal {id} token. Loading, selection and saving are
 * inherited from the parent, which uses the injected use cases, tracker and page data.
 */
package it.vodafone.my190.consentsoppositions.ui.consents.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import it.vodafone.my190.consentsoppositions.data.models.RetrieveAgreementsResponseApiModel
import it.vodafone.my190.consentsoppositions.domain.RetrieveAgreementsUseCase
import it.vodafone.my190.consentsoppositions.domain.UpdateAgreementsUseCase
import it.vodafone.my190.consentsoppositions.toUiAgreements
import it.vodafone.my190.consentsoppositions.ui.common.models.AgreementsUiState
import it.vodafone.my190.consentsoppositions.ui.common.models.TopPageData
import it.vodafone.my190.consentsoppositions.ui.common.viewmodels.AgreementsViewModel
import it.vodafone.my190.domain.user.UserUseCase
import it.vodafone.my190.tealium.TealiumTracker
import javax.inject.Inject

@HiltViewModel
internal class ConsentsViewModel @Inject constructor(
    updateAgreementsUseCase: UpdateAgreementsUseCase,
    retrieveAgreementsUseCase: RetrieveAgreementsUseCase,
    tracker: TealiumTracker,
    userUseCase: UserUseCase,
    pageData: TopPageData
) : AgreementsViewModel(updateAgreementsUseCase, retrieveAgreementsUseCase, tracker, userUseCase, pageData) {
    /**
     * The {id} token stays literal in this template and is handed to the parent through
     * idPlaceholder.
     */
    private var visitorKeyTemplate = "online_visitor_{id}_consent"

    // region Overriding parent functions
    override fun toAgreements(data: RetrieveAgreementsResponseApiModel?): List<AgreementsUiState.Agreement> {
        // Conversion is delegated to the shared toUiAgreements extension, which is called on the
        // nullable response, so a null response is passed through to it rather than handled here.
        return data.toUiAgreements()
    }

    override val idPlaceholder: String
        get() = visitorKeyTemplate
    // endregion
}
