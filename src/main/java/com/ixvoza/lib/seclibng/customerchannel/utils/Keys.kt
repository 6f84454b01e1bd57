/*
 * Central string constants: the database name, JSON field names for the customer channel
 * configuration, configuration names, an intent extra for the privacy URL, keys naming the bug
 * report, attachment and rating submission endpoints, and storage keys for limits, rating
 * intervals, session count and welcome message status.
 */
package com.ixvoza.lib.seclibng.customerchannel.utils

object Keys {

    internal const val DATABASE_NAME = "customer-channel-dp"

    /**
     * Constants marked internal are visible only inside this module; the ones without the modifier
     * are public.
     */
    internal  const val JSON_CUSTOMER_CHANNEL_COMPONENT= "customer_channel"
    internal  const val JSON_INVOCATION_EVENT = "invocation_event"
    internal  const val JSON_SHAKE_SENSITIVITY = "shake_sensitivity"
    internal    const val JSON_ENABLE_WELCOME_MESSAGE = "enable_welcome_message"

    internal const val JSON_APP_RATE = "app_rate"
    internal const val JSON_ENABLE_AUTO_SHOW = "enable_automatic_show"

    internal const val CONFIGURATION_APP_RATE = "AppRateConfiguration"
    internal const val CONFIGURATION_BUG_REPORT = "BugReportConfiguration"
    internal  const val JSON_PRIVACY_POLICY = "privacy_policy_url"

    internal const val JSON_BUG_REPORT = "bug_report"

    internal  const val INTENT_PRIVACY_URL = "privacy_url"

    /**
     * These values are names that identify the submission endpoints; they do not hold the
     * addresses themselves.
     */
    const val KEY_URL_SUBMIT_BUG_REPORT = "report-submission"
    const val KEY_URL_SUBMIT_ATTACHMENT = "report-attachment-submission"
    const val KEY_URL_SUBMIT_APP_RATE = "rate-submission"
    /**
     * Each of these keys uses its own constant name as its value.
     */
    const val KEY_MAX_DESCRIPTION_SIZE = "KEY_MAX_DESCRIPTION_SIZE"
    const val KEY_MAX_ATTACHMENT_COUNT = "KEY_MAX_ATTACHMENT_COUNT"
    const val KEY_MAX_ATTACHMENT_SIZE = "KEY_MAX_ATTACHMENT_SIZE"
    const val KEY_APP_RATE_SUCCESS_INTERVAL = "KEY_APP_RATE_SUCCESS_INTERVAL"
    const val KEY_APP_RATE_FAILURE_INTERVAL = "KEY_APP_RATE_FAILURE_INTERVAL"
    const val KEY_MAX_NUM_OF_SESSIONS = "KEY_MAX_NUM_OF_SESSIONS"
    const val KEY_TIME_APP_RATE_SHOULD_SHOWS = "KEY_TIME_APP_RATE_SHOULD_SHOWS"
    const val KEY_WELCOME_MSG_STATUS = "KEY_WELCOME_MSG_STATUS"
}
