/*
 * Converts any login state into an Error or Idle copy and keeps the fields that are not
 * overridden.
 */
package it.vodafone.my190.login

/**
 * A null argument keeps the receiver's value. For example, Idle(username =
 * "a").copyWithError(password = "x", errorMessage = "m") gives Error("a", "x", false, true, "m").
 */
fun LoginUiState.copyWithError(
    username: String? = null,
    password: String? = null,
    loginEnabled: Boolean? = null,
    remember: Boolean? = null,
    errorMessage: String
): LoginUiState.Error {
    return LoginUiState.Error(
        username = username ?: this.username,
        password = password ?: this.password,
        loginEnabled = loginEnabled ?: this.loginEnabled,
        remember = remember ?: this.remember,
        errorMessage = errorMessage
    )
}

/**
 * If the receiver is an Error, its errorMessage is dropped.
 */
fun LoginUiState.copyAsIdle(
    username: String? = null,
    password: String? = null,
    loginEnabled: Boolean? = null,
    remember: Boolean? = null
): LoginUiState.Idle {
    return LoginUiState.Idle(
        username = username ?: this.username,
        password = password ?: this.password,
        loginEnabled = loginEnabled ?: this.loginEnabled,
        remember = remember ?: this.remember
    )
}
