/*
 * Sends agreement changes for the current number by wrapping the given items and the msisdn into
 * one request model and handing it to the repository. The repository's result flow is returned to
 * the caller.
 */
package it.vodafone.my190.consentsoppositions.domain

import it.vodafone.my190.consentsoppositions.data.models.AgreementsResult
import it.vodafone.my190.consentsoppositions.data.models.UpdateAgreementItem
import it.vodafone.my190.consentsoppositions.data.models.UpdateAgreementsApiModel
import it.vodafone.my190.consentsoppositions.data.repositories.AgreementRepositoryInterface
import it.vodafone.my190.domain.user.UserUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class UpdateAgreementsUseCase(
    private val userUseCase: UserUseCase,
    private val repository: AgreementRepositoryInterface,
) {
    /**
     * The number is read once per call; when none is set, orEmpty sends an empty string instead of
     * null.
     */
    operator fun invoke(agreements: List<UpdateAgreementItem>): Flow<AgreementsResult> = repository.updateAgreements(
        UpdateAgreementsApiModel(
            userUseCase.getCurrentMsisdn().orEmpty(),
            agreements,
        ),
    ).map { it }
}
