/*
 * Declares the Retrofit endpoints for login, the network-enrichment challenge and logout. Each
 * endpoint suspends and returns a nullable ApiResponse that pairs the success body with
 * ApiErrorBody. Credential and enrichment logins take their path through @Url, so the caller can
 * switch between v1 and v2. The other calls have fixed v1 paths. Every call except logout carries
 * the static isAnonymous header.
 */
package it.vodafone.my190.authentication.data.source

import it.vodafone.my190.authentication.data.source.model.AuthenticationResponseApiModel
import it.vodafone.my190.authentication.data.source.model.EnrichmentChallengeResponseApiModel
import it.vodafone.my190.authentication.data.source.model.EnrichmentChallengeValidateRequestApiModel
import it.vodafone.my190.authentication.data.source.model.IdLoginRequest
import it.vodafone.my190.authentication.data.source.model.LoginCredentialsRequest
import it.vodafone.my190.network.model.ApiErrorBody
import it.vodafone.my190.network.model.ApiResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

interface AuthenticationService {

    @Headers("isAnonymous: true")
    @POST("authorization/v1/loginByIdentityProvider")
    suspend fun loginByIdentityProvider(
        @Body idLoginRequest: IdLoginRequest,
        @Header("X-Device-UserAgent") userAgent: String?
    ): ApiResponse<AuthenticationResponseApiModel, ApiErrorBody>?

    @Headers("isAnonymous: true", "vf-userflow: login-happy-path")
    @POST
    suspend fun loginByCredentials(
        @Url url: String,
        @Body registerDeviceRequest: LoginCredentialsRequest,
        @Header("X-Device-UserAgent") userAgent: String?,
        @Header("clientId") clientID: String?
    ): ApiResponse<AuthenticationResponseApiModel, ApiErrorBody>?

    @Headers("isAnonymous: true")
    @POST
    suspend fun loginByNetworkEnrichment(
        @Url url: String,
        @Header("X-Device-UserAgent") userAgent: String?,
        @Header("clientId") clientID: String?
    ): ApiResponse<AuthenticationResponseApiModel, ApiErrorBody>?

    @Headers("isAnonymous: true")
    @GET("authorization/v1/retrieveNetworkEnrichmentChallenge")
    suspend fun retrieveEnrichmentChallenge(
        @Header("X-Device-UserAgent") userAgent: String?,
        @Header("clientId") clientID: String?
    ): ApiResponse<EnrichmentChallengeResponseApiModel, ApiErrorBody>?

    @Headers("isAnonymous: true")
    @POST("authorization/v1/validateNetworkEnrichmentChallenge")
    suspend fun validateEnrichmentChallenge(
        @Header("X-Device-UserAgent") userAgent: String?,
        @Header("clientId") clientID: String?,
        @Body enrichmentChallengeValidateRequestApiModel: EnrichmentChallengeValidateRequestApiModel
    ): ApiResponse<AuthenticationResponseApiModel, ApiErrorBody>?

    @POST("authorization/v1/logout")
    suspend fun logout(): ApiResponse<Unit, ApiErrorBody>?
}
