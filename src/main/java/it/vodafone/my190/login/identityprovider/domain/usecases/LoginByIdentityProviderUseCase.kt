/*
 * Exchanges an identity-provider token for an app login and maps each authentication state to a
 * LoginByIdentityProviderResult. Success clears forced authentication. The "user-no-items",
 * "identity-not-found" and "id-doc-not-found" error codes set it again and route to an onboarding
 * anchor or an association URL. Any other outcome becomes BlockingError.
 */
package it.vodafone.my190.login.identityprovider.domain.usecases

import it.vodafone.my190.authentication.domain.AppAuthenticationResultHelper
import it.vodafone.my190.authentication.domain.AuthenticationState
import it.vodafone.my190.authentication.domain.AuthenticationUseCase
import it.vodafone.my190.datamodels.StartFlowDataModel
import it.vodafone.my190.login.identityprovider.data.IdentityProvider
import it.vodafone.my190.login.identityprovider.domain.models.LoginByIdentityProviderResult

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class LoginByIdentityProviderUseCase(
    private val identityProvider: IdentityProvider,
    private val handleAssociationUseCase: HandleAssociationUseCase,
    authenticationFactory: AuthenticationUseCase.Factory,
    appAuthenticationResultHelper: AppAuthenticationResultHelper
) {

    /**
     * The authentication use case is built once per instance and reused by every invoke call.
     */
    private val appLoginUseCase = authenticationFactory.create(appAuthenticationResultHelper)

    operator fun invoke(token: String): Flow<LoginByIdentityProviderResult> = callbackFlow {
        // Each state from the login flow is mapped to a result. Any state other than Success or
        // Error, including intermediate ones, is sent as BlockingError.
        appLoginUseCase.loginWithDefaults(token = token).collect {
            when (it) {
                is AuthenticationState.Success -> {
                    // This passes false where resetIdentityProvider passes true.
                    identityProvider.setForceAuthentication(false, true)
                    trySend(LoginByIdentityProviderResult.Success)}
                is AuthenticationState.Error -> {
                    dispatchErrorCode(it.code)
                }
                else -> {
                    trySend(LoginByIdentityProviderResult.BlockingError)
                }
            }
        }
        // The channel stays open after the login flow finishes, so the collector has to cancel it.
        awaitClose()
    }
    /**
     * Codes are matched as exact strings. Unknown codes fall through to BlockingError.
     */
    private fun ProducerScope<LoginByIdentityProviderResult>.dispatchErrorCode(errorCode: String) {
        when(errorCode) {
            "user-no-items" -> {
                // The reset runs before the result is sent, so the provider state is already
                // changed when the collector reacts.
                resetIdentityProvider()
                trySend(
                    LoginByIdentityProviderResult.ErrorWithAnchor(
                        StartFlowDataModel.getInstance().resolveActionUri("onboarding_user_no_items")
                    )
                )
            }
            "identity-not-found", "id-doc-not-found" -> {
                resetIdentityProvider()
                trySend(LoginByIdentityProviderResult.Association(
                    handleAssociationUseCase.getAssociationResult().url
                ))
            }
            else -> {
                trySend(LoginByIdentityProviderResult.BlockingError)
            }
        }

    }

    /**
     * Both recoverable error branches share this reset.
     */
    private fun resetIdentityProvider() {
        identityProvider.setForceAuthentication(true, true)
    }

}
