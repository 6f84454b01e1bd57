package com.ixvoza.lib.seclibng.core.utils

import com.ixvoza.lib.seclibng.core.model.ApiRetry

/**
 * Default values of the core settings.
 */
internal object Defaults {
    /** Retry used until the server's settings give one. */
    val DEFAULT_API_RETRY = ApiRetry()
}
