/*
 * Closed set of login authentication outcomes, covering cancel, back, errors (generic and rooted),
 * first or second access, and biometrics not enrolled; each case is a payload-free singleton data
 * object.
 */
package it.vodafone.my190.login.identityprovider.domain.models

sealed class IdLoginAuthenticationResult {
    data object Cancel : IdLoginAuthenticationResult()
    data object Error : IdLoginAuthenticationResult()
    data object LoginBack : IdLoginAuthenticationResult()
    data object GenericError : IdLoginAuthenticationResult()
    data object RootedError : IdLoginAuthenticationResult()
    data object FirstAccess : IdLoginAuthenticationResult()
    data object SecondAccess : IdLoginAuthenticationResult()
    data object BiometricsNotEnrolled : IdLoginAuthenticationResult()
}
