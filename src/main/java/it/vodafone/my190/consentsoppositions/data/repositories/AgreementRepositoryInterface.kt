/*
 * Contract for agreement operations: one call sends agreement updates, the other fetches
 * agreements for an item list and a contact id, each as a Flow of AgreementsResult.
 */
package it.vodafone.my190.consentsoppositions.data.repositories

import it.vodafone.my190.consentsoppositions.data.models.AgreementsResult
import it.vodafone.my190.consentsoppositions.data.models.UpdateAgreementsApiModel
import kotlinx.coroutines.flow.Flow

interface AgreementRepositoryInterface {
    fun updateAgreements(agreements: UpdateAgreementsApiModel): Flow<AgreementsResult>
    fun retrieveAgreements(
        items: List<String>,
        contactId: String
    ): Flow<AgreementsResult>
}
