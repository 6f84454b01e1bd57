package com.ixvoza.idsdk.ui.pin.config

import com.ixvoza.idsdk.R
import java.io.Serializable

/**
 * Configuration class for the PIN validation screen.
 * This class holds all the required data to populate the validation screen.
 *
 * Note: All fields are populated with default content and styling.
 * However, each implementation using the PIN validation screen may provide custom
 * content and images instead of the default ones.
 *
 * @param headerText The main header text displayed at the top of the screen
 * @param subTitleText The subtitle text displayed under the header
 * @param usernameText The username or identifier text for the current user
 * @param forgotPinText Text for the "Forgot PIN" button
 * @param loginCredText Text for the "Login with credentials" button
 * @param inCorrectPinText Error message text shown when PIN is incorrect
 * @param headerImageResId Resource ID for the app bar icon
 * @param tobiImageResId Resource ID for the Tobi character image
 * @param vodafoneLogoImageResId Resource ID for the logo
 * @param incorrectPinText Error message displayed when PIN is incorrect
 * @param incorrectPinWarningIcon Resource ID for the warning icon shown when PIN is incorrect
 */
data class PinValidationConfig(
    val headerText: String = "Welcome back",
    val subTitleText: String = "Please enter your PIN to login to your account",
    val usernameText: String = "johndoe2",
    val forgotPinText: String = "Forgot your PIN?",
    val loginCredText: String = "Login with my credentials",
    val inCorrectPinText: String = "PIN is incorrect. Please enter it again.",
    val headerImageResId: Int = R.drawable.actionbar_image,
    val tobiImageResId: Int = R.drawable.tobi_icon,
    val vodafoneLogoImageResId: Int = R.drawable.vdf_logo_white,
    val incorrectPinText: String = "PIN is incorrect. Please try again.",
    val incorrectPinWarningIcon: Int = R.drawable.ic_warning_exclam,
) : Serializable
