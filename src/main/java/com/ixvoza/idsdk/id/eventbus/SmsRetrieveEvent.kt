/*
 * Data class event pairing a timeout flag with a message, where equality compares both.
 */
package com.ixvoza.idsdk.id.eventbus

data class SmsRetrieveEvent(
    val timedOut: Boolean,
    val message: String
)
