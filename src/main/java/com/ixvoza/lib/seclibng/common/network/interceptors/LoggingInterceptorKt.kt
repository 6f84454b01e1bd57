/*
 * Renders a request body as UTF-8 text through an in-memory buffer; a null body gives an empty
 * string, and any exception gives "DID NOT WORK".
 */
@file:JvmName("LoggingInterceptorKt")

package com.ixvoza.lib.seclibng.common.network.interceptors

import okhttp3.RequestBody
import okio.Buffer

internal fun format(requestBody: RequestBody?): String {
    return try {
        val buffer = Buffer()
        requestBody?.writeTo(buffer)
        buffer.readUtf8()
    } catch (e: Exception) {
        "DID NOT WORK"
    }
}
