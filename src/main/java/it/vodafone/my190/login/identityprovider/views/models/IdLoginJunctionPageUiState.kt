/*
 * Models each state the login junction page can show or act on: animations, an error screen, a
 * biometrics prompt and one-off navigation signals. Each subclass calls the superclass constructor
 * without arguments, so every state uses the default background drawable.
 */
package it.vodafone.my190.login.identityprovider.views.models

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import it.vodafone.my190.R

sealed class IdLoginJunctionPageUiState(
    val backgroundIconResource: Int = R.drawable.ic_voda_logo_transparent,
) {
    data class Authenticate(@RawRes val lottieResource: Int) : IdLoginJunctionPageUiState()

    data class Loading(@RawRes val lottieResource: Int) : IdLoginJunctionPageUiState()

    /**
     * errorType accepts any IdLoginError, so both enums fit; onErrorClick defaults to a no-op.
     */
    data class Error(
        val errorType: IdLoginError,
        val title: String,
        val description: String,
        @DrawableRes val icon: Int = R.drawable.red_alert,
        val linkText: String = "",
        val secondaryButtonText: String,
        val taggingErrorMessage: String? = null,
        val onErrorClick: () -> Unit = {},
    ) : IdLoginJunctionPageUiState()

    /**
     * These objects carry no fields, so each works as a plain signal that compares equal to
     * itself.
     */
    data object BlockingError : IdLoginJunctionPageUiState()

    data object ShowHome : IdLoginJunctionPageUiState()

    data object ShowDeviceSettings : IdLoginJunctionPageUiState()

    data object ProtectedSectionSuccess : IdLoginJunctionPageUiState()

    data object SdkBack : IdLoginJunctionPageUiState()

    data class EnableBiometrics(
        val title: String,
        val description: String,
        val primaryButtonText: String,
        val secondaryButtonText: String,
    ) : IdLoginJunctionPageUiState()
}
