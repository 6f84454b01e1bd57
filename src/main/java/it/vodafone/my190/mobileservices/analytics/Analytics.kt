/*
 * Forwards named analytics events and their optional parameter bundle to Firebase Analytics,
 * logging each event at debug level first.
 */
package it.vodafone.my190.mobileservices.analytics

import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

import it.vodafone.common.MyVFLog

fun initAnalytics(context: Context) {}

fun logEvent(logKey: String, bundle: Bundle?, appContext: Context) {
    MyVFLog.debug("Analytics", "analyticsLogEvent() called with: logKey = $logKey, bundle = $bundle")
    Firebase.analytics.logEvent(logKey, bundle)
}
