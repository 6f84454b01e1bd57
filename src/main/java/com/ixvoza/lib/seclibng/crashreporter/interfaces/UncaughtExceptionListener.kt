/*
 * Declares a suspending callback for a throwable caught on a thread.
 */
package com.ixvoza.lib.seclibng.crashreporter.interfaces

interface UncaughtExceptionListener {
    suspend fun onExceptionCaught(thread: Thread, throwable: Throwable)
}
