/*
 * Registers an SMS OTP fragment-lifecycle listener on the activity's fragment manager once the
 * activity is ready, and removes it on tearDown. setUp keeps the listener in callbacks so tearDown
 * unregisters that same instance; a tearDown before any setUp finds null and does nothing.
 */
package it.vodafone.my190.sms

import it.vodafone.my190.activity.OnActivityPerformer

import javax.inject.Inject

class SmsOtpDelegate @Inject constructor(
    private val onActivityPerformer: OnActivityPerformer,
    private val smsOtpFLCFactory: SmsOtpFragmentLifecycleCallbacks.Factory,
) {
    private var callbacks: SmsOtpFragmentLifecycleCallbacks? = null

    private fun newCallbacks(
        fragmentClass: Class<*>,
        otpLength: Int,
        callback: (String) -> Unit,
    ) = smsOtpFLCFactory.create(fragmentClass, otpLength, callback)

    fun setUp(
        fragmentClass: Class<*>,
        otpLength: Int,
        callback: (String) -> Unit,
    ) {
        onActivityPerformer.runWhenReady { activity ->
            newCallbacks(fragmentClass, otpLength, callback).also {
                // Passing true makes the listener also follow fragments nested in child fragment
                // managers.
                activity.supportFragmentManager.registerFragmentLifecycleCallbacks(it, true)
                callbacks = it
            }
        }
    }

    fun tearDown() {
        onActivityPerformer.runWhenReady { activity ->
            callbacks?.also {
                activity.supportFragmentManager.unregisterFragmentLifecycleCallbacks(it)
            }
        }
    }
}
