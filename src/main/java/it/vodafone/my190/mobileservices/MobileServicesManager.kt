/*
 * Gathers the mobile-services entry points: a support check that rejects emulators, remote config
 * and analytics startup, and asynchronous push-token retrieval.
 */
package it.vodafone.my190.mobileservices

import android.app.Application

import com.google.firebase.crashlytics.internal.common.CommonUtils

import it.vodafone.my190.mobileservices.analytics.initAnalytics
import it.vodafone.my190.mobileservices.cloudmessaging.CloudMessaging
import it.vodafone.my190.mobileservices.remoteconfig.initRemoteConfig

class MobileServicesManager {

    companion object {

        fun isSupported() = !CommonUtils.isEmulator()

        fun initialize(application: Application) {
            initRemoteConfig(application)
            initAnalytics(application)
        }

        @JvmStatic
        fun requestId(pushIdCallback: (String) -> Unit) {
            // The callback runs later, and only if the token fetch succeeds.
            CloudMessaging.fetchPushToken { pushIdCallback(it) }
        }
    }
}
