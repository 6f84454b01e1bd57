/*
 * Collects device and app facts for one context. Model and manufacturer are read at construction,
 * while ID, resolution and the tablet flag are computed on first access and then cached. The app
 * version is re-read on every get. buildUserAgent joins app ID, platform, device class, OS
 * release, version name and density into one slash-separated string using the DeviceUtilsKt
 * helpers.
 */
package it.vodafone.common

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Point
import android.os.Build
import android.provider.Settings
import android.view.WindowManager
import com.google.android.gms.common.util.DeviceProperties

@Suppress("StringLiteralDuplication", "unused", "MemberVisibilityCanBePrivate", "SwallowedException")
@SuppressLint("HardwareIds")
class DeviceInfo(private val context: Context) {
    val model: String = android.os.Build.MODEL
    val manufacturer: String = android.os.Build.MANUFACTURER

    val hwDeviceId: String? by lazy {
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    /**
     * Null when either side is zero or less; a 1080 by 2340 display gives "1080x2340".
     */
    val resolution: String? by lazy {
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
            .defaultDisplay
            .let { Point().apply { it.getSize(this) } }
            .let { if (it.x > 0 && it.y > 0) "${it.x}x${it.y}" else null }
    }

    val isTablet: Boolean by lazy {
        context.resources.getBoolean(R.bool.isTablet)
    }

    /**
     * Keeps only the part before the first dash, so "5.2.0-beta" becomes "5.2.0".
     */
    val appVersion: String
        get() =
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

    fun buildUserAgent(
        appId: String,
        platform: String,
    ): String {
        // The t or s letter comes from DeviceProperties, not from the isTablet resource flag. For
        // example, an empty app ID, platform "Android", a phone on release 14, version "5.2.0" and
        // 440 dpi give appid/android/s/14/5.2.0/2.75/store/ followed by the quoted manufacturer
        // and model.
        return "${appId.orDefaultAppId()}/" +
            "${platform.lowercase()}/" +
            "${if (DeviceProperties.isTablet(context)) "t" else "s"}/" +
            "${Build.VERSION.RELEASE}/" +
            "${getVersionName(context)}/" +
            "${getDensity(context)}/" +
            "store/" +
            "\"${Build.MANUFACTURER}\"/" +
            "\"${Build.MODEL}\""
    }
}
