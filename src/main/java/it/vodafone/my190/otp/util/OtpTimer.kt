/*
 * Runs a one-second OTP countdown and keeps the seconds left in StorageManager, so a new timer
 * resumes where the last one stopped. Each tick and the finish store the value and pass it to the
 * callback. startTimer starts a countdown only when none is held, and reset cancels and drops it
 * so the next start builds a new one.
 */
package it.vodafone.my190.otp.util

import android.os.CountDownTimer
import it.vodafone.my190.storage.StorageManager

class OtpTimer(val onRemainingTimeReceived: (remainingTime: Int) -> Unit = {}) {
    private var timer: CountDownTimer? = null

    private val remainingSeconds: Int
        get() = StorageManager.getInstance().otpTimerRemainingTime

    fun cancelTimer() {
        timer?.cancel()
    }

    fun startTimer(reset: Boolean) {
        // A stored zero means the last countdown ended, so it restarts from 31.
        if (reset || remainingSeconds == 0) {
            StorageManager.getInstance().otpTimerRemainingTime = INITIAL_TIME
            this.reset()
            onRemainingTimeReceived(INITIAL_TIME)
        }

        // While a countdown runs, a call without reset leaves it running.
        if (timer == null) {
            timer =
                object : CountDownTimer(remainingSeconds * MILLIS, MILLIS) {
                    override fun onTick(millisUntilFinished: Long) {
                        val storage = StorageManager.getInstance()
                        // Integer division rounds down, so 30600 ms left gives 30.
                        val remainingTime = (millisUntilFinished / MILLIS).toInt()
                        storage.otpTimerRemainingTime = remainingTime
                        onRemainingTimeReceived(remainingTime)
                    }

                    override fun onFinish() {
                        StorageManager.getInstance().otpTimerRemainingTime = STOP_TIME
                        onRemainingTimeReceived(STOP_TIME)
                        // Dropping the finished timer lets the next startTimer create a fresh one.
                        reset()
                    }
                }.apply { start() }
        }
    }

    fun reset() {
        cancelTimer()
        timer = null
    }

    companion object {
        private const val INITIAL_TIME = 31

        private const val STOP_TIME = 0

        private const val MILLIS = 1000L
    }
}
