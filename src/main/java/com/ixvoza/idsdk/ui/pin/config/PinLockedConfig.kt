package com.ixvoza.idsdk.ui.pin.config

import com.ixvoza.idsdk.R
import java.io.Serializable

/**
 * Configuration class for the PIN locked screen.
 * This class holds all the required data to populate the PIN locked screen.
 *
 * Note: All fields are populated with default content and styling.
 * However, each implementation using the PIN locked screen may provide custom
 * content and images instead of the default ones.
 *
 * @param tobiImageResId ID of the drawable resource for the Tobi mascot image
 * @param errorWarningImageResId ID of the drawable resource for the error warning image
 * @param headerImageResId ID of the drawable resource for the app bar header image
 * @param title Title text displayed on the PIN locked screen
 * @param description1 First paragraph explaining the PIN lock situation
 * @param description2 Second paragraph with instructions for regaining access
 * @param buttonText Text for the button to login with credentials
 * @param cancelButtonText Text for the cancel button to close the screen
 */
data class PinLockedConfig(
    val tobiImageResId: Int = R.drawable.tobi_upset,
    val errorWarningImageResId: Int = R.drawable.ic_warning_error,
    val headerImageResId: Int = R.drawable.header,
    val title: String = "PIN locked",
    val description1: String = "Your PIN is temporarily unavailable due to too many invalid attempts.",
    val description2: String = "You can try again in 5 minutes or set up a new PIN after logging in using your e-mail or phone number and password.",
    val buttonText: String = "Login and set new PIN",
    val cancelButtonText: String = "Cancel",
) : Serializable
