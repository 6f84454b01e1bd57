/*
 * Classifies connectivity from the active NetworkInfo: no active network gives OFFLINE, an empty
 * subtype name gives WIFI and any other subtype name gives MOBILE, while the band is that subtype
 * name or "NA".
 */
package com.ixvoza.lib.seclibng.utilities.managers

import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.ixvoza.lib.seclibng.utilities.interfaces.NetworkTypeHandler
import com.ixvoza.lib.seclibng.utilities.models.NetworkType

/**
 * Reads the network type and mobile band from the ConnectivityManager's active network at each call.
 */
internal class NetworkTypeHandlerImp(private val manager: ConnectivityManager) : NetworkTypeHandler {

    @get:SuppressLint("MissingPermission")
    private val networkInfo: NetworkInfo?
        get() = manager.activeNetworkInfo

    override fun getNetworkType(): NetworkType {
        return try {
            val networkInfo = networkInfo ?: return NetworkType.OFFLINE
            // A null subtype name would make isEmpty() throw, and the catch below turns that into
            // OFFLINE.
            when (networkInfo.subtypeName.isEmpty()) {
                true -> NetworkType.WIFI
                else -> NetworkType.MOBILE
            }
        } catch (e: Exception) {
            NetworkType.OFFLINE
        }
    }

    /**
     * let runs even when networkInfo is null, so the no-network case and the empty-subtype case
     * both return "NA".
     */
    override fun getMobileNetworkBand(): String = networkInfo?.subtypeName.let {
        if (it.isNullOrEmpty()) "NA" else it
    }
}
