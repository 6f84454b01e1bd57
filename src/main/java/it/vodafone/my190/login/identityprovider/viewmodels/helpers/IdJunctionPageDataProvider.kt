/*
 * Builds the UI state for the ID login junction page: the prompt to enable biometrics and a set of
 * Error states, each filled from string resources read through StringProvider at call time. The
 * Error builders fall into two groups. Four are keyed by BiometricsErrorType and take no click
 * handler. Three are keyed by IdLoginErrorType and accept an onErrorClick callback that defaults
 * to a no-op. Each call returns a new object, and the class keeps no state between calls.
 */
package it.vodafone.my190.login.identityprovider.viewmodels.helpers

import it.vodafone.common.StringProvider
import it.vodafone.my190.R
import it.vodafone.my190.login.identityprovider.data.IdentityProvider
import it.vodafone.my190.login.identityprovider.views.models.BiometricsErrorType
import it.vodafone.my190.login.identityprovider.views.models.IdLoginErrorType
import it.vodafone.my190.login.identityprovider.views.models.IdLoginJunctionPageUiState

class IdJunctionPageDataProvider(
    private val identityProvider: IdentityProvider,
    private val stringProvider: StringProvider
) {
    /**
     * The only non-error state; it supplies the title, description and both button texts for the
     * enable-biometrics prompt.
     */
    fun createEnableBiometrics(): IdLoginJunctionPageUiState.EnableBiometrics =
        IdLoginJunctionPageUiState.EnableBiometrics(
            title = stringProvider.getString(R.string.id_login_junction_page_title),
            description = stringProvider.getString(R.string.id_login_junction_page_description),
            primaryButtonText = stringProvider.getString(R.string.id_login_junction_page_primary_button_text),
            secondaryButtonText = stringProvider.getString(R.string.id_login_junction_page_secondary_button_text),
        )

    /**
     * Uses the close button text and no linkText, unlike the other three BiometricsErrorType
     * builders; getUnknownErrorData shows the same texts, but under IdLoginErrorType.UNKNOWN and
     * with a click callback.
     */
    fun createUnknownError(): IdLoginJunctionPageUiState.Error =
        IdLoginJunctionPageUiState.Error(
            errorType = BiometricsErrorType.UNKNOWN,
            title = stringProvider.getString(R.string.biometrics_unknown_error_title),
            description = stringProvider.getString(R.string.junction_page_biometrics_unknown_error_description),
            secondaryButtonText = stringProvider.getString(R.string.close_button_text),
        )

    /**
     * The lockout, not-enrolled and permanent-lockout errors share one secondary button text and
     * one link text, so changing either resource changes all three.
     */
    fun createLockoutError(): IdLoginJunctionPageUiState.Error =
        IdLoginJunctionPageUiState.Error(
            errorType = BiometricsErrorType.LOCKOUT,
            title = stringProvider.getString(R.string.biometrics_error_lockout_title),
            description = stringProvider.getString(R.string.junction_page_biometrics_error_lockout_description),
            secondaryButtonText = stringProvider.getString(R.string.biometrics_error_secondary_button_text),
            linkText = stringProvider.getString(R.string.biometrics_error_link_text),
        )

    /**
     * Title and description come from the biometrics_error_not_enrolled resources, not from
     * junction_page resources like the lockout and unknown descriptions.
     */
    fun createNotEnrolledError(): IdLoginJunctionPageUiState.Error =
        IdLoginJunctionPageUiState.Error(
            errorType = BiometricsErrorType.BIOMETRICS_NOT_ENROLLED,
            title = stringProvider.getString(R.string.biometrics_error_not_enrolled_title),
            description = stringProvider.getString(R.string.biometrics_error_not_enrolled_description),
            secondaryButtonText = stringProvider.getString(R.string.biometrics_error_secondary_button_text),
            linkText = stringProvider.getString(R.string.biometrics_error_link_text),
        )

    fun createPermanentLockoutError(): IdLoginJunctionPageUiState.Error =
        IdLoginJunctionPageUiState.Error(
            errorType = BiometricsErrorType.PERMANENT_LOCKOUT,
            title = stringProvider.getString(R.string.biometrics_error_permanent_lockout_title),
            description = stringProvider.getString(R.string.junction_page_biometrics_error_permanent_lockout_description),
            secondaryButtonText = stringProvider.getString(R.string.biometrics_error_secondary_button_text),
            linkText = stringProvider.getString(R.string.biometrics_error_link_text),
        )

    /**
     * onErrorClick defaults to an empty lambda, so clicking the error does nothing unless the
     * caller passes a handler; taggingErrorMessage is filled only here and in getGenericErrorData.
     */
    fun getRootedDeviceErrorData(
        onErrorClick: () -> Unit = {},
    ): IdLoginJunctionPageUiState.Error = IdLoginJunctionPageUiState.Error(
        errorType = IdLoginErrorType.ROOTED_DEVICE,
        title = stringProvider.getString(R.string.id_login_junction_page_rooted_device_title),
        description = stringProvider.getString(R.string.id_login_junction_page_rooted_device_description),
        taggingErrorMessage = stringProvider.getString(
            R.string.id_login_junction_page_rooted_device_tagging_error_message
        ),
        secondaryButtonText = stringProvider.getString(R.string.close_button_text),
        onErrorClick = onErrorClick,
    )

    /**
     * Same layout as the rooted-device error, but with the generic-error title, description and
     * tagging message under IdLoginErrorType.GENERIC_ERROR.
     */
    fun getGenericErrorData(
        onErrorClick: () -> Unit = {},
    ): IdLoginJunctionPageUiState.Error = IdLoginJunctionPageUiState.Error(
        errorType = IdLoginErrorType.GENERIC_ERROR,
        title = stringProvider.getString(R.string.id_login_junction_page_generic_error_title),
        description = stringProvider.getString(R.string.id_login_junction_page_generic_error_description),
        taggingErrorMessage = stringProvider.getString(
            R.string.id_login_junction_page_generic_error_tagging_error_message
        ),
        secondaryButtonText = stringProvider.getString(R.string.close_button_text),
        onErrorClick = onErrorClick,
    )

    /**
     * Sets no taggingErrorMessage, so the Error keeps whatever default it declares for that field.
     */
    fun getUnknownErrorData(
        onErrorClick: () -> Unit = {},
    ): IdLoginJunctionPageUiState.Error = IdLoginJunctionPageUiState.Error(
        errorType = IdLoginErrorType.UNKNOWN,
        title = stringProvider.getString(R.string.biometrics_unknown_error_title),
        description = stringProvider.getString(R.string.junction_page_biometrics_unknown_error_description),
        secondaryButtonText = stringProvider.getString(R.string.close_button_text),
        onErrorClick = onErrorClick,
    )
}
