package com.ixvoza.lib.seclibng.crashreporter

/**
 * Object containing all the keys associated with the Crash Reporter module of SecLib.
 */
object Keys {
    const val CONFIGURATION_CRASH_REPORTER = "CrashReportConfiguration"
    const val KEY_WHITELISTED_MODULES = "WHITELISTED_MODULES"
    /**
     * Crash reporting stays off until it is enabled explicitly.
     */
    const val DEFAULT_CRASH_REPORTER_STATUS = false
    const val KEY_URL_SUBMIT_CRASH = "http://a42.ixvoza.com/rels/sec/submit-crash"
    const val JSON_WHITELISTED_MODULE = "whitelisted_module"
    const val JSON_CRASH_REPORTING_COMPONENT = "crash_reporting"
    const val DATABASE_NAME = "crashes-dp"
}
