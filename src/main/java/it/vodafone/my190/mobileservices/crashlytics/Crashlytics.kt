/*
 * Writes a MyVFLog debug line, then passes an exception or custom key to Firebase Crashlytics,
 * substituting defaults for null key values.
 */
package it.vodafone.my190.mobileservices.crashlytics

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

import it.vodafone.common.MyVFLog

fun Throwable.logException() {
    MyVFLog.debug("Crashlytics", "logException() called with: t = $this")
    Firebase.crashlytics.recordException(this)
}

/**
 * Null is sent as false, so it cannot be told apart from a real false.
 */
fun setBooleanCustomKey(key: String, value: Boolean?) {
    MyVFLog.debug("Crashlytics", "setCustomKey() called with: key = $key, value = $value")
    Firebase.crashlytics.setCustomKey(key, value?:false)
}

fun setStringCustomKey(key: String, value: String?) {
    MyVFLog.debug("Crashlytics", "setCustomKey() called with: key = $key, value = $value")
    Firebase.crashlytics.setCustomKey(key, value?:"ND")
}

/**
 * Delegates to setStringCustomKey, so a null value becomes "ND".
 */
fun setCustomKey(key: String, value: String?) = setStringCustomKey(key, value)
