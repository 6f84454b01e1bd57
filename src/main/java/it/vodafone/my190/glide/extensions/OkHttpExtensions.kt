/*
 * Wraps an asynchronous OkHttp HEAD request in a cold Flow. Each collection builds and enqueues a
 * new call through Firebase Performance's OkHttp wrapper and emits the response on success. A
 * network error or non-successful status cancels the producer scope, and the in-flight call is
 * cancelled when collection stops.
 */
package it.vodafone.my190.glide.extensions

import com.google.firebase.perf.network.FirebasePerfOkHttpClient

import it.vodafone.common.MyVFLog

import java.io.IOException

import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

fun OkHttpClient.headRequest(url: String, request: Request.Builder = Request.Builder()): Flow<Response> = callbackFlow {

    // head() overrides any method already set on the passed builder, while its headers are kept.
    val call = this@headRequest.newCall(request.head().url(url).build())

    FirebasePerfOkHttpClient.enqueue(call, object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            this@callbackFlow.cancel("Network error", e)
        }

        override fun onResponse(call: Call, response: Response) {
            if (!response.isSuccessful) {
                this@callbackFlow.cancel("Network error")
                return
            }
            // trySendBlocking can block OkHttp's callback thread while the buffer is full, and a
            // failed send is only logged.
            trySendBlocking(response)
                .onFailure { MyVFLog.error(it?.message) }

        }
    })

    // Without awaitClose, callbackFlow throws once the block returns, so it keeps the producer
    // suspended until the channel closes.
    awaitClose {
        call.cancel()
    }
}
