/*
 * Builds a compact network status string, and query parameters derived from it, from the active
 * connection. getNetworkStatus classifies the active network as Wi-Fi or mobile and maps the
 * mobile subtype to 2g, 3g or 4g. It takes a 0 to 1 signal value from getWifiSignal or
 * getAverageCellSignal, and the latter scales each registered cell's ASU level through
 * normalizeAsu. getNetworkParams splits that string and renames its codes into a map, which
 * appendNetworkParams appends to a URL as query parameters. Both signal helpers format with a dot
 * separator and fall back to -1.00 when the text does not fit a one-digit, two-decimal pattern.
 */
package it.vodafone.common

import android.Manifest
import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.telephony.CellInfoCdma
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoWcdma
import android.telephony.TelephonyManager
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

private const val TAG = "NetworkStatusInfoUtils"

/**
 * Returns current network status as "connection type/cellular type/signal":
 *
 * Examples:
 * - wifi: "w/nd/0.87"
 * - mobile: "m/4g/0.72"
 * - unknown or error: "nd/nd/-1.00"
 */
fun getNetworkStatus(context: Context): String {
    // These defaults mean unknown. They are kept when there is no active network, when it is not
    // connected, or when its type or subtype is not recognised.
    var connectionType = "nd"
    var cellularType = "nd"
    var transientSignal = "-1.00"
    try {
        val connMgr = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo may be null when there is no default network, and then the defaults
        // are returned unchanged.
        connMgr.activeNetworkInfo?.let { networkInfo ->
            if (networkInfo.isConnected) {
                // Wi-Fi leaves cellularType at nd and fills in only the signal, giving for example
                // w/nd/0.87.
                if (networkInfo.type == ConnectivityManager.TYPE_WIFI) {
                    connectionType = "w"
                    transientSignal = getWifiSignal(context)
                } else if (networkInfo.type == ConnectivityManager.TYPE_MOBILE) {
                    // The subtype picks the generation. Every recognised branch sets the same
                    // connectionType m and reads the averaged cell signal.
                    when (networkInfo.subtype) {
                        TelephonyManager.NETWORK_TYPE_1xRTT,
                        TelephonyManager.NETWORK_TYPE_CDMA,
                        TelephonyManager.NETWORK_TYPE_EDGE,
                        TelephonyManager.NETWORK_TYPE_GPRS,
                        TelephonyManager.NETWORK_TYPE_IDEN -> {
                            // 2G mobile
                            connectionType = "m"
                            cellularType = "2g"
                            transientSignal = getAverageCellSignal(context)
                        }
                        TelephonyManager.NETWORK_TYPE_EHRPD,
                        TelephonyManager.NETWORK_TYPE_EVDO_0,
                        TelephonyManager.NETWORK_TYPE_EVDO_A,
                        TelephonyManager.NETWORK_TYPE_EVDO_B,
                        TelephonyManager.NETWORK_TYPE_HSDPA,
                        TelephonyManager.NETWORK_TYPE_HSPA,
                        TelephonyManager.NETWORK_TYPE_HSUPA,
                        TelephonyManager.NETWORK_TYPE_UMTS,
                        TelephonyManager.NETWORK_TYPE_HSPAP -> {
                            // 3G mobile
                            connectionType = "m"
                            cellularType = "3g"
                            transientSignal = getAverageCellSignal(context)
                        }
                        TelephonyManager.NETWORK_TYPE_LTE -> {
                            // 4G mobile
                            connectionType = "m"
                            cellularType = "4g"
                            transientSignal = getAverageCellSignal(context)
                        }
                        else -> {
                            // other subtypes keep the unknown status
                        }
                    }
                }
            }
        }
    } catch (throwable: Throwable) {
        // Any exception thrown by the system services or the signal helpers ends up here and
        // yields the all-unknown string.
        MyVFLog.w(TAG, throwable.message, throwable)
        return "nd/nd/-1.00"
    }
    return "$connectionType/$cellularType/$transientSignal"
}

fun getNetworkParams(context: Context): Map<String, String> {
    // Indexes 0 and 1 are safe because getNetworkStatus always returns exactly three
    // slash-separated parts.
    val networkParameters = it.vodafone.common.getNetworkStatus(context).split("/")
    // Renames the codes for the parameters: m becomes h, nd becomes u, and w passes through
    // unchanged.
    val connectionType = when (val connectionTypeParam = networkParameters[0]) {
        "m" -> "h"
        "nd" -> "u"
        else -> connectionTypeParam
    }
    // The unknown cellular type nd becomes -, so a Wi-Fi connection yields cellular_type=-.
    val cellularType = when (val cellularTypeParam = networkParameters[1]) {
        "nd" -> "-"
        else -> cellularTypeParam
    }
    // Only the connection and cellular parts of the status go into the map, and the getDensity
    // result is stringified as it is for scale.
    val density = it.vodafone.common.getDensity(context, true).toString()
    return mapOf(
        "connection_type" to connectionType,
        "cellular_type" to cellularType,
        "scale" to density
    )
}

/**
 * Takes an average of the signals of the registered GSM, WCDMA, CDMA and LTE cells,
 * each scaled between 0 and 1, and returns it with two decimals ("-1.00" if not available)
 */
