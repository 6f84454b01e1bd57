/*
 * Closed set of outcomes for an identity-provider login: success, a blocking error, an association
 * carrying a URL string, or an error carrying a Uri.
 */
package it.vodafone.my190.login.identityprovider.domain.models

import android.net.Uri

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
sealed class LoginByIdentityProviderResult {
    data object Success : LoginByIdentityProviderResult()
    data object BlockingError : LoginByIdentityProviderResult()
    data class Association(val url: String) : LoginByIdentityProviderResult()
    data class ErrorWithAnchor(val uri: Uri) : LoginByIdentityProviderResult()
}
