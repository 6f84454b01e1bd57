/*
 * Declares turning the throwing thread and its throwable into a report's CrashThread list.
 */
package com.ixvoza.lib.seclibng.crashreporter.interfaces

import com.ixvoza.lib.seclibng.crashreporter.models.CrashThread

internal interface ExceptionThreadsBuilders{
    fun createThreads(exceptionThread:Thread, throwable: Throwable, isCrash:Boolean): List<CrashThread>
}
