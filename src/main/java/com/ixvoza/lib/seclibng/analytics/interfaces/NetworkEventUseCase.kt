package com.ixvoza.lib.seclibng.analytics.interfaces

/**
 * Logs a network call in two steps: its start (by id) and its outcome.
 */
interface NetworkEventUseCase {
    fun startNetworkEvent(id: Int, url: String, httpType: String, requestHeaders: Map<String, String>)

    fun logNetworkEvent(id: Int, statusCode: Int, responseContentType: String?, responseMessage: String?, error: String?)
}
