/*
 * Connects a shake sensor library to the bug report screen. start sets the detector threshold from
 * the chosen sensitivity and registers it with the sensor manager, and stopDetection unregisters
 * it. Each detected shake calls the registered listener unless there is no current activity, that
 * activity is finishing, or it is already the bug report screen. The listener starts as null, so
 * shakes do nothing until register is called.
 */
package com.ixvoza.lib.seclibng.customerchannel.managers.bugreport

import android.hardware.SensorManager

import androidx.annotation.VisibleForTesting
import com.jalvovo.ShakeDetector

import com.ixvoza.lib.seclibng.customerchannel.interfaces.ShakeDetectorHandler
import com.ixvoza.lib.seclibng.customerchannel.ui.BugReportActivity
import com.ixvoza.lib.seclibng.customerchannel.utils.ShakeSensitivity
import com.ixvoza.lib.seclibng.utilities.interfaces.lifecycle.ActivityDetailsManager

/**
 * Implements the shake listener and launches the bug report screen.
 *
 * @param sensorManager The provided sensor manager
 * @param activityDetailsManager The activity life cycle listener
 */
class ShakeDetectorHandlerImp(
    private val sensorManager: SensorManager,
    private val activityDetailsManager: ActivityDetailsManager
) : ShakeDetectorHandler, ShakeDetector.ShakeListener {

    @VisibleForTesting
    var onShakeDetector: OnShakeDetectedListener? = null

    /**
     * The detector is created with this object as its listener, so every shake it detects arrives
     * in onShake.
     */
    @VisibleForTesting
    val shakeDetector: ShakeDetector = ShakeDetector(this)

    override fun onShake() {
        val currentActivity = activityDetailsManager.currentActivity
        // These checks keep a second bug report screen from opening on top of an existing one or
        // on an activity that is closing.
        if (currentActivity != null && !currentActivity.isFinishing) {
            if (currentActivity !is BugReportActivity) {
                onShakeDetector?.launchBugReportScreen()
            }
        }
    }

    override fun register(onShakeDetector: OnShakeDetectedListener) {
        this.onShakeDetector = onShakeDetector
    }

    override fun start(sensitivity: ShakeSensitivity) {
        shakeDetector.setThreshold(sensitivity.threshold)
        shakeDetector.register(sensorManager)
    }

    override fun stopDetection() {
        shakeDetector.unregister()
    }
}
