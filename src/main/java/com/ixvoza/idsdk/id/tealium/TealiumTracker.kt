/*
 * Enriches a caller-built JSON event with bridge data, environment, market, platform, visitor IDs
 * and Tealium routing fields, then posts it through HttpApi on a new thread.
 */
package com.ixvoza.idsdk.id.tealium

import android.text.TextUtils
import android.util.Log
import com.ixvoza.idsdk.id.network.HttpApi
import com.ixvoza.idsdk.id.storage.AppSharedPreference
import com.ixvoza.idsdk.utils.Printer
import org.json.JSONObject

object TealiumTracker {
    private var printer: Printer? = null

    private val utagDataBridge: String
        get() {
            return TealiumConst.utagDataBridge
        }

    private fun postEvent(data: JSONObject) {
        HttpApi.postTealiumEvent(data, printer!!)
    }

    /**
     * Mutates data in place. A null logger, a null environment or malformed bridge JSON throws
     * inside the try and only logs a warning, so nothing is sent.
     */
    fun track(data: JSONObject, logger: Printer?, prefs: AppSharedPreference) {
        try {
            printer = logger
            // Each bridge key is copied as a string, overwriting same-named keys in data.
            if (!TextUtils.isEmpty(utagDataBridge)) {
                val utagDataBridge = JSONObject(this.utagDataBridge)
                for (key in utagDataBridge.keys()) {
                    data.put(key, utagDataBridge[key].toString())
                    data.put("has_utag_data_bridge", true)
                }
            }
            // Case-insensitive, so "stagingRef2" is reported as preprod.
            if (prefs.getEnvironment()!!.contains("STAGINGREF", true)) {
                data.put(TealiumConst.envKey, "preprod")
            } else {
                data.put(TealiumConst.envKey, prefs.getEnvironment())
            }
            data.put(TealiumConst.pageCountryKey, prefs.getMarket())
            data.put(TealiumConst.pagePlatformKey, prefs.getAppName())
            data.put(TealiumConst.pageNameKey, "N/A")
            // Caller-supplied visitor IDs win; stored ones fill in only when missing and
            // non-empty.
            if (!data.has("visitor_id_aecid") && !prefs.getIdMarket().isNullOrEmpty()) {
                data.put("visitor_id_aecid", prefs.getIdMarket())
            }
            if (!data.has("visitor_id_aecid_group") && !prefs.getIdGroupValue().isNullOrEmpty()) {
                data.put("visitor_id_aecid_group", prefs.getIdGroupValue())
            }
            data.put(TealiumConst.accountKey, "YOUR_TEALIUM_ACCOUNT")
            data.put(TealiumConst.profileKey, "YOUR_TEALIUM_PROFILE")
            data.put(TealiumConst.datasourceKey, "YOUR_TEALIUM_DATASOURCE")
            val log = printer!!
            log.info("Tealium JsonObject: $data")
            // Errors on this thread escape the surrounding try.
            Thread { HttpApi.postTealiumEvent(data, log) }.start()
        } catch (e: Exception) {
            Log.w("TealiumTracker ", "Exception : " + e.message)
            e.printStackTrace()
        }
    }
}
