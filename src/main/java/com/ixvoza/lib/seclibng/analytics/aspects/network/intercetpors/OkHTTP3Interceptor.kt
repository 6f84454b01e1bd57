package com.ixvoza.lib.seclibng.analytics.aspects.network.intercetpors

import android.os.SystemClock
import com.ixvoza.lib.seclibng.analytics.managers.AspectUseCaseImp
import com.ixvoza.lib.seclibng.analytics.models.NetworkEventDescription
import com.ixvoza.lib.seclibng.utilities.helpers.DateHelper
import java.io.IOException
import okhttp3.Interceptor

internal class OkHTTP3Interceptor : BaseInterceptor(), Interceptor {

    override val tag: String = "NetworkInterceptor"

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {

        val contentTypes = chain.n().d("Content-Type")
        val url = chain.n().k().toString()

        if(isNotDownloadingAnImage(contentTypes, url)){
            var request = chain.n()

            // Each key is passed to headerValueForEvent as a header name, so credential and cookie
            // values become "<redacted>". A null value is stored as "NA".
            val headers = request.f().m().associateBy({it}, {headerValueForEvent(it, request.f().c(it)) ?: "NA"})

            val eventDescription = NetworkEventDescription(
                    token = DateHelper.getDateString(),
                    headers = headers,
                    requestMethod = request.h(),
                    requestUri = request.k().toString())

            var okhttpResponse: okhttp3.Response
            val start = SystemClock.elapsedRealtime()
            try {
                okhttpResponse = chain.a(request)
                // The difference of the two response values is used only when both are non-zero.
                // Otherwise the time measured here with elapsedRealtime is used.
                eventDescription.tookMs =
                        if(okhttpResponse.t() != 0L && okhttpResponse.w() != 0L){
                            okhttpResponse.t() - okhttpResponse.w()
                        } else {
                            SystemClock.elapsedRealtime() - start
                        }
                okhttpResponse.a()?.g()?.let {
                    eventDescription.responseContentType = it.toString()
                }

                eventDescription.protocol = okhttpResponse.s().toString()
                eventDescription.responseCode = okhttpResponse.g()
                eventDescription.responseMessage = okhttpResponse.n()
            }catch(e: Exception){
                eventDescription.error = e.toString()
                eventDescription.tookMs = SystemClock.elapsedRealtime() - start
                AspectUseCaseImp.logException(tag, e.toString())
                throw e
            } finally {
                logNetworkEvent(eventDescription)
            }

            return okhttpResponse
        }

        // Image and static-asset requests pass through without any event.
        return chain.a(chain.n())
    }

    private fun headerValueForEvent(name: String, value: String?): String? =
            if (listOf("Authorization", "Proxy-Authorization", "Cookie", "Set-Cookie")
                            .any { it.equals(name, ignoreCase = true) }) "<redacted>" else value
}
