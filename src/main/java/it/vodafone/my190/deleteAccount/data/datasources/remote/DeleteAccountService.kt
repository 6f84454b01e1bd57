/*
 * Declares the Retrofit call that posts an account-deletion request, typed to yield a
 * DeletedAccountApiModel on success or an ApiErrorBody on error.
 */
package it.vodafone.my190.deleteAccount.data.datasources.remote

import it.vodafone.my190.deleteAccount.data.models.DeleteAccountRequestApiModel
import it.vodafone.my190.deleteAccount.data.models.DeletedAccountApiModel
import it.vodafone.my190.network.model.ApiErrorBody
import it.vodafone.my190.network.model.ApiResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface DeleteAccountService {
    /**
     * The path is relative, so it resolves against the base URL of the Retrofit instance that
     * creates this interface.
     */
    @POST("api/v3/user/deleteAccount")
    suspend fun deleteAccount(@Body deleteAccountRequest: DeleteAccountRequestApiModel) : ApiResponse<DeletedAccountApiModel,ApiErrorBody>
}
