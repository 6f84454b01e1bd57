/*
 * Builds the UI state for the biometrics settings screen: one setup state with the toggle and a
 * warning card, and four error states that each pair a BiometricsErrorType with bottom-sheet text.
 * Every text is read through StringProvider at call time, and the toggle position comes from
 * IdentityProvider. Each returned object is therefore a snapshot and must be rebuilt to show later
 * changes. The error builders differ only in type, title, description and primary button, and all
 * four share the same secondary button text.
 */
package it.vodafone.my190.login.identityprovider.viewmodels.helpers

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import it.vodafone.common.StringProvider
import it.vodafone.my190.R
import it.vodafone.my190.designsystem.components.cards.InfoCardData
import it.vodafone.my190.designsystem.components.texts.TextWithStyle
import it.vodafone.my190.designsystem.models.BottomSheetUIState
import it.vodafone.my190.designsystem.style.fontFamily
import it.vodafone.my190.login.identityprovider.data.IdentityProvider
import it.vodafone.my190.login.identityprovider.views.models.BiometricsErrorType
import it.vodafone.my190.login.identityprovider.views.models.BiometricsErrorUIState
import it.vodafone.my190.login.identityprovider.views.models.BiometricsSettingUiState

class BiometricsSettingsPageDataProvider(
    private val identityProvider: IdentityProvider,
    private val stringProvider: StringProvider
) {

    /**
     * The card carries the warning message, plus a second resource string paired with a bold,
     * black, 16sp span style in descriptionStyles.
     */
    private fun createLogoutWarningCard(): InfoCardData {
        return InfoCardData(
            description = stringProvider.getString(R.string.biometrics_setting_page_logout_warning_msg),
            descriptionStyles = listOf(
                TextWithStyle(
                    customText = stringProvider.getString(R.string.biometrics_setting_page_logout_warning_msg_bold_text),
                    style = SpanStyle(
                        color = Color.Black,
                        fontFamily = fontFamily,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                )
            )
        )
    }

    /**
     * isToggleON copies identityProvider.isLoggedIn at the moment this runs: logged in shows the
     * switch on, otherwise off, and the value is never updated afterwards.
     */
    fun createSetupState(): BiometricsSettingUiState {
        return BiometricsSettingUiState(
            title = stringProvider.getString(R.string.biometrics_setup_title),
            description = stringProvider.getString(R.string.biometrics_setup_description),
            isToggleON = identityProvider.isLoggedIn,
            switchText = stringProvider.getString(R.string.biometrics_setup_swtich_text),
            infoCardData = createLogoutWarningCard()
        )
    }

    /**
     * Lockout and permanent lockout share both button texts and differ only in error type, title
     * and description.
     */
    fun createLockoutError(): BiometricsErrorUIState {
        return BiometricsErrorUIState(
            errorType = BiometricsErrorType.LOCKOUT,
            bottomSheetUIState = BottomSheetUIState(
                title = stringProvider.getString(R.string.biometrics_error_lockout_title),
                description = stringProvider.getString(R.string.biometrics_page_biometrics_error_lockout_description),
                primaryButtonText = stringProvider.getString(R.string.biometrics_error_link_text),
                secondaryButtonText = stringProvider.getString(R.string.biometrics_bottom_sheet_secondary_button_text)
            )
        )
    }

    /**
     * BiometricsSettingTaggingHelper.trackError maps this type and LOCKOUT to the same message, so
     * in tracking the two share an error message while their sheets differ in title and
     * description.
     */
    fun createPermanentLockoutError(): BiometricsErrorUIState {
        return BiometricsErrorUIState(
            errorType = BiometricsErrorType.PERMANENT_LOCKOUT,
            bottomSheetUIState = BottomSheetUIState(
                title = stringProvider.getString(R.string.biometrics_error_permanent_lockout_title),
                description = stringProvider.getString(R.string.biometrics_page_biometrics_error_permanent_lockout_description),
                primaryButtonText = stringProvider.getString(R.string.biometrics_error_link_text),
                secondaryButtonText = stringProvider.getString(R.string.biometrics_bottom_sheet_secondary_button_text)
            )
        )
    }

    /**
     * Unlike the lockout sheets, the primary button uses its own resource text rather than the
     * shared link text.
     */
    fun createNotEnrolledError(): BiometricsErrorUIState {
        return BiometricsErrorUIState(
            errorType = BiometricsErrorType.BIOMETRICS_NOT_ENROLLED,
            bottomSheetUIState = BottomSheetUIState(
                title = stringProvider.getString(R.string.biometrics_not_enrolled_bottom_sheet_title),
                description = stringProvider.getString(R.string.biometrics_not_enrolled_bottom_sheet_description),
                primaryButtonText = stringProvider.getString(R.string.biometrics_not_enrolled_bottom_sheet_button_text),
                secondaryButtonText = stringProvider.getString(R.string.biometrics_bottom_sheet_secondary_button_text)
            )
        )
    }

    /**
     * No primaryButtonText is passed, so this sheet uses whatever BottomSheetUIState defaults to
     * for that field.
     */
    fun createUnknownError(): BiometricsErrorUIState {
        // The title resource is the same one IdJunctionPageDataProvider uses for its unknown
        // errors, while the description comes from a resource specific to this page.
        return BiometricsErrorUIState(
            errorType = BiometricsErrorType.UNKNOWN,
            bottomSheetUIState = BottomSheetUIState(
                title = stringProvider.getString(R.string.biometrics_unknown_error_title),
                description = stringProvider.getString(R.string.biometrics_page_biometrics_unknown_error_description),
                secondaryButtonText = stringProvider.getString(R.string.biometrics_bottom_sheet_secondary_button_text)
            )
        )
    }
}
