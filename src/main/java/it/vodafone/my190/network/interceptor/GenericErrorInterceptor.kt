package it.vodafone.my190.network.interceptor

import it.vodafone.my190.activity.OnActivityPerformer
import it.vodafone.my190.quickactiondialog.QuickActionDialogManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Turns an expired session (HTTP 401 on a call outside the login endpoints) into the session-error
 * dialog, shown on the current activity. The response still reaches the caller unchanged.
 */
class GenericErrorInterceptor(
    private val quickActionDialogManager: QuickActionDialogManager,
    private val onActivityPerformer: OnActivityPerformer
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        if (response.code == HTTP_UNAUTHORIZED && !request.url.encodedPath.contains(LOGIN_PATH)) {
            onActivityPerformer.runWhenReady {
                quickActionDialogManager.showSessionError()
            }
        }
        return response
    }

    private companion object {
        const val HTTP_UNAUTHORIZED = 401
        const val LOGIN_PATH = "/authorization/"
    }
}
