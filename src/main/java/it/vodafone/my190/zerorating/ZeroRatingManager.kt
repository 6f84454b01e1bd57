/*
 * Attaches the injected zero-rating lifecycle callback to the application, so it gets every
 * activity's lifecycle events once register is called.
 */
package it.vodafone.my190.zerorating

import android.app.Application
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ZeroRatingManager @Inject constructor(
    private val application: Application,
    private val callback: ZeroRatingActivityLifecycleCallback
) {

    fun register() {
        application.registerActivityLifecycleCallbacks(callback)
    }
}
