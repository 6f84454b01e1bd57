/*
 * Defines the data-layer contract for deleting an account, with the outcome wrapped in Result
 * inside a Flow.
 */
package it.vodafone.my190.deleteAccount.data.repository

import it.vodafone.my190.deleteAccount.domain.models.DeleteAccountRequest
import it.vodafone.my190.deleteAccount.domain.models.DeleteAccountResponse
import kotlinx.coroutines.flow.Flow

interface DeleteAccountRepository {

    suspend fun deleteAccount(deleteRequest: DeleteAccountRequest) : Flow<Result<DeleteAccountResponse>>

}
