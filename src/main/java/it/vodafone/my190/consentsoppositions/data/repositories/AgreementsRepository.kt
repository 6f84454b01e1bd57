/*
 * Turns the data source's ApiResponse flows into AgreementsResult flows, both for updating and for
 * retrieving agreements. Each method takes the flow from AgreementsDataSource and maps every
 * emitted response through an exhaustive when into a success or error result. It then shifts the
 * upstream work onto the IO dispatcher. No state is kept beyond the injected data source, and the
 * mapping runs only as the returned flow is collected.
 */
package it.vodafone.my190.consentsoppositions.data.repositories

import it.vodafone.my190.consentsoppositions.data.datasources.AgreementsDataSource
import it.vodafone.my190.consentsoppositions.data.models.AgreementsResult
import it.vodafone.my190.consentsoppositions.data.models.UpdateAgreementsApiModel
import it.vodafone.my190.network.model.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class AgreementsRepository(
    private val dataSource: AgreementsDataSource
) : AgreementRepositoryInterface {

    /**
     * A success here becomes UpdateSuccess, unlike retrieveAgreements, which yields Success. HTTP
     * errors keep both the code and the error body's message. Network and unknown failures carry
     * only a message, which is null when the unknown case has no throwable.
     */
    override fun updateAgreements(agreements: UpdateAgreementsApiModel) = dataSource
        .updateAgreements(agreements)
        .map { response ->
            when (response) {
                is ApiResponse.Success -> AgreementsResult.UpdateSuccess(response.body)
                is ApiResponse.Error -> AgreementsResult.Error(
                    response.code,
                    response.errorBody.message
                )

                is ApiResponse.NetworkError -> AgreementsResult.Error(
                    message = response.exception.message
                )

                is ApiResponse.UnknownError -> AgreementsResult.Error(
                    message = response.throwable?.message
                )

                // The when also covers a null response, so a null emission yields an Error built
                // entirely from its default arguments instead of failing.
                null -> AgreementsResult.Error()
            }
        }.flowOn(Dispatchers.IO)

    /**
     * Uses the same mapping as updateAgreements, except that a successful body is wrapped in
     * Success. The trailing flowOn(Dispatchers.IO) moves the data source call and this mapping off
     * the collector's dispatcher, while the collector's own context stays unchanged.
     */
    override fun retrieveAgreements(
        items: List<String>,
        contactId: String
    ) = dataSource
        .retrieveAgreements(items, contactId)
        .map { response ->
            when (response) {
                is ApiResponse.Success -> AgreementsResult.Success(response.body)
                is ApiResponse.Error -> AgreementsResult.Error(
                    response.code,
                    response.errorBody.message
                )

                is ApiResponse.NetworkError -> AgreementsResult.Error(
                    message = response.exception.message
                )

                is ApiResponse.UnknownError -> AgreementsResult.Error(
                    message = response.throwable?.message
                )

                null -> AgreementsResult.Error()
            }
        }.flowOn(Dispatchers.IO)
}
