/*
 * Waits for survey data from a shared counters model and, once its delay has passed, opens the
 * survey through a sticky deep link. The mapped LiveData hides incomplete data, observeSurveyData
 * starts one countdown per observation, and on finish it runs the link and removes the observers.
 */
package it.vodafone.my190.stickyfeed.domain.usecases

import android.os.CountDownTimer
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import it.vodafone.common.MyVFLog
import it.vodafone.my190.datamodels.CountersDataModel
import it.vodafone.my190.deeplinking.DeepLinkExecutor
import it.vodafone.my190.stickyfeed.data.models.NativeSurveyData

class NativeSurveyManager(private val deepLinkExecutor: DeepLinkExecutor) {

    private val TAG = "NativeSurveyManager"
    private var countDownTimer: CountDownTimer? = null
    /**
     * Maps to null unless there is both a non-empty sticky ID and a delay, so the observer only
     * ever sees usable data.
     */
    private val nativeSurveyData: LiveData<NativeSurveyData?> = CountersDataModel.surveyLiveData.map { data ->
        val checkStickyID = data == null || data.stickyID.isNullOrEmpty()
        val checkDelay = data == null || data.delay == null
        if (checkStickyID || checkDelay) {
            null
        } else data
    }

    fun observeSurveyData(lifecycleOwner: LifecycleOwner) {
        // This guard is local to each call, so it only blocks repeat emissions within one
        // observation.
        var surveyStarted = false
        nativeSurveyData.observe(lifecycleOwner) { data ->
            data?.let {
                if (surveyStarted) {
                    return@observe
                } else {
                    surveyStarted = true
                    val delay = data.delay ?: 0L
                    // Ticks are ignored. With a delay of 5000, onFinish fires after about five
                    // seconds.
                    countDownTimer = object : CountDownTimer(delay, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                        }
                        override fun onFinish() {
                            try {
                                val deeplink = "myvfit://sticky/${data.stickyID}"
                                deepLinkExecutor.executeAnchor(deeplink)
                                // Stops later emissions from starting another countdown.
                                nativeSurveyData.removeObservers(lifecycleOwner)
                                surveyStarted = false
                            } catch (e: Exception) {
                                MyVFLog.d(TAG, e.message, e)
                            }
                        }
                    }.start()
                }
            }
        }
    }
    fun resetTimer() {
        countDownTimer?.cancel()
        MyVFLog.debug(TAG, "tnpsCountDownTimer has been reset.")
    }

}
