package com.ixvoza.idsdk.id.utils.smapi

import com.ixvoza.lib.seclibng.SecLib
import com.ixvoza.lib.seclibng.analytics.logCustomEvent

/**
 * Logs the SDK's events to SMAPI, SecLib's analytics. The params are read like IDSDKEvents reads
 * them: name, description, page, sub-page, then key/value pairs (a key without a value is
 * dropped). Nothing is logged while SecLib is not set up.
 */
object Smapi {

    @JvmStatic
    fun logEvent(vararg params: String?) {
        if (params.isEmpty()) return
        val fields = HashMap<String, String>()
        var i = 4
        while (i + 1 < params.size) {
            fields[params[i].orEmpty()] = params[i + 1].orEmpty()
            i += 2
        }
        SecLib.getInstance().logCustomEvent(
            params[0].orEmpty(),
            params.getOrNull(1).orEmpty(),
            params.getOrNull(2),
            params.getOrNull(3),
            fields
        )
    }

    @JvmStatic
    fun logEvent2(vararg params: String?) = logEvent(*params)
}
