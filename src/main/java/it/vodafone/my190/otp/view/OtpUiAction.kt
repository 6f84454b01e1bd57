/*
 * An OTP screen action: label resources, enabled flag and handler.
 */
package it.vodafone.my190.otp.view

import androidx.annotation.StringRes

data class OtpUiAction(
    @StringRes val label: Int?,
    @StringRes val actionLabel: Int,
    val enabled: Boolean,
    val action: () -> Unit,
)
