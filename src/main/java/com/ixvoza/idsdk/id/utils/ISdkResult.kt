package com.ixvoza.idsdk.id.utils

/**
 * Callback for SDK operations. The result passed in may be null.
 */
interface ISdkResult {
    fun onResult(result: Result?)
}
