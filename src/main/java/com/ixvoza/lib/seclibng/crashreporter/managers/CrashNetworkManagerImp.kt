/*
 * Submits crash reports through the injected NetworkManager, wrapping each service call in a
 * CrashSubmitApi and passing the caller's onError and success callbacks along unchanged.
 */
package com.ixvoza.lib.seclibng.crashreporter.managers

import androidx.annotation.VisibleForTesting

import com.ixvoza.lib.seclibng.common.interfaces.NetworkManager
import com.ixvoza.lib.seclibng.crashreporter.interfaces.CrashNetworkManager
import com.ixvoza.lib.seclibng.crashreporter.models.CrashModel
import com.ixvoza.lib.seclibng.crashreporter.network.CrashReporterApiServices

internal class CrashNetworkManagerImp(private val networkManager: NetworkManager) : CrashNetworkManager {

    /**
     * Created once, when this object is constructed, and reused for every submission.
     */
    @VisibleForTesting
    val crashReporterApiServices: CrashReporterApiServices =
        networkManager.createApiService(CrashReporterApiServices::class.java)

    override fun submitCrash(url:String, crashModel: CrashModel, onError: (Throwable) -> Unit, success: suspend (Int) -> Unit) {
        networkManager.performNetworkCall(
            api = CrashSubmitApi {
                // Only the response's code() is returned; the body is dropped.
                crashReporterApiServices.submitCrash(url, crashModel).code()

            },
            error = onError,
            success = success
        )
    }
}
