/*
 * Exposes the app version, taken as the part of a fixed version string before any "-", and the app
 * label, which is empty when the manifest sets no label resource.
 */
package it.vodafone.my190.utils

import android.content.Context

class AppUtils(private val context: Context) {
    val version: String = try {
        "14.4.0".split("-")[0]
    } catch (e: Exception) {
        "14.4.0"
    }
    val appName: String = context.applicationInfo.labelRes.let {
        when (it) {
            0 -> ""
            else -> context.getString(it)
        }
    }
}
