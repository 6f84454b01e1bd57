/*
 * Lets page JavaScript forward analytics events and views to TealiumHelper. Each method parses a
 * JSON object string into a map with Gson and passes it along with the name. Calls with a null or
 * empty name or data return without tracking.
 */
package it.vodafone.my190.hybrid.bridge

import android.webkit.JavascriptInterface
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import it.vodafone.my190.tealium.TealiumHelper
import org.json.JSONException

class TealiumJSBridge(private val tealiumHelper: TealiumHelper) {

    @JavascriptInterface
    @Throws(JSONException::class)
    fun trackEvent(eventName: String?, data: String?) {
        if (eventName == null || eventName.isEmpty() || data == null || data.isEmpty()) return
        // Malformed JSON makes Gson throw out of this call. Numbers in the resulting map come back
        // as Double.
        val eventMap: Map<String, Any> = Gson().fromJson(data, object : TypeToken<Map<String, Any>>() {}.type)
        tealiumHelper.trackEvent(eventName, eventMap)
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    fun trackView(eventName: String?, data: String?) {
        if (eventName == null || eventName.isEmpty() || data == null || data.isEmpty()) return
        val viewMap: Map<String, Any> = Gson().fromJson(data, object : TypeToken<Map<String, Any>>() {}.type)
        tealiumHelper.trackView(eventName, viewMap)
    }
}
