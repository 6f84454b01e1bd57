/*
 * Declares a suspending hook that logs a throwable with its thread.
 */
package com.ixvoza.lib.seclibng.crashreporter.interfaces

interface SavingExceptionHandler {
    suspend fun logException(thread: Thread, throwable: Throwable)
}
