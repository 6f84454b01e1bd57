/*
 * Keeps one Boolean StateFlow of whether the device's default network offers internet. isOnline
 * seeds the flow during construction. The default-network callback registered in init then updates
 * it: onAvailable sets true, and onLost checks the active network again. listenForNetworkState
 * hands out a read-only view of that same flow.
 */
package com.ixvoza.lib.seclibng.utilities.managers

import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import com.ixvoza.lib.seclibng.utilities.interfaces.InternetCheckerManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Starts from the active network's state and follows the system's network callbacks.
 */
internal class InternetCheckerManagerImp(private val connectivityManager: ConnectivityManager) :
    InternetCheckerManager {

    /**
     * Initialisers and init run in source order, so this flow exists before the callback that
     * writes to it is registered.
     */
    private val state = MutableStateFlow(isOnline())

    init {
        try {
            connectivityManager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
                // Sets true without checking NET_CAPABILITY_INTERNET, unlike isOnline.
                override fun onAvailable(network: Network) {
                    state.value = true
                }

                override fun onLost(network: Network) {
                    // Checks again instead of writing false, because another network may already
                    // be active when the old default is lost.
                    state.value = isOnline()
                }
            })
        } catch (e: Exception) {
            // Without the callback the first state is kept.
        }
    }

    @SuppressLint("MissingPermission")
    private fun isOnline(): Boolean = try {
        connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    } catch (e: Exception) {
        false
    }

    override fun listenForNetworkState(): StateFlow<Boolean> = state.asStateFlow()
}
