package com.ixvoza.lib.seclibng.common.network

/**
 * One server call that NetworkManager runs: invoke makes the call and returns its result, which
 * may be null. A call with retryEnabled is repeated on failure as the retry settings allow.
 */
abstract class Api<T> {
    open val retryEnabled: Boolean = true

    abstract suspend operator fun invoke(): T?
}
