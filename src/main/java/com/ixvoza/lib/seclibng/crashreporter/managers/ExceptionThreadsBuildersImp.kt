/*
 * Builds the list of CrashThread records for a crash report. The thread that threw comes first,
 * and its frames are taken from the throwable. It is followed by one entry for each live thread,
 * whose frames come from that thread's current stack. Each frame becomes a ThreadStackTrace
 * holding its index, text, hash code, line number and class name.
 */
package com.ixvoza.lib.seclibng.crashreporter.managers

import com.ixvoza.lib.seclibng.crashreporter.interfaces.ExceptionThreadsBuilders
import com.ixvoza.lib.seclibng.crashreporter.models.CrashThread
import com.ixvoza.lib.seclibng.crashreporter.models.ThreadStackTrace

internal class ExceptionThreadsBuildersImp : ExceptionThreadsBuilders {

    /**
     * A throwable takes precedence over the thread, and null is returned only when both are null.
     */
    private fun getStackTrace(
        thread: Thread?,
        throwable: Throwable?,
        isCrash: Boolean
    ): List<ThreadStackTrace>? {
        return when {
            // Only frame 0 is flagged, and only when isCrash is set; a three-frame crash gives
            // true, false, false.
            throwable != null -> throwable.stackTrace.mapIndexed { index, element ->
                ThreadStackTrace(
                    index,
                    index == 0 && isCrash,
                    "$element",
                    "${element.hashCode()}",
                    element.lineNumber,
                    element.className
                )
            }

            // Frames from a live thread are never flagged, whatever isCrash is.
            thread != null -> thread.stackTrace?.mapIndexed { index, element ->
                ThreadStackTrace(
                    index,
                    false,
                    "$element",
                    "${element.hashCode()}",
                    element.lineNumber,
                    element.className
                )
            }

            else -> null
        }
    }

    override fun createThreads(
        exceptionThread: Thread,
        throwable: Throwable,
        isCrash: Boolean
    ): List<CrashThread> {

        return buildList {
            add(
                CrashThread(
                    "${exceptionThread.id}",
                    exceptionThread.name == "main",
                    isCrash,
                    exceptionThread.name,
                    getStackTrace(exceptionThread, throwable, isCrash)
                )
            )
            // The loop does not skip exceptionThread, so that thread can be listed again with its
            // crashed flag false.
            Thread.getAllStackTraces().keys.forEach {
                add(
                    CrashThread(
                        "${it.id}",
                        it.name == "main",
                        false,
                        it.name,
                        getStackTrace(it, null, isCrash)
                    )
                )
            }
        }
    }

}
