/*
 * Fetches agreements for the current user by passing inbox tags and a contact number to the
 * repository and returning the repository's result flow.
 */
package it.vodafone.my190.consentsoppositions.domain

import it.vodafone.my190.consentsoppositions.data.models.AgreementsResult
import it.vodafone.my190.consentsoppositions.data.repositories.AgreementRepositoryInterface
import it.vodafone.my190.domain.user.UserUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class RetrieveAgreementsUseCase(private val userUseCase: UserUseCase, private val repository: AgreementRepositoryInterface) {

    /**
     * Defaults are evaluated on every call, so omitted arguments take the user's tags and number
     * at that moment; a null number becomes an empty string.
     */
    operator fun invoke(
        items: List<String> = userUseCase.user.getAvailableInboxTags(),
        contactId: String = userUseCase.getCurrentMsisdn().orEmpty()

    ): Flow<AgreementsResult> = repository.retrieveAgreements(items, contactId).map { it }

}
