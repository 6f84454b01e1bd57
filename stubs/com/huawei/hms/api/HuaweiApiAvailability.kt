/*
 * Stand-in for Huawei Mobile Services' com.huawei.hms.api.HuaweiApiAvailability (not served by
 * any registry). It answers as a device without HMS.
 */
package com.huawei.hms.api

import android.content.Context

class HuaweiApiAvailability private constructor() {

    fun isHuaweiMobileServicesAvailable(context: Context?): Int = ConnectionResult.SERVICE_MISSING

    companion object {
        private val instance = HuaweiApiAvailability()

        @JvmStatic
        fun getInstance(): HuaweiApiAvailability = instance
    }
}
