package com.ixvoza.lib.seclibng.utilities.interfaces

import com.ixvoza.lib.seclibng.utilities.models.Device
import com.ixvoza.lib.seclibng.utilities.models.Orientation

/**
 * Details of the device that travel with events (as trace headers), crashes and bug reports.
 */
interface DeviceDetailsHandler {
    fun createDeviceDetails(orientation: Orientation?): Device
    fun isConnected(): Boolean
    fun getNetworkBearer(): String
    fun getSubjectId(): String
    fun getSubjectRegion(): String
    fun getPlatform(): String
    fun getOsName(): String
    fun getOsVersion(): String
    fun getUserAgent(): String
    fun getMcc(): String
    fun getMnc(): String
    fun getWidth(): String
    fun getHeight(): String
    fun getLocale(): String
    fun getCarrierName(): String
}
