package com.ixvoza.lib.seclibng.utilities.interfaces

import kotlinx.coroutines.flow.StateFlow

/**
 * Whether the device is online, kept current as the connectivity changes.
 */
interface InternetCheckerManager {
    fun listenForNetworkState(): StateFlow<Boolean>
}
