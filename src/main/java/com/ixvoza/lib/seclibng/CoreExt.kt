/*
 * Forwards screen-naming and user-id calls from SecLib to its CoreComponent, gated by the SMAPI
 * status flag. The Activity and Fragment overloads reduce an instance to its runtime class and
 * reuse the class-based overloads.
 */
package com.ixvoza.lib.seclibng

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.ixvoza.lib.seclibng.core.interfaces.CoreComponent
import com.ixvoza.lib.seclibng.utilities.stringMetaData

/**
 * Yields null while the SMAPI status is false, so every caller below silently does nothing in that
 * state.
 */
private fun SecLib.component(): CoreComponent? =
        if (getSMAPIStatus()) getComponent(CoreComponent::class.java) else null

fun SecLib.getSMAPIStatus(): Boolean = smapiStatus

/**
 * Returns the trace source configured in the manifest meta-data, falling back to the package name.
 */
fun Context.packageName(): String = packageName.let { default ->
    stringMetaData("CUSTOM_TRACE_SOURCE", default)
}

fun SecLib.setActivity(activity: Activity?) {
    component()?.setActivity(activity)
}

fun SecLib.setActivityName(activity: Class<out Activity>, name: String) {
    component()?.setActivityName(activity, name)
}

fun SecLib.setFragmentName(fragment: Class<out Fragment>, name: String) {
    component()?.setFragmentName(fragment, name)
}

@JvmName("setSMAPIStatus")
fun SecLib.setSMAPIStatus(status: Boolean) {
    onSmapiStatusChanged(status)
}

@JvmName("setUserId")
fun SecLib.setUserId(userId: String?): String? {
    // Returns null whenever the SMAPI status is off, whatever userId was passed.
    return component()?.setUserId(userId)
}

fun SecLib.setActivityName(activity: Activity?, name: String) {
    // A null activity is ignored, and the name is registered against the instance's runtime class
    // rather than a declared supertype.
    activity?.javaClass?.let {
        setActivityName(it, name)
    }
}

fun SecLib.setFragmentName(fragment: Fragment?, name: String) {
    fragment?.javaClass?.let {
        setFragmentName(it, name)
    }
}
