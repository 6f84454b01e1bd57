/*
 * Keeps one process-wide Retrofit instance together with the Context, Printer, Device and trxId
 * token it was built with, and exposes them through static getters. getRetrofitClient must run
 * first, because it fills those fields and AddHeaderInterceptor dereferences them with !!. Every
 * OkHttp client it builds pins certificates from CertfPinner and adds AddHeaderInterceptor as a
 * network interceptor. Outside PROD the client also logs full bodies and uses 15-second timeouts.
 */
package com.ixvoza.idsdk.id.network

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.ixvoza.idsdk.id.constants.CertfPinner
import com.ixvoza.idsdk.id.constants.Const
import com.ixvoza.idsdk.id.storage.AppSharedPreference
import com.ixvoza.idsdk.id.utils.Device
import com.ixvoza.idsdk.id.utils.SdkNetworkInfo
import com.ixvoza.idsdk.utils.Printer
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * A Context held in a singleton triggers the lint warning suppressed here. The object keeps
 * whichever Context was passed last.
 */
@SuppressLint("StaticFieldLeak")
object RetrofitAppClient {

    private var retrofit: Retrofit? = null
    private var device: Device? = null
    /**
     * trxId is read from AppSharedPreference only when the client is built, and stays as it was
     * until the next rebuild.
     */
    private var authToken: String? = null
    private var context: Context? = null
    private var printer: Printer? = null
    private var okHttpClient: OkHttpClient? = null

    @JvmStatic
    fun getContext(): Context? {
        return context
    }

    @JvmStatic
    fun getDevice(): Device? {
        return device
    }

    @JvmStatic
    fun getPrinter(): Printer? {
        return printer
    }

    @JvmStatic
    fun getAuthToken(): String? {
        return authToken
    }

    /**
     * Cancels every queued and running call on the shared dispatcher. Before the first build both
     * fields are null, so nothing happens.
     */
    @JvmStatic
    fun cancelRequests() {
        if (retrofit != null && okHttpClient != null) {
            printer!!.debug("cancelling api requests")
            okHttpClient!!.dispatcher.cancelAll()
        }
    }

    /**
     * context is asserted non-null. printer and context are replaced on every call. The cached
     * client is reused unless Const.isLoggedIn is true; in that case every call builds a new
     * OkHttpClient and Retrofit and re-reads trxId, the environment and the base URL.
     */
    @JvmStatic
    fun getRetrofitClient(context: Context?): Retrofit {
        printer = Printer.getInstance(context!!)
        this.context = context
        if (Const.isLoggedIn) {
            retrofit = null
        }
        val current = retrofit
        if (current == null) {
            val pref: AppSharedPreference? =
                AppSharedPreference.Companion.getInstance(context)
            device = Device(context)
            printer!!.debug("Getting retrofit client...")
            authToken = pref?.getTrxId()
            val logging = HttpLoggingInterceptor()
            logging.level = HttpLoggingInterceptor.Level.BODY
            try {
                // An empty environment counts as PROD, as does "PROD" in any case, for example
                // "prod". Only other values get body logging and explicit timeouts, while PROD
                // keeps OkHttp's default timeouts.
                okHttpClient = if (TextUtils.isEmpty(pref!!.getEnvironment()) || pref.getEnvironment().equals(
                        "PROD",
                        true
                    )
                ) {
                    OkHttpClient.Builder()
                            .certificatePinner(CertfPinner.createCertificatePinner(context)!!)
                            .addNetworkInterceptor(AddHeaderInterceptor())
                            .build()
                } else {
                    OkHttpClient.Builder()
                            .addInterceptor(logging)
                            .connectTimeout(15, TimeUnit.SECONDS)
                            .readTimeout(15, TimeUnit.SECONDS)
                            .writeTimeout(15, TimeUnit.SECONDS)
                            .certificatePinner(CertfPinner.createCertificatePinner(context)!!)
                            .addNetworkInterceptor(AddHeaderInterceptor())
                            .build()
                }
            } catch (e: IllegalStateException) {
                // Builder failures are logged and rethrown, such as a null pinner tripping !!.
                // retrofit then stays null, so the next call tries to build again.
                printer!!.error(
                    "Exception:Retrofit IllegalStateException:  " + Log.getStackTraceString(
                        e
                    )
                )
                throw e
            } catch (e: Exception) {
                printer!!.error("Exception:Retrofit Exception:  " + Log.getStackTraceString(e))
                throw e
            }
            // Retrofit rejects a base URL that does not end in a slash. This URL also decides
            // where the interface's leading-slash paths resolve.
            val built = Retrofit.Builder()
                    .baseUrl(pref!!.getEnvUrl())
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
            retrofit = built
            return built
        }
        return current
    }

    /**
     * Registered as a network interceptor, so it runs on each request actually sent, including
     * requests that follow redirects. It reads device, context, printer and authToken from the
     * enclosing object.
     */
    class AddHeaderInterceptor : Interceptor {
        init {
            printer!!.debug("AddHeaderInterceptor constructor")
        }

        override fun intercept(chain: Interceptor.Chain): Response {
            printer!!.debug("User-Agent = " + device!!.userAgent)
            val request: Request.Builder = chain.request().newBuilder()
            request.addHeader("Accept", "application/json")
            request.addHeader("User-Agent", device!!.userAgent)
            // Content-Type is removed before it is added, so the request carries only
            // application/json even if the call set another value.
            request.removeHeader("Content-Type")
            request.addHeader("Content-Type", "application/json")
            val networkType = SdkNetworkInfo.getActiveNetworkType(context!!)
            printer!!.debug("Network Type: $networkType")
            // The extra headers are added only when the active network type is non-empty and
            // equals SdkNetworkInfo.getDataType(). In that case the uppercased trxId is always
            // sent, while each IP header is sent only when its address is non-empty.
            if (!TextUtils.isEmpty(networkType) && networkType == SdkNetworkInfo.getDataType()) {
                request.addHeader("x-vf-onnet", authToken!!.uppercase(Locale.getDefault()))
                val ipv4: String? = SdkNetworkInfo.getIpV4Address()
                printer!!.debug("ipv4 address: $ipv4")
                if (!TextUtils.isEmpty(ipv4)) {
                    request.addHeader("x-vf-client-ipv4", ipv4!!)
                }
                val ipv6: String? = SdkNetworkInfo.getIpV6Address()
                printer!!.debug("ipv6 address: $ipv6")
                if (!TextUtils.isEmpty(ipv6)) {
                    request.addHeader("x-vf-client-ipv6", ipv6!!)
                }
            }
            return chain.proceed(request.build())
        }
    }
}
