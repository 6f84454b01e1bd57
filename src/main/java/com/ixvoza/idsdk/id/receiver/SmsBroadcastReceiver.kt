/*
 * Listens for the Play services SMS Retriever broadcast, pulls the first run of digits out of a
 * retrieved message, and posts the outcome as an SmsRetrieveEvent on the default EventBus. Only
 * the SUCCESS and TIMEOUT statuses get their own handling. Any other status still posts an event,
 * with no code extracted. The WebView given to the second constructor is stored, but onReceive
 * never reads it.
 */
package com.ixvoza.idsdk.id.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import android.webkit.WebView
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.ixvoza.idsdk.id.eventbus.SmsRetrieveEvent
import java.util.regex.Matcher
import java.util.regex.Pattern
import org.greenrobot.eventbus.EventBus

/**
 * BroadcastReceiver to wait for SMS messages.
 */
class SmsBroadcastReceiver : BroadcastReceiver {

    private val logTag = "SmsBroadcastReceiver"

    private var webView: WebView? = null

    constructor() : super() {
    }

    constructor(view: WebView) : this() {
        this.webView = view
    }


    override fun onReceive(context: Context?, intent: Intent?) {
        var foundOtp: Boolean = false
        // Broadcasts with any other action, or with no extras, are ignored and post no event.
        if (intent != null && SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras = intent.extras
            if (extras != null) {
                val status: Status = extras.get(SmsRetriever.EXTRA_STATUS) as Status
                var message: String? = null
                var otpCode: String? = null
                when (status.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        // Get SMS message contents
                        message = extras.get(SmsRetriever.EXTRA_SMS_MESSAGE) as String?
                        if (message != null) {
                            // Extract the authorization code
                            val pattern: Pattern = Pattern.compile("\\d+")
                            // The pattern \d+ takes the first maximal run of digits. For example,
                            // "Your code is 482913, valid 5 min" yields "482913". A message with
                            // no digits leaves otpCode null.
                            val matcher: Matcher = pattern.matcher(message)
                            if (matcher.find()) {
                                otpCode = matcher.group()
                            }
                        }
                    }

                    CommonStatusCodes.TIMEOUT -> {
                        // Waiting for SMS timed out
                        foundOtp = true
                    }
                }
                // Only whether a code was found is logged, so the code itself does not reach the
                // log.
                Log.i(logTag, "otpCode received: " + (otpCode != null));
                // One event is posted for each matching broadcast that has extras, whatever the
                // status.
                EventBus.getDefault().post(
                    SmsRetrieveEvent(foundOtp, otpCode.toString())
                )
            }
        }

    }
}
