/*
 * Holds the PIN policy values: an on/off flag, expiration, format pattern and attempt limit.
 */
package com.ixvoza.idsdk.ui.pin

data class PinConfig(
    val enabled: Boolean,
    val pinExpiration: Long,
    val pinRegEx: String,
    val pinMaxValidationAttempts: Int
)
