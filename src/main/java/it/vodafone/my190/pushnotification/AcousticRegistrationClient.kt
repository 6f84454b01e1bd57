/*
 * Exposes push registration values read from the SDK registration client; each is computed on
 * first access, then cached, null included, when the client or details are missing.
 */
package it.vodafone.my190.pushnotification

import android.content.Context
import co.ralbevio.mobile.push.sdk.api.MceSdk

class AcousticRegistrationClient(
    private val context: Context,
) {

    val appKey by lazy {
        MceSdk.getRegistrationClient()?.getAppKey(context)
    }

    val channelId by lazy {
        MceSdk.getRegistrationClient()?.getRegistrationDetails(context)?.channelId
    }

    val userId by lazy {
        MceSdk.getRegistrationClient()?.getRegistrationDetails(context)?.userId
    }
}
