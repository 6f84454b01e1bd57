/*
 * Reads the active network's capabilities once, at construction, and exposes whether that network
 * uses Wi-Fi transport. The value never updates, so a fresh instance is needed after the network
 * changes. A missing service or no active network gives false.
 */
package it.vodafone.my190.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 *  Helper class to manage and retrieve the device network capabilities.
 */
class ConnectivityHelper(private val context: Context) {
    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    private val networkCapabilities: NetworkCapabilities? = connectivityManager?.getNetworkCapabilities(connectivityManager?.activeNetwork)

    private val networkActive: Boolean = connectivityManager?.let {
        connectivityManager?.getNetworkCapabilities(it.activeNetwork)?.let {
            true
        }
    } ?: false


    val wifiAvailable: Boolean = networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false

}
