/*
 * Implements AgreementsDataSource over the Retrofit service. Each suspend call is wrapped in a
 * cold flow that emits the single response, which may be null.
 */
package it.vodafone.my190.consentsoppositions.data.datasources.remote

import it.vodafone.my190.consentsoppositions.data.datasources.AgreementsDataSource
import it.vodafone.my190.consentsoppositions.data.models.RetrieveAgreementsResponseApiModel
import it.vodafone.my190.consentsoppositions.data.models.UpdateAgreementsApiModel
import it.vodafone.my190.network.model.ApiErrorBody
import it.vodafone.my190.network.model.ApiResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AgreementsRemoteDataSource(
    private val service: ConsentsOppositionsService
) : AgreementsDataSource {

    override fun updateAgreements(agreements: UpdateAgreementsApiModel): Flow<ApiResponse<UpdateAgreementsApiModel, ApiErrorBody>?> {
        // The request runs only when the flow is collected. Every new collection sends the request
        // again.
        return flow {
            emit(
                service.updateAgreements(agreements)
            )
        }
    }

    override fun retrieveAgreements(
        items: List<String>,
        contactId: String
    ): Flow<ApiResponse<RetrieveAgreementsResponseApiModel, ApiErrorBody>?> {
        return flow {
            emit(
                service.retrieveAgreements(
                    contactId = contactId,
                    items = *items.toTypedArray()
                )
            )
        }
    }
}
