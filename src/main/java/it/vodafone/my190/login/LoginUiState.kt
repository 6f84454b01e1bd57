/*
 * Models the login form as either Idle or Error. Both variants share the four form fields.
 */
package it.vodafone.my190.login

interface LoginUiState {
    val username: String
    val password: String
    val loginEnabled: Boolean
    val remember: Boolean

    /**
     * Without arguments, both variants start with login disabled and remember set to true.
     */
    data class Error(
        override val username: String = "",
        override val password: String = "",
        override val loginEnabled: Boolean = false,
        override val remember: Boolean = true,
        val errorMessage: String = ""
    ) : LoginUiState

    data class Idle(
        override val username: String = "",
        override val password: String = "",
        override val loginEnabled: Boolean = false,
        override val remember: Boolean = true
    ) : LoginUiState
}
