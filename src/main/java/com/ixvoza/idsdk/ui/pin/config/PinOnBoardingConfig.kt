package com.ixvoza.idsdk.ui.pin.config

import com.ixvoza.idsdk.R
import java.io.Serializable

/**
 * Configuration class for the PIN onboarding screen.
 * This class holds all the required data to populate the onboarding screen.
 *
 * Note: All fields are populated with default content and styling.
 * However, each implementation using the PIN onboarding screen may provide custom
 * content and images instead of the default ones.
 *
 * @param tobiImageResId ID of the drawable resource for the Tobi mascot image
 * @param passwordShowHideIcon ID of the drawable icon for password visibility toggle
 * @param headerImageResId ID of the drawable resource for the app bar header image
 * @param definePinLabel Title text displayed in the onboarding screen
 * @param definePinDescription Description text explaining the PIN creation requirement
 * @param pinLabel Label for the PIN input field
 * @param confirmPinLabel Label for the PIN confirmation field
 * @param pinHint Hint text displayed inside the PIN input field
 * @param confirmPinHint Hint text displayed inside the PIN confirmation field
 * @param pinRulesDescription Description of the PIN rules (length and valid patterns)
 * @param continueButtonText Text for the continue button
 * @param cancelButtonText Text for the cancel button
 * @param incorrectPinWarningIcon Drawable resource ID for the warning icon
 * @param errorPinLength Error message when PIN is not 6 digits long
 * @param errorPinSequence Error message when PIN contains sequential or repeated numbers
 * @param errorPinNotMatch Error message when PIN and confirmation PIN inputs do not match
 * @param errorPinEmpty Error message when PIN input is empty
 * @param errorConfirmPinEmpty Error message when PIN confirmation input is empty
 */
data class PinOnBoardingConfig(
    val tobiImageResId: Int = R.drawable.tobi_icon,
    val passwordShowHideIcon: Int = R.drawable.ic_password_showhide,
    val headerImageResId: Int = R.drawable.header,
    val definePinLabel: String = "Define your PIN",
    val definePinDescription: String = "Please set your 6-digit PIN to access your Examplecell account on this device faster and securely.",
    val pinLabel: String = "PIN",
    val confirmPinLabel: String = "Confirm your PIN",
    val pinHint: String = "Enter your 6-digit PIN",
    val confirmPinHint: String = "Confirm your 6-digit PIN",
    val pinRulesDescription: String = "PIN must be 6 numbers and should not contain sequential or repeated numbers (eg. 123456 or 000000)",
    val continueButtonText: String = "Continue",
    val cancelButtonText: String = "Cancel",
    val incorrectPinWarningIcon: Int = R.drawable.ic_warning_exclam,
    val errorPinLength: String = "Your PIN must be 6 digits long",
    val errorPinSequence: String = "Your PIN should not contain sequential or repeated numbers",
    val errorPinNotMatch: String = "PINs don’t match",
    val errorPinEmpty: String = "PIN field cannot be empty",
    val errorConfirmPinEmpty: String = "PIN confirmation field cannot be empty",
) : Serializable
