/*
 * Declares how agreements are read and saved. Each call returns a Flow of a nullable ApiResponse
 * that carries either the model or an ApiErrorBody.
 */
package it.vodafone.my190.consentsoppositions.data.datasources

import it.vodafone.my190.consentsoppositions.data.models.RetrieveAgreementsResponseApiModel
import it.vodafone.my190.consentsoppositions.data.models.UpdateAgreementsApiModel
import it.vodafone.my190.network.model.ApiErrorBody
import it.vodafone.my190.network.model.ApiResponse
import kotlinx.coroutines.flow.Flow

interface AgreementsDataSource {
    fun updateAgreements(agreements: UpdateAgreementsApiModel): Flow<ApiResponse<UpdateAgreementsApiModel, ApiErrorBody>?>

    /**
     * items are the identifiers to look up for the given contactId.
     */
    fun retrieveAgreements(
        items: List<String>,
        contactId: String
    ): Flow<ApiResponse<RetrieveAgreementsResponseApiModel, ApiErrorBody>?>
}