private fun getAverageCellSignal(context: Context): String {
    // Stays at the unavailable value when the permission check fails or allCellInfo returns null.
    var signalStr = "-1.00"
    val signalStrengths = ArrayList<Float>()

    var hasPermission = hasPermissions(context, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    // The lower ASU bound is passed to normalizeAsu for every cell type. With 0, a level of 0 or
    // less scales to 0.0.
    var treshold = 0
    if (hasPermission) {
        val phone = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val cellInfos = phone.allCellInfo
        if (cellInfos != null) {
            for (cellInfo in cellInfos) {
                // Only registered cells are counted, and other cells reported by allCellInfo are
                // skipped.
                if (cellInfo!!.isRegistered) {
                    if (cellInfo is CellInfoGsm) {// 2G
                        val gsm = cellInfo

                        val gsmSignalStrength = gsm.cellSignalStrength
                        // GSM ASU tops out at 31. For example, asu 15 gives 15/31, about 0.48,
                        // while the unknown value 99 gives -1 and is dropped by the check below.
                        val signalValue = normalizeAsu(gsmSignalStrength.asuLevel, treshold, 31)
                        if (signalValue >= 0) {
                            signalStrengths.add(signalValue)
                        }
                    }

                    if (cellInfo is CellInfoWcdma) {// 3G
                        val wcdma = cellInfo

                        val wcdmaSignalStrength = wcdma.cellSignalStrength
                        val signalValue = normalizeAsu(wcdmaSignalStrength.asuLevel, treshold, 31)
                        if (signalValue >= 0) {
                            signalStrengths.add(signalValue)
                        }
                    }

                    if (cellInfo is CellInfoCdma) {// 2G
                        val cdma = cellInfo

                        val cdmaSignalStrength = cdma.cellSignalStrength
                        // CDMA uses 97 as the top of its scale, like LTE below.
                        val signalValue = normalizeAsu(cdmaSignalStrength.asuLevel, treshold, 97)
                        if (signalValue >= 0) {
                            signalStrengths.add(signalValue)
                        }
                    }

                    if (cellInfo is CellInfoLte) {// 4G
                        val lte = cellInfo

                        val lteSignalStrength = lte.cellSignalStrength
                        // For example, LTE asu 48 gives 48/97, about 0.49.
                        val signalValue = normalizeAsu(lteSignalStrength.asuLevel, treshold, 97)
                        if (signalValue >= 0) {
                            signalStrengths.add(signalValue)
                        }
                    }
                }
            }

            // Dividing the sum by the count gives the mean, so 0.48 and 0.50 average to 0.49. With
            // no kept values the division is 0/0, and the resulting NaN formats to text that fails
            // the check below.
            var average = 0.0f
            signalStrengths.forEach { average += it }
            // A fixed '.' separator keeps the output independent of the locale, so comma-decimal
            // locales still match the pattern.
            val df = DecimalFormat("0.00", DecimalFormatSymbols().apply { decimalSeparator = '.' })
            signalStr = df.format(average / signalStrengths.size)
        }
    }

    // Accepts only text like 0.72 or -1.00. Anything else, such as a formatted NaN, becomes -1.00.
    if (!signalStr.matches(Regex("-?[0-9][\\.][0-9][0-9]"))) signalStr = "-1.00"

    return signalStr
}

/**
 * Scales an ASU level between 0 and 1; 99 (unknown) gives -1
 */
private fun normalizeAsu(asu: Int, minAsu: Int, maxAsu: Int): Float {
    // The check for 99 must come first, or 99 would fall into the asu >= maxAsu branch and read as
    // full signal.
    return when {
        asu == 99 -> -1.0f
        asu <= minAsu -> 0.0f
        asu >= maxAsu -> 1.0f
        else -> (asu - minAsu) * 1.0f / (maxAsu - minAsu)
    }
}

fun appendNetworkParams(context: Context, url: String): String {
    val networkParams = getNetworkParams(context)
    var finalUrl = url
    // A ? is always added, so url should carry no query string yet. For a 4G connection, /page
    // becomes /page?connection_type=h&cellular_type=4g&scale= followed by the density.
    finalUrl += "?connection_type=" + networkParams["connection_type"]
    finalUrl += "&cellular_type=" + networkParams["cellular_type"]
    finalUrl += "&scale=" + networkParams["scale"]
    return finalUrl
}

/**
 * Takes the rssi parameter from the wifi connection info
 * and transforms it into a value between 0 and 1 with two decimals
 */
private fun getWifiSignal(context: Context): String {
    val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    val numberOfLevels = 100
    val wifiInfo = wifiManager.connectionInfo
    // Asking for 101 levels makes calculateSignalLevel return 0 to 100, so dividing by 100 gives
    // 0.00 to 1.00. For example, level 87 becomes 0.87.
    val level = WifiManager.calculateSignalLevel(wifiInfo.rssi, numberOfLevels + 1)
    val finalSignal = level.toFloat() / numberOfLevels.toFloat()

    val df = DecimalFormat("0.00", DecimalFormatSymbols().apply { decimalSeparator = '.' })
    val signalStr = df.format(finalSignal)
    return if (!signalStr.matches(Regex("-?[0-9][\\.][0-9][0-9]"))) "-1.00" else signalStr
}
