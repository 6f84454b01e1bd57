/*
 * Logs each session call under the class name and then hands it to ZeroRatingSource. start, keep
 * and end map one to one onto the source, and this class keeps no state of its own.
 */
package it.vodafone.my190.zerorating.data

import it.vodafone.common.MyVFLog
import it.vodafone.my190.zerorating.data.source.ZeroRatingSource

class ZeroRatingRepository constructor(
    private val source: ZeroRatingSource
) {
    suspend fun start() {
        MyVFLog.log(TAG, "start() called")
        source.start()
    }

    suspend fun keep() {
        MyVFLog.log(TAG, "keep() called")
        source.keep()
    }

    suspend fun end() {
        MyVFLog.log(TAG, "end() called")
        source.end()
    }

    companion object {
        private val TAG = ZeroRatingRepository::class.java.simpleName
    }
}
