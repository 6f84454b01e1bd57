package com.ixvoza.idsdk.id.webviewelements

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.gson.Gson
import com.ixvoza.idsdk.id.constants.CertfPinner
import com.ixvoza.idsdk.id.constants.Const
import com.ixvoza.idsdk.id.constants.ErrorCode
import com.ixvoza.idsdk.id.eventbus.InitCompleteEvent
import com.ixvoza.idsdk.id.utils.Lock
import com.ixvoza.idsdk.id.utils.Result
import com.ixvoza.idsdk.id.utils.Utility
import com.ixvoza.idsdk.utils.Printer
import java.io.IOException
import javax.net.ssl.SNIHostName
import javax.net.ssl.SNIServerName
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import org.greenrobot.eventbus.EventBus

/**
 * WebViewClient class to validate SSL certificates for webviews
 */
abstract class CertificatePinnerWebViewClient(private val context: Context?,private val activity : Activity?) : WebViewClient() {

    private val printer = Printer.getInstance(context)
    private val certificatePinner = CertfPinner.createCertificatePinner(context)


    init {
        printer.logInfo("CertificatePinnerWebViewClient Constructor")
    }

    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        printer.log("Request:  $request")
        printer.log("Request header:  ${Gson().toJson(request.requestHeaders)}")
        printer.log("shouldInterceptRequest url ${request.url}")

        return if(request.url.toString().contains("trigger=refresh")){
            closeWebView(view)
            null
        }else {
            processRequest(request.url)
        }

    }

    private fun closeWebView(webView: WebView) {
        printer.log("closeWebview called...")
        printer.log("releaseAuthLock CertPinner 1")
        releaseAuthLock()

        Handler(Looper.getMainLooper()).post { handleAuthTimeout(this, webView) }
    }

    @SuppressLint("LogNotTimber")
    private fun processRequest(uri: Uri): WebResourceResponse? {
        printer.log("processRequest uri :$uri")
        if (TextUtils.equals(uri.scheme, "https")) {
            try {
                // Certificate pinning is skipped for these test hosts
                if (!isTestHost(uri.host!!)) {

                    val factory = SSLSocketFactory.getDefault() as SSLSocketFactory
                    val socket = factory.createSocket(uri.host, 443) as SSLSocket
                    socket.enabledProtocols = arrayOf("TLSv1.2")
                    setSni(factory, socket, uri.host)
                    val peerCertificates = socket.session.peerCertificates
                    certificatePinner.check(uri.host!!, peerCertificates.asList())

                    socket.close()
                }else{
                    printer.log("skip cert check...")
                }
            } catch (e: IOException) {
                printer.log("releaseAuthLock CertPinner 2")
                releaseAuthLock()
                postInitCompleteEvent("webViewFailed")
                printer.logError("Exception IO :Certificate Pinning:  ${Log.getStackTraceString(e)}")
                printer.logError("IOException Certificate Pinning failed for host :${uri.host} ::::${e.message}")
                return WebResourceResponse(null, null, null)
            } catch (e: Exception) {
                printer.log("releaseAuthLock CertPinner 2")
                releaseAuthLock()
                postInitCompleteEvent("webViewFailed")
                printer.logError("Exception:Certificate Pinning:  ${Log.getStackTraceString(e)}")
                printer.logError("Exception Certificate Pinning failed for host :${uri.host} ::::${e.message}")
                return WebResourceResponse(null, null, null)
            }

        }
        return null
    }

    private fun isTestHost(host: String): Boolean {
        return listOf("first-test-host.example", "second-test-host.example").any {
            host.equals(it, ignoreCase = true) || host.endsWith(".$it", ignoreCase = true)
        }
    }

    private fun releaseAuthLock() {
        printer.log("release auth lock: CertificatePinnerWebViewClient")
        Lock.unlock(context)
    }

    private fun postInitCompleteEvent(msg: String) {
        EventBus.getDefault().post(InitCompleteEvent(msg))
    }

    private fun setSni(factory: SSLSocketFactory, socket: SSLSocket, hostname: String?) {

        printer.log( "Setting SNI via SSLParameters")
        val sniHost = SNIHostName(hostname)
        val sslParameters = socket.sslParameters
        sslParameters.serverNames = ArrayList<SNIServerName>(1).apply { add(sniHost) }
        socket.sslParameters = sslParameters
    }

    companion object {
        private val TAG = "CertificatePinnerWebClient"
        @SuppressLint("LogNotTimber")
        private fun handleAuthTimeout(client: CertificatePinnerWebViewClient, webView: WebView) {
            val result = Result()
            result.code = ErrorCode.AUTHORIZATION_TIMEOUT
            result.message = "Authorization timeout"
            if (Const.sdkResult != null) {
                Const.sdkResult!!.onResult(result)
                Utility.flushResult(TAG, client.context)
            }
            webView.stopLoading()
            client.postInitCompleteEvent("webViewFailed")
            client.activity!!.finish()
        }
    }


}
