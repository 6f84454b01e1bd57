package it.vodafone.my190.model.net.interceptor

import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.Response

/**
 * TemporaryRedirectInterceptor re-sends a request answered with a 307 redirect
 * to the Location header, keeping the HTTP method, headers and body of the intercepted request
 */
@Singleton
class TemporaryRedirectInterceptor() : Interceptor {

    /**
     * The intercepting method
     *
     * @param chain Chain
     * @return Response
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestAfterOkhttpRedirect = chain.request()
        val responseForRequestAfterOkhttpRedirect: Response = chain.proceed(requestAfterOkhttpRedirect)
        val code = responseForRequestAfterOkhttpRedirect.code
        if (code == 307) {
            // 307 temporary redirect: repeat the request at the Location header
            val locationHeader = responseForRequestAfterOkhttpRedirect.header("Location")
            // A relative Location is resolved against the request's URL. One that cannot be
            // resolved (another scheme, a malformed URL) is not followed: the 307 is returned.
            val redirectUrl = locationHeader?.let { requestAfterOkhttpRedirect.url.resolve(it) }
            if (redirectUrl != null) {
                val requestAfterLocationHeaderRedirect = requestAfterOkhttpRedirect.newBuilder()
                    .url(redirectUrl)
                    // keep headers unchanged
                    .headers(requestAfterOkhttpRedirect.headers)
                    // keep method and body unchanged
                    .method(requestAfterOkhttpRedirect.method, requestAfterOkhttpRedirect.body)
                    .build()
                // OkHttp makes no new request while the 307 answer (its body) is still open
                responseForRequestAfterOkhttpRedirect.close()
                return chain.proceed(requestAfterLocationHeaderRedirect)
            }
        }
        return responseForRequestAfterOkhttpRedirect
    }
}
