/*
 * Submits a CrashModel to a URL, reporting failures to onError and an Int to success.
 */
package com.ixvoza.lib.seclibng.crashreporter.interfaces

import com.ixvoza.lib.seclibng.crashreporter.models.CrashModel

internal interface CrashNetworkManager {
    fun submitCrash(url:String, crashModel: CrashModel, onError: (Throwable) -> Unit, success: suspend (Int) -> Unit)
}
