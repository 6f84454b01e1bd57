package com.ixvoza.idsdk.id.analytics

import android.content.Context
import android.content.Intent
import android.util.Log
import com.ixvoza.idsdk.id.utils.Utility
import com.ixvoza.idsdk.id.utils.smapi.SmapiConstants
import java.io.Serializable

class IDSDKEvents : Serializable {

    var eventName: String? = null
    var category: String? = null
    var label: String? = null
    var extraValue: String? = null

    var params: Map<String, String>? = null

    companion object {

        private val TAG = "IDSDKEvents"

        val EVENT_ACTION = "com.ixvoza.idsdk.analytics.events"
        val EVENT_EXTRA = "idsdk_event"

        /**
         * Useful to send all parameters together
         * @param activity - The Activity used to send this event
         * @param event - The event to be broadcast
         */
        private fun sendBroadcast(activity: Context, event: IDSDKEvents) {
            val broadcastIntent = Intent()
            broadcastIntent.action = EVENT_ACTION
            broadcastIntent.setPackage(activity.packageName)
            // Also delivers the broadcast to receivers in apps that are in the stopped state.
            broadcastIntent.flags = Intent.FLAG_INCLUDE_STOPPED_PACKAGES
            // The whole event travels as a Serializable extra, so all of its fields must stay
            // serializable.
            broadcastIntent.putExtra(EVENT_EXTRA, event)
            activity.sendBroadcast(broadcastIntent)

        }

        /**
         * @param activity - The Activity used to send this event
         * @param params - The Parameters to be sent to 3PLA,
         *                    The number of expected parameters is variable
         *                        The first parameter is ALWAYS the name of the event
         *                        The second parameter is ALWAYS the category of the event
         *                        The third parameter is ALWAYS the label of the event
         *                        The four parameter is ALWAYS the extra value of the event
         */
        fun sendEvent(activity: Context, vararg values: String?) {
            // A null value (e.g. a preference not stored yet) is sent as an empty string.
            val params = values.map { it.orEmpty() }
            // The event name is mandatory; category, label and value keep
            // SmapiConstants.DEFAULT_VALUE when their params are absent.
            if (params.size < 1) {
                throw IllegalArgumentException("sendEvent() needs at least the name of the event")
            }
            var category = SmapiConstants.DEFAULT_VALUE
            var label = SmapiConstants.DEFAULT_VALUE
            var value = SmapiConstants.DEFAULT_VALUE
            val name = params[0]

            val map = HashMap<String, String>()

            // Params at indices 1 to 3 fill category, label and value in that order.
            when {
                params.size == 2 -> {

                    category = params[1]
                }
                params.size == 3 -> {
                    category = params[1]
                    label = params[2]
                }
                params.size >= 4 -> {
                    category = params[1]
                    label = params[2]
                    value = params[3]
                }
            }

            // Convert pairs to map
            if (params.size > 4) {
                val loopMax: Int
                // Key/value pairs start at index 4. With 7 params loopMax is 6, so params[4] maps
                // to params[5] and params[6] is dropped; with 5 params no pair is added.
                if (params.size % 2 == 0) {
                    loopMax = params.size
                } else {
                    loopMax = params.size - 1
                    // we don't add the last key if the key does not have a value
                    // SO, we discard the last parameter if it does not have a pair:

                }
                (4 until loopMax step 2).forEach { i ->
                    map[params[i]] = params[i + 1]
                }

                // These two keys are added only when there are more than four params, and they
                // overwrite pair keys with the same names; otherwise the map stays empty.
                map["idsdk-version"] = "1.0.60"
                map["time"] = Utility.formatDateTime(System.currentTimeMillis())
            }
            val event = IDSDKEvents().apply {
                eventName = name
                this.category = category
                this.label = label
                extraValue = value
                this.params = map
            }

            Log.i(TAG, event.eventName!!)
            Log.i(TAG, event.label!!)
            Log.i(TAG, event.extraValue!!)
            Log.i(TAG, event.category!!)

            for (key in map.keys) {
                val value = map[key]

                Log.i(TAG, "Key: $key")
                Log.i(TAG, "Value: $value")
            }
            sendBroadcast(activity, event)
        }
    }
}
