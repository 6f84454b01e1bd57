/*
 * Provides Moshi-based JSON conversion and helpers that run flows and suspend queries on a given
 * dispatcher, turning exceptions into fallback values or error callbacks. Every JSON helper builds
 * a new Moshi through moshi, so an optional caller adapter is registered ahead of
 * CustomFieldsAdapter. The observe variants start their collection in a fresh CoroutineScope on
 * each call, and tryEmit does the work for the lambda-based observe.
 */
package com.ixvoza.lib.seclibng.common

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * Returns fallback when parsing throws and also when Moshi yields null, for example for the input
 * "null".
 */
@ExperimentalStdlibApi
inline fun <reified T> String.fromJsonString(
    fallback: T,
    adapter: Any? = null
): T = try {
    (moshi(adapter).adapter<T>().fromJson(this) ?: fallback)
} catch (e: Exception) {
    fallback
}

@ExperimentalStdlibApi
fun moshi(adapter: Any? = null) =
    Moshi.Builder()
        .apply { adapter?.let { add(it) } }
        .add(CustomFieldsAdapter)
        .build()

fun <T> Flow<T>.observe(
    dispatcher: CoroutineDispatcher,
    error: (Throwable) -> Unit = { },
    success: suspend (T) -> Unit = { }
) {
    // No Job is returned, so the caller has no handle to cancel this collection.
    CoroutineScope(dispatcher).launch {
        this@observe.onEach { success(it) }
            .catch { error(it) }
            .collect()
    }
}

fun <T> Flow<T>.observeLazy(
    dispatcher: CoroutineDispatcher,
    error: (Throwable) -> Unit = { },
    success: suspend (T) -> Unit = { }
): Job {
    // Nothing is collected until the returned Job is started or joined.
    return CoroutineScope(dispatcher).launch(start = CoroutineStart.LAZY) {
        this@observeLazy.onEach { success(it) }
            .catch { error(it) }
            .collect()
    }
}

/**
 * The value returned by func is discarded; only whether it threw decides true or false.
 */
suspend inline fun suspendQuery(
    func: suspend () -> Any
) = try {
    func()
    true
} catch (e: Exception) {
    false
}

suspend inline fun <T> suspendQueryOrDefault(
    fallback: T,
    func: suspend () -> T
) = try {
    func()
} catch (e: Exception) {
    fallback
}

/**
 * Unlike the overload below, serialisation exceptions propagate to the caller.
 */
@ExperimentalStdlibApi
inline fun <reified T> T.toJsonString(
    adapter: Any? = null
) = moshi(adapter).adapter<T>().toJson(this)

@ExperimentalStdlibApi
inline fun <reified T> T.toJsonString(
    default: String = "",
    adapter: Any? = null
) = try {
    moshi(adapter).adapter<T>().toJson(this)
} catch (e: Exception) {
    default
}

// Failures of the query and of the result handler are both passed to error.
suspend fun <T> (suspend () -> T).tryEmit(
    error: (Throwable) -> Unit = { },
    function: (T?) -> Unit = { }
) {
    var result: T
    try {
        result = this()
    } catch (e: Exception) {
        error(e)
        return
    }
    try {
        function(result)
    } catch (e: Exception) {
        error(e)
    }
}

fun <T> (suspend () -> T).observe(
    dispatcher: CoroutineDispatcher,
    error: (Throwable) -> Unit = { },
    result: ((T?) -> Unit) = { }
) {
    CoroutineScope(dispatcher).launch {
        tryEmit(error, result)
    }
}

@ExperimentalStdlibApi
inline fun <reified T> String.fromJsonString(
    adapter: Any? = null
): T? =
    try {
        // Null means either a parse failure or a JSON null.
        moshi(adapter).adapter<T>().fromJson(this)
    } catch (e: Exception) {
        null
    }
