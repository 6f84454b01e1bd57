/*
 * Holds the summary screen content and fills it from localized strings according to the MFA step.
 * title, description and buttonText are backed by Compose state, so writing them in updateForStep
 * recomposes any screen reading them. descriptionSpans and iconRes are plain properties. Each text
 * comes from VFGContentManager by resource id, and only the change-number description takes the
 * phone number as a format argument.
 */
package it.vodafone.my190.multifactorauth.ui.summary

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.lorrania.foundation.localization.VFGContentManager
import it.vodafone.my190.R
import it.vodafone.my190.designsystem.components.texts.TextWithStyle
import it.vodafone.my190.designsystem.style.fontFamily
import it.vodafone.my190.multifactorauth.ui.navigation.MFAStep

class MutableMFASummaryUiState : MFASummaryUiState {

    override var title by mutableStateOf("")
    override var description by mutableStateOf("")
    override var descriptionSpans: List<TextWithStyle> = emptyList()
    override var buttonText by mutableStateOf("")
    /**
     * Starts as the success icon; only the limit, duplicate and fallback branches replace it with
     * the warning icon.
     */
    override var iconRes: Int = R.drawable.ic_success_check_dot

    /**
     * Every branch sets title, description and buttonText, but only some set iconRes or
     * descriptionSpans, so on a reused instance any property a branch does not set keeps the value
     * from the previous call.
     */
    fun updateForStep(step: MFAStep, phoneNumber: String) {
        when (step) {
            MFAStep.SUMMARY_ACTIVATION -> {
                title = VFGContentManager.getValueById(R.string.mfa_summary_activation_title)
                description =
                    VFGContentManager.getValueById(R.string.mfa_summary_activation_description)
                buttonText = VFGContentManager.getValueById(R.string.mfa_summary_activation_button)
            }

            MFAStep.SUMMARY_SETTINGS_ADD_NUMBER -> {
                title = VFGContentManager.getValueById(R.string.mfa_summary_add_number_title)
                description =
                    VFGContentManager.getValueById(R.string.mfa_summary_add_number_description)
                // Builds two spans, both black, Black weight, 16sp and in the design-system font,
                // holding the localized update and settings fragments that vfTextMultiStyle styles
                // inside the add-number description.
                descriptionSpans =
                    mutableStateListOf(
                        TextWithStyle(
                            VFGContentManager.getValueById(R.string.mfa_summary_add_number_description_update),
                            style = SpanStyle(
                                color = Color.Black,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Black,
                                fontFamily = fontFamily
                            )
                        ),
                        TextWithStyle(
                            VFGContentManager.getValueById(R.string.mfa_summary_add_number_description_settings),
                            style = SpanStyle(
                                color = Color.Black,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Black,
                                fontFamily = fontFamily
                            )
                        )
                    )
                buttonText = VFGContentManager.getValueById(R.string.mfa_summary_add_number_button)
            }

            MFAStep.SUMMARY_SETTINGS_CHANGE_NUMBER -> {
                title = VFGContentManager.getValueById(R.string.mfa_summary_change_main_number_title)
                // The phone number is passed as the only format argument of the change-number
                // description.
                description =
                    VFGContentManager.getValueById(R.string.mfa_summary_change_main_number_description, arrayOf(phoneNumber))
                buttonText = VFGContentManager.getValueById(R.string.mfa_summary_change_main_number_button)
            }

            MFAStep.SUMMARY_MAX_AUTHORIZED_NUMBERS -> {
                title = VFGContentManager.getValueById(R.string.mfa_warning_issue_max_numbers_title)
                description = VFGContentManager.getValueById(R.string.mfa_warning_issue_max_numbers_description)
                // The limit step shows the change-number button text and switches to the warning
                // icon, as the duplicate and fallback branches below also do.
                buttonText = VFGContentManager.getValueById(R.string.mfa_summary_change_main_number_button)
                iconRes = R.drawable.ic_warning_mfa
            }

            MFAStep.SUMMARY_DUPLICATED_NUMBER -> {
                title = VFGContentManager.getValueById(R.string.mfa_warning_duplicated_number_title)
                description = VFGContentManager.getValueById(R.string.mfa_warning_duplicated_number_description)
                buttonText = VFGContentManager.getValueById(R.string.mfa_summary_change_main_number_button)
                iconRes = R.drawable.ic_warning_mfa
            }

            else -> {
                title = VFGContentManager.getValueById(R.string.mfa_warning_not_valid_number_title)
                description = VFGContentManager.getValueById(R.string.mfa_warning_generic_error_description)
                buttonText = VFGContentManager.getValueById(R.string.mfa_summary_change_main_number_button)
                iconRes = R.drawable.ic_warning_mfa
            }
        }
    }
}
