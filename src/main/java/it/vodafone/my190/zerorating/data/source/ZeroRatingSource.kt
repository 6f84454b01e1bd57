/*
 * Calls three session endpoints by appending a fixed path to a host from remote config, and logs
 * each response. The host is chosen once, when the object is created. The calls don't depend on
 * each other, so calling them in start, keep, end order is the caller's job.
 */
package it.vodafone.my190.zerorating.data.source

import it.vodafone.common.MyVFLog
import it.vodafone.my190.mobileservices.remoteconfig.getZeroRatingHost
import it.vodafone.my190.mobileservices.remoteconfig.getZeroRatingHostStaging

class ZeroRatingSource constructor(private val service: ZeroRatingService) {
    // Compares the build flavor with the production flavor
    private val baseUrl = "${if ("prod".equals("prod", true)) getZeroRatingHost() else getZeroRatingHostStaging()}"

    /**
     * The response is only logged; it is never returned or inspected.
     */
    suspend fun start() {
        service.fetch("${baseUrl}$START_PATH").let {
            MyVFLog.log(TAG, "start $it")
        }
    }

    suspend fun keep() {
        service.fetch("${baseUrl}$KEEP_PATH").let {
            MyVFLog.log(TAG, "keep $it")
        }
    }

    suspend fun end() {
        service.fetch("${baseUrl}$END_PATH").let {
            MyVFLog.log(TAG, "end $it")
        }
    }

    companion object {
        private val TAG = ZeroRatingSource::class.java.simpleName
        /**
         * Each path is appended straight to baseUrl, so the host value must end with a slash for
         * the URL to be well formed.
         */
        private const val START_PATH = "zr/session/start/"
        private const val KEEP_PATH = "zr/session/keep/"
        private const val END_PATH = "zr/session/end/"
    }
}
