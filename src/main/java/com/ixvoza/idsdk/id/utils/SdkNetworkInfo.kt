package com.ixvoza.idsdk.id.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.util.Log

import com.ixvoza.idsdk.utils.Printer

import java.net.Inet6Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.util.Arrays
import java.util.Collections
import java.util.Locale

/**
 * This class contains all the information about the network ethernet/wifi/data which
 * can be used by the sdk clients to know about network.
 */
object SdkNetworkInfo {

    // To use this call we need to add the permission android.permission.ACCESS_NETWORK_STATE in the Manifest file
    private fun getConnectedNetwork(connectivityManager: ConnectivityManager): Network? {
        // Returns the first network whose detailed state equals CONNECTED, since compareTo gives
        // zero only for the same enum constant. Returns null when none is connected.
        for (network in connectivityManager.allNetworks) {
            if (connectivityManager.getNetworkInfo(network)?.detailedState?.compareTo(NetworkInfo.DetailedState.CONNECTED) == 0) {
                return network
            }
        }
        return null
    }

    /**
     * This function returns values in kbps.
     */
    @JvmStatic
    fun getDownstreamBandwidthKbps(context: Context): Int {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Needs an active network with capabilities, because nc!! throws when there are none.
        val nc = cm.getNetworkCapabilities(cm.activeNetwork)
        return nc!!.linkDownstreamBandwidthKbps
    }

    private val wifiType: String = "WIFI"
    private val dataType: String = "DATA"
    private val naType: String = "NA"

    /**
     * the value returned from this function can be one of three strings: WIFI, DATA or NA,
     * or null when no connected network is found.
     * The returned string is not localized
     */
    fun getActiveNetworkType(context: Context?): String? {
        val cm = context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = getConnectedNetwork(cm)
        val printer = Printer.getInstance(context)
        if (network == null) {
            printer!!.logWithTag(TAG, "cannot find a valid connected network so returning")
            return null
        }
        var networkType = naType
        val nc = cm.getNetworkCapabilities(network)
        // Wi-Fi is checked first, so a network with both Wi-Fi and cellular transports reports
        // WIFI. Null capabilities, or other transports such as ethernet, leave NA.
        if (nc != null) {
            if (nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                networkType = wifiType
            } else if (nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                networkType = dataType
            }
        }
        return networkType
    }

    /**
     * Lets callers compare a getActiveNetworkType result against the DATA constant without
     * repeating the string.
     */
    fun getDataType():String
    {
        return dataType
    }

    private val TAG = "VodafoneIDSDK : " + SdkNetworkInfo::class.java.name

     fun getIpV4Address(): String {
        try {
            val interfaces: List<NetworkInterface> =
                Collections.list(NetworkInterface.getNetworkInterfaces())
            for (networkInterface in interfaces) {
                val addresses: List<InetAddress> =
                    Collections.list(networkInterface.getInetAddresses())
                for (address in addresses) {
                    if (!address.isLoopbackAddress) {
                        val ipV4Address: String = address.hostAddress
                        val isIPv4 = ipV4Address.indexOf(':') < 0
                        if (isIPv4) return ipV4Address
                    }
                }
            }
        } catch (exception: Exception) {
            Log.e(TAG, "Exception while fetching ipV4address." + Arrays.toString(exception.stackTrace))
        }
        return ""
    }

    /**
     * Returns the first non-loopback IPv6 address, uppercased with any zone suffix
     * after '%' dropped, e.g. fe80::1%wlan0 becomes FE80::1. Returns an empty string when none is
     * found or enumeration throws.
     */
    fun getIpV6Address(): String {
        try {
            val interfaces: List<NetworkInterface> = Collections.list(
                NetworkInterface.getNetworkInterfaces()
            )
            for (networkInterface in interfaces) {
                val addresses: List<InetAddress> =
                    Collections.list(networkInterface.getInetAddresses())
                for (address in addresses) {
                    if (!address.isLoopbackAddress && address is Inet6Address) {
                        val ipV6Address: String = address.hostAddress
                        val delimiter = ipV6Address.indexOf('%')
                        return if (delimiter < 0) ipV6Address.uppercase(Locale.getDefault()) else ipV6Address.substring(
                            0,
                            delimiter
                        ).uppercase(Locale.getDefault())
                    }
                }
            }
        } catch (exception: Exception) {
            Log.e(TAG, "Exception while fetching ipV6address." + Arrays.toString(exception.stackTrace))
        }
        return ""
    }

}
