/*
 * Enumerates the kinds of login error shown by the junction page's Error state.
 */
package it.vodafone.my190.login.identityprovider.views.models

enum class IdLoginErrorType : IdLoginError {
    ROOTED_DEVICE,
    GENERIC_ERROR,
    UNKNOWN,
}
