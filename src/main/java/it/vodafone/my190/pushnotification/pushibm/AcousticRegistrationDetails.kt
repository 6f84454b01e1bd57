/*
 * Reads the push SDK's app key, channel id and user id for the held context. Each getter asks
 * MceSdk for the registration client on every call, and nothing is cached in this class.
 */
package it.vodafone.my190.pushnotification.pushibm

import android.content.Context
import co.ralbevio.mobile.push.sdk.api.MceSdk

class AcousticRegistrationDetails(private val context: Context) {
    fun getAppKey(): String? {
        return MceSdk.getRegistrationClient().getAppKey(context)
    }

    fun getChannelId(): String? {
        return MceSdk.getRegistrationClient().getRegistrationDetails(context).channelId
    }

    fun getUserId(): String? {
        return MceSdk.getRegistrationClient().getRegistrationDetails(context).userId
    }

}
