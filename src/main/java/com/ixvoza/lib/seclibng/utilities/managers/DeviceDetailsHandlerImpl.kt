/*
 * Gathers device facts for events and reports from Android system services, the Build constants
 * and the display metrics. Most string getters run their lookup through orNa, which turns a null,
 * empty or throwing lookup into NA and logs the exception; getWidth, getHeight, getPlatform and
 * getOsName skip it. createDeviceDetails builds one Device snapshot from memory, storage, display
 * and Wi-Fi radio state, plus the orientation passed in. Connectivity is not queried here:
 * isConnected reads the injected InternetCheckerManager's current flow value, and getNetworkBearer
 * adds whether the active network uses Wi-Fi.
 */
package com.ixvoza.lib.seclibng.utilities.managers

import android.app.ActivityManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.telephony.TelephonyManager
import android.webkit.WebSettings
import com.ixvoza.lib.seclibng.utilities.NA
import com.ixvoza.lib.seclibng.utilities.currentLocale
import com.ixvoza.lib.seclibng.utilities.interfaces.DeviceDetailsHandler
import com.ixvoza.lib.seclibng.utilities.interfaces.InternetCheckerManager
import com.ixvoza.lib.seclibng.utilities.interfaces.Logger
import com.ixvoza.lib.seclibng.utilities.models.Device
import com.ixvoza.lib.seclibng.utilities.models.Orientation

/**
 * Reads the device's details from the system services. A value the system does not give is "NA".
 */
internal class DeviceDetailsHandlerImpl(
    private val logger: Logger,
    private val internetCheckerManagerImpl: InternetCheckerManager,
    private val context: Context
) : DeviceDetailsHandler {

    /**
     * Looked up again on every read. The safe cast gives null when the service is absent or of
     * another type, and the null-safe chains in the getters then end in NA through orNa.
     */
    private val telephonyManager: TelephonyManager?
        get() = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager

    /**
     * Maps a null or empty result to NA. An Exception thrown inside the block is logged through
     * logException under TAG and also yields NA, so the getters that use this do not pass such
     * exceptions on.
     */
    private fun orNa(block: () -> String?): String = try {
        block().takeUnless { it.isNullOrEmpty() } ?: NA
    } catch (e: Exception) {
        logger.logException(TAG, "Device detail not available: ${e.message}")
        NA
    }

    /**
     * Builds a new snapshot on each call. Used amounts are total minus available; for example,
     * totalMem 4000000000 and availMem 1500000000 give a memoryUsed of 2500000000. There is no NA
     * fallback here, so a failing StatFs or resources read throws to the caller.
     */
    override fun createDeviceDetails(orientation: Orientation?): Device {
        // getMemoryInfo fills this object in place. If the ActivityManager cast gives null, the
        // object keeps the values of a fresh MemoryInfo.
        val memory = ActivityManager.MemoryInfo()
        (context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)?.getMemoryInfo(memory)
        // Measures the partition returned by Environment.getDataDirectory, which holds app-private
        // data.
        val stat = StatFs(Environment.getDataDirectory().path)
        val metrics = context.resources.displayMetrics
        // screenSize is width x height in pixels, for example 1080x2400. wifiState says whether
        // the Wi-Fi radio is switched on, not whether traffic goes over Wi-Fi.
        return Device(
            model = Build.MODEL,
            machine = Build.DEVICE,
            CPU = Build.SUPPORTED_ABIS.firstOrNull(),
            OSBuildVersion = Build.VERSION.SDK_INT.toString(),
            OSDisplayVersion = Build.VERSION.RELEASE,
            platform = getPlatform(),
            locale = getLocale(),
            memoryTotal = memory.totalMem,
            memoryUsed = memory.totalMem - memory.availMem,
            orientation = orientation,
            screenSize = "${metrics.widthPixels}x${metrics.heightPixels}",
            storageTotal = stat.totalBytes,
            storageUsed = stat.totalBytes - stat.availableBytes,
            wifiState = isWifi(),
            wifiSSID = null
        )
    }

    /**
     * Reads the radio state from the application context's WifiManager. A missing service or any
     * exception gives false.
     */
    private fun isWifi(): Boolean = try {
        (context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager)?.isWifiEnabled == true
    } catch (e: Exception) {
        false
    }

    @Suppress("DEPRECATION")
    private fun isActiveNetworkWifi(): Boolean = try {
        val cm = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            cm?.getNetworkCapabilities(cm.activeNetwork)?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
        } else {
            cm?.activeNetworkInfo?.type == ConnectivityManager.TYPE_WIFI
        }
    } catch (e: Exception) {
        false
    }

    /**
     * Reads the latest state the injected manager holds, without asking the system again.
     */
    override fun isConnected(): Boolean = internetCheckerManagerImpl.listenForNetworkState().value

    /**
     * Gives "offline" when not connected. Otherwise it gives "wifi" for Wi-Fi transport and
     * "mobile" for every other transport, so, for example, Ethernet also reports "mobile".
     */
    override fun getNetworkBearer(): String = if (isConnected()) (if (isActiveNetworkWifi()) "wifi" else "mobile") else "offline"

    /** A stable id of this install on this device. */
    override fun getSubjectId(): String = orNa {
        android.provider.Settings.Secure.getString(context.contentResolver, android.provider.Settings.Secure.ANDROID_ID)
    }

    /**
     * The registered network's country code, upper-cased; for example, de becomes DE.
     */
    override fun getSubjectRegion(): String = orNa { telephonyManager?.networkCountryIso?.uppercase() }

    override fun getPlatform(): String = "Android"

    override fun getOsName(): String = "Android"

    override fun getOsVersion(): String = orNa { Build.VERSION.RELEASE }

    override fun getUserAgent(): String = orNa { WebSettings.getDefaultUserAgent(context) }

    /**
     * networkOperator is the MCC followed by the MNC; for example, 26201 gives 262. A string
     * shorter than three characters gives NA.
     */
    override fun getMcc(): String = orNa { telephonyManager?.networkOperator?.takeIf { it.length >= 3 }?.substring(0, 3) }

    /**
     * Everything after the first three characters; for example, 26201 gives 01. A string of three
     * characters or fewer gives NA.
     */
    override fun getMnc(): String = orNa { telephonyManager?.networkOperator?.takeIf { it.length > 3 }?.substring(3) }

    /**
     * Width and height come straight from the display metrics, without the NA fallback.
     */
    override fun getWidth(): String = context.resources.displayMetrics.widthPixels.toString()

    override fun getHeight(): String = context.resources.displayMetrics.heightPixels.toString()

    /**
     * The locale from currentLocale as a BCP 47 tag, for example en-US.
     */
    override fun getLocale(): String = orNa { context.currentLocale().toLanguageTag() }

    override fun getCarrierName(): String = orNa { telephonyManager?.networkOperatorName }

    companion object {
        private const val TAG = "DeviceDetailsHandler"
    }
}
