package com.ixvoza.lib.seclibng.crashreporter

import androidx.annotation.VisibleForTesting
import com.ixvoza.lib.seclibng.crashreporter.interfaces.UncaughtExceptionListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

/**
 * The crash Handler itself, this is the one which will be set,
 * and we can get the reference to the default handler in case we want to use it on the crash handling.
 */
object CrashHandler : Thread.UncaughtExceptionHandler {

    /**
     * Field containing the default Handler, in case we want to use the default functionality
     */
    private val mDefaultHandler: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()

    /**
     * List of exception listeners associated
     */
    @VisibleForTesting
    val uncaughtExceptionListeners = mutableSetOf<UncaughtExceptionListener>()

    /**
     * Runs after mDefaultHandler is read, so the replaced handler is kept for chaining.
     */
    init {
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    internal suspend fun notifyListeners(coroutineScope: CoroutineScope, thread: Thread, throwable: Throwable) {
        // Listeners run concurrently; awaiting each in turn waits until all have finished.
        uncaughtExceptionListeners.map { listener ->
            coroutineScope.async {
                listener.onExceptionCaught(thread, throwable)
            }
        }.forEach {
            it.await()
        }
    }

    fun addListener(listener: UncaughtExceptionListener) {
        // A set, so a listener added twice is notified once.
        uncaughtExceptionListeners.add(listener)
    }

    fun removeListener(listener: UncaughtExceptionListener) {
        uncaughtExceptionListeners.remove(listener)
    }

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        // Holds the crashing thread until listeners finish, before the default handler runs.
        runBlocking {
            try {
                notifyListeners(this, thread, throwable)
            } catch (e: Exception) {
                //Nothing to do
            } finally {
                // Runs even when a listener throws.
                mDefaultHandler?.uncaughtException(thread, throwable)
            }
        }

    }


}
