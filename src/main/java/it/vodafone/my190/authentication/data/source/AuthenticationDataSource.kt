/*
 * Wraps each AuthenticationService call in a cold Flow that emits a single response, which may be
 * null, when collected. Credential and identity-provider logins choose between two service
 * instances by client id. Enrichment, challenge and logout calls always use authenticationService.
 * Credential and enrichment logins also pick a v1 or v2 path from a feature flag. No request is
 * sent until a caller collects the flow, and collecting the same flow twice sends the request
 * twice.
 */
package it.vodafone.my190.authentication.data.source

import it.vodafone.my190.authentication.data.source.model.AuthenticationResponseApiModel
import it.vodafone.my190.authentication.data.source.model.EnrichmentChallengeResponseApiModel
import it.vodafone.my190.authentication.data.source.model.EnrichmentChallengeValidateRequestApiModel
import it.vodafone.my190.authentication.data.source.model.IdLoginRequest
import it.vodafone.my190.authentication.data.source.model.LoginCredentialsRequest
import it.vodafone.my190.features.isCredentialsLoginV2Enabled
import it.vodafone.my190.features.isNetworkEnrichmentLoginV2Enabled
import it.vodafone.my190.model.net.isCode5002
import it.vodafone.my190.network.model.ApiErrorBody
import it.vodafone.my190.network.model.ApiResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AuthenticationDataSource(
    private val authenticationService: AuthenticationService,
    private val widgetAuthenticationService: AuthenticationService
) {

    /** Widget client ids are served by a dedicated service instance. */
    private fun selectService(clientID: String): AuthenticationService {
        // The test is on the whole clientID string, and any id for which isCode5002() is false
        // goes to authenticationService.
        return if (clientID.isCode5002()) {
            widgetAuthenticationService
        } else {
            authenticationService
        }
    }

    fun loginByCredentials(
        request: LoginCredentialsRequest,
        userAgent: String,
        clientID: String
    ): Flow<ApiResponse<AuthenticationResponseApiModel, ApiErrorBody>?> = flow {
        val service = selectService(clientID)
        // The flag is read inside the flow body, so it is checked on each collection rather than
        // when loginByCredentials is called. The chosen relative path reaches the service as its
        // @Url argument.
        val url = if (isCredentialsLoginV2Enabled()) "authorization/v2/loginByUsernameAndPassword" else "authorization/v1/loginByUsernameAndPassword"
        emit(service.loginByCredentials(url, request, userAgent, clientID))
    }

    fun loginByEnrichment(
        userAgent: String?,
        clientID: String?
    ): Flow<ApiResponse<AuthenticationResponseApiModel, ApiErrorBody>?> = flow {
        // This uses the same per-collection flag check as the credential login. clientID is only
        // forwarded as a header here and does not pick a service, so widget ids still reach
        // authenticationService.
        val url = if (isNetworkEnrichmentLoginV2Enabled()) "authorization/v2/loginByNetworkEnrichment" else "authorization/v1/loginByNetworkEnrichment"
        emit(authenticationService.loginByNetworkEnrichment(url, userAgent, clientID))
    }

    fun loginByIdentityProvider(
        request: IdLoginRequest,
        userAgent: String,
        clientID: String
    ): Flow<ApiResponse<AuthenticationResponseApiModel, ApiErrorBody>?> = flow {
        val service = selectService(clientID)
        // clientID only selects the service and is not forwarded, because the service method has
        // no client id parameter.
        emit(service.loginByIdentityProvider(request, userAgent))
    }

    fun logout(): Flow<ApiResponse<Unit, ApiErrorBody>?> = flow {
        emit(authenticationService.logout())
    }

    fun retrieveEnrichmentChallenge(
        userAgent: String?,
        clientID: String?
    ): Flow<ApiResponse<EnrichmentChallengeResponseApiModel, ApiErrorBody>?> = flow {
        emit(authenticationService.retrieveEnrichmentChallenge(userAgent, clientID))
    }

    fun validateEnrichmentChallenge(
        userAgent: String?,
        clientID: String?,
        requestApiModel: EnrichmentChallengeValidateRequestApiModel
    ): Flow<ApiResponse<AuthenticationResponseApiModel, ApiErrorBody>?> = flow {
        emit(
            authenticationService.validateEnrichmentChallenge(
                userAgent,
                clientID,
                requestApiModel
            )
        )
    }
}
