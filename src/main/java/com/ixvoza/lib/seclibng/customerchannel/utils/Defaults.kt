/*
 * Fallback values for the customer channel settings: attachment and description limits, app rating
 * intervals and session count, feature toggles, and the invocation event, which defaults to none.
 */
package com.ixvoza.lib.seclibng.customerchannel.utils

import com.ixvoza.lib.seclibng.customerchannel.models.InvocationEvent

object Defaults {
    const val DEFAULT_MAX_ATTACHMENT_COUNT = 4
    const val DEFAULT_MAX_ATTACHMENT_SIZE = 4
    const val DEFAULT_MAX_DESCRIPTION_SIZE = 500
    const val DEFAULT_APP_RATE_ENABLED = true
    const val DEFAULT_APP_RATE_AUTO_SHOW = false
    const val DEFAULT_APP_RATE_SUCCESS_INTERVAL = 3
    const val DEFAULT_APP_RATE_FAILURE_INTERVAL = 1
    const val DEFAULT_APP_RATE_NUM_OF_SESSIONS = 5
    const val DEFAULT_BUG_REPORT_ENABLED = true
    const val DEFAULT_WELCOME_MESSAGE_ENABLED = true

    val DEFAULT_INVOCATION_TYPE = InvocationEvent.None
}
