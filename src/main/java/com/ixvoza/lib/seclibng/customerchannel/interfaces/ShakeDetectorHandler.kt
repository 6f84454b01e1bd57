package com.ixvoza.lib.seclibng.customerchannel.interfaces

import com.ixvoza.lib.seclibng.customerchannel.managers.bugreport.OnShakeDetectedListener
import com.ixvoza.lib.seclibng.customerchannel.utils.ShakeSensitivity

/**
 * An interface for handling shake detection events.
 * Enables the ability to register a listener for shake detection events and start and stop the shake detection process
 * with a specified sensitivity level.
 */
interface ShakeDetectorHandler {
    /**
     * Registers a listener for shake detection events.
     *
     * @param onShakeDetector the listener to be registered
     */
    fun register(onShakeDetector: OnShakeDetectedListener)

    /**
     * Starts the shake detection process with the specified sensitivity level.
     *
     * @param sensitivity the sensitivity level to use for shake detection
     */
    fun start(sensitivity: ShakeSensitivity)

    /**
     * Stops the shake detection process.
     */
    fun stopDetection()
}
