/*
 * Stand-in for Huawei Mobile Services' com.huawei.hms.aaid.HmsInstanceId (not served by any
 * registry). On a device without HMS there is no push token: getToken fails.
 */
package com.huawei.hms.aaid

import android.content.Context

class HmsInstanceId private constructor(private val context: Context?) {

    @Throws(Exception::class)
    fun getToken(appId: String?, scope: String?): String {
        throw Exception("HMS is not available on this device")
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context?): HmsInstanceId = HmsInstanceId(context)
    }
}
