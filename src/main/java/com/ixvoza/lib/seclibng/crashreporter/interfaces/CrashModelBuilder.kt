/*
 * Declares building a CrashModel from a thread, its throwable and a fatal flag.
 */
package com.ixvoza.lib.seclibng.crashreporter.interfaces

import com.ixvoza.lib.seclibng.crashreporter.models.CrashModel

internal interface CrashModelBuilder {
    suspend fun createCrash(thread: Thread, throwable: Throwable, isCrash:Boolean): CrashModel
}
