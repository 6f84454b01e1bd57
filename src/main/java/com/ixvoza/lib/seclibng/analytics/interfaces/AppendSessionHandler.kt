package com.ixvoza.lib.seclibng.analytics.interfaces

import java.net.URL

/**
 * Interface defining a method for appending session data to a URL.
 */
internal fun interface AppendSessionHandler {
    /**
     * Appends session data to a given URL.
     *
     * @param url The base URL to which session data will be appended.
     * @return A new URL object with session data appended.
     */
    fun appendSession(url: URL): URL
}
