package com.ixvoza.lib.seclibng.utilities.interfaces

import com.ixvoza.lib.seclibng.utilities.models.NetworkType

/**
 * The kind of network the device is on, and the mobile band when on mobile data.
 */
interface NetworkTypeHandler {
    fun getNetworkType(): NetworkType
    fun getMobileNetworkBand(): String
}
