/*
 * Compresses the bodies of outgoing POST requests with gzip when their media type is application
 * or text, and marks them with a Content-Encoding: gzip header. intercept checks the method, the
 * media type, whether there is a body and whether Content-Encoding is already set, and passes any
 * other request on unchanged. gzip wraps the body so that compression happens while OkHttp writes
 * it.
 */
package com.ixvoza.lib.seclibng.common.network.interceptors

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.BufferedSink
import okio.GzipSink
import okio.buffer
import java.util.Locale

internal class GzipRequestInterceptor : Interceptor {

    private fun gzip(body: RequestBody?): RequestBody {
        return object : RequestBody() {
            override fun contentType(): MediaType? {
                return body?.contentType()
            }

            /**
             * Returning -1 tells OkHttp the length is unknown, because the compressed size is only
             * known after writing.
             */
            override fun contentLength(): Long {
                return -1
            }

            override fun writeTo(sink: BufferedSink) {
                val gzipSink = GzipSink(sink).buffer()
                body?.writeTo(gzipSink)
                // Closing finishes the gzip stream and writes its trailer.
                gzipSink.close()
            }
        }
    }

    private fun isContentTypeIsText(requestBody: RequestBody?): Boolean {
        val requestBodyContentType = requestBody?.contentType()?.type?.lowercase(
            Locale.ROOT
        )
        // Only the top-level type counts: application/json passes, while image/png or a missing
        // body fails.
        return requestBodyContentType.equals("application") ||
                requestBodyContentType.equals("text")
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest: Request = chain.request()
        if (originalRequest.method != "POST" || !isContentTypeIsText(originalRequest.body)) {
            return chain.proceed(chain.request())
        }
        if (originalRequest.body == null || originalRequest.header("Content-Encoding") != null) {
            return chain.proceed(originalRequest)
        }

        val compressedRequest: Request = originalRequest.newBuilder()
            .header("Content-Encoding", "gzip")
            .method(originalRequest.method, gzip(originalRequest.body))
            .build()
        return chain.proceed(compressedRequest)
    }
}
