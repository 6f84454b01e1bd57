/*
 * Sends the deletion request through the service and wraps the outcome in a single-value flow of
 * Result. The domain request becomes its API model, and a success body is mapped to the domain
 * response. A non-success reply or a thrown Exception becomes a failed Result, but cancellation is
 * rethrown.
 */
package it.vodafone.my190.deleteAccount.data.repository

import it.vodafone.common.StringProvider
import it.vodafone.my190.R
import it.vodafone.my190.deleteAccount.data.datasources.remote.DeleteAccountService
import it.vodafone.my190.deleteAccount.data.models.DeleteAccountRequestApiModel
import it.vodafone.my190.deleteAccount.domain.mappers.toDeleteAccountResponse
import it.vodafone.my190.deleteAccount.domain.models.DeleteAccountRequest
import it.vodafone.my190.deleteAccount.domain.models.DeleteAccountResponse
import it.vodafone.my190.network.model.ApiResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.coroutines.cancellation.CancellationException

class DeleteAccountRepositoryImpl(
    private val deleteAccountService: DeleteAccountService, private val stringProvider: StringProvider
) : DeleteAccountRepository {

    /**
     * The flow is cold, so the network call runs only when the flow is collected, and again on
     * each collection.
     */
    override suspend fun deleteAccount(deleteRequest: DeleteAccountRequest): Flow<Result<DeleteAccountResponse>> = flow {
        // A reply that is not ApiResponse.Success, or a Success with a null body, yields a failure
        // carrying the localized delete_account_descriptive_error text, and any error body is
        // dropped.
        val result: Result<DeleteAccountResponse> = try {
            val response = deleteAccountService.deleteAccount(
                deleteAccountRequest = DeleteAccountRequestApiModel.fromDomain(
                    domainModel = deleteRequest
                )
            )
            (response as? ApiResponse.Success)?.body?.let { apiModel ->
                Result.success(value = apiModel.toDeleteAccountResponse())
            } ?: Result.failure(exception = Exception(stringProvider.getString(R.string.delete_account_descriptive_error)))
        } catch (ex: Exception) {
            // Rethrowing stops cancellation of the collecting coroutine from being reported as a
            // failed deletion.
            if (ex is CancellationException) throw ex
            Result.failure(exception = ex)
        }
        emit(value = result)
    }
}
