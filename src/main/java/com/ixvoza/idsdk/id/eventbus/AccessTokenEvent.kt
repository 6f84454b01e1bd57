/*
 * Event object carrying a message string that is only accessible inside the class.
 */
package com.ixvoza.idsdk.id.eventbus

class AccessTokenEvent(
    private val message: String
)
