/*
 * Top-level helpers for the app ID fallback, the app version name and screen density, used by
 * DeviceInfo.buildUserAgent.
 */
package it.vodafone.common

import android.content.Context
import android.content.pm.PackageManager
import android.util.DisplayMetrics
import android.view.WindowManager
import kotlin.math.roundToInt

/**
 * Null and empty both fall back to "appid"; a blank string such as " " is kept.
 */
fun String?.orDefaultAppId(): String = this.takeIf { !it.isNullOrEmpty() } ?: "appid"

fun getVersionName(context: Context): String =
    try {
        context
            .packageManager
            .getPackageInfo(context.packageName, 0)
            .versionName
            ?.split("-")
            ?.toTypedArray()
            ?.get(0) ?: ""
    } catch (nnfex: PackageManager.NameNotFoundException) {
        MyVFLog.logWarning(nnfex.message)
        ""
    }

fun getDensity(
    context: Context,
    isRounded: Boolean = false,
): Float {
    val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val displayMetrics = DisplayMetrics()
    wm.defaultDisplay.getMetrics(displayMetrics)
    // 160 dpi is the baseline, so 480 dpi gives 3.0 and 420 dpi gives 2.625, which rounds to 3.0
    // when isRounded is set.
    val density = displayMetrics.densityDpi / 160f

    return if (isRounded) {
        density.roundToInt().toFloat()
    } else {
        density
    }
}
