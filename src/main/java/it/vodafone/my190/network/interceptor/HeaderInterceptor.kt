package it.vodafone.my190.network.interceptor

import android.content.Context
import it.vodafone.common.DeviceInfo
import it.vodafone.common.NetworkInfoHelper
import it.vodafone.my190.storage.StorageManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the session headers to every backend request: the installation id and the tokens the backend
 * handed out. The tokens are taken from the response headers of the same names and kept for the
 * whole process, so every client (main and widget) sends the same session.
 */
class HeaderInterceptor(
    private val context: Context,
    private val networkInfoHelper: NetworkInfoHelper,
    private val storageManager: StorageManager,
    private val deviceInfo: DeviceInfo
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        storageManager.installationId?.takeIf { it.isNotEmpty() }?.let { builder.header(HEADER_INSTALLATION_ID, it) }
        authToken?.let { builder.header(HEADER_AUTH_TOKEN, it) }
        mfaToken?.let { builder.header(HEADER_MFA_TOKEN, it) }

        val response = chain.proceed(builder.build())
        response.header(HEADER_AUTH_TOKEN)?.takeIf { it.isNotEmpty() }?.let { authToken = it }
        response.header(HEADER_MFA_TOKEN)?.takeIf { it.isNotEmpty() }?.let { mfaToken = it }
        return response
    }

    fun getAuthToken(): String? = authToken

    /** Drops the session (logout). */
    fun clearTokens() {
        authToken = null
        mfaToken = null
    }

    /** Drops only the second-factor token. */
    fun clearMfaToken() {
        mfaToken = null
    }

    companion object {
        const val HEADER_INSTALLATION_ID = "X-Bwb-InstallationId"
        const val HEADER_AUTH_TOKEN = "X-Auth-Token"
        const val HEADER_MFA_TOKEN = "X-MFA-Token"

        @Volatile private var authToken: String? = null
        @Volatile private var mfaToken: String? = null
    }
}
