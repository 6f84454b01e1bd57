package com.lanlazo.misnap.workflow.fragment

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lanlazo.misnap.core.MiSnapSettings
import com.lanlazo.misnap.workflow.MiSnapFinalResult
import com.lanlazo.misnap.workflow.MiSnapWorkflowError
import com.lanlazo.misnap.workflow.MiSnapWorkflowStep

/**
 * State of the running workflow step, shared by its screens: the step's settings, the capture under review and
 * the step's outcome (a final result or an error), which the workflow activity waits for.
 */
class MiSnapWorkflowViewModel : ViewModel() {
    private val settings = MutableLiveData<MiSnapSettings?>()
    private var current: MiSnapFinalResult? = null
    private val outcome = MutableLiveData<MiSnapWorkflowStep.Result?>()

    fun settingsLiveData(): LiveData<MiSnapSettings?> = settings

    fun outcomeLiveData(): LiveData<MiSnapWorkflowStep.Result?> = outcome

    /** Starts a step: new settings, nothing captured, no outcome. */
    fun startStep(stepSettings: MiSnapSettings) {
        current = null
        outcome.value = null
        settings.value = stepSettings
    }

    fun currentResult(): MiSnapFinalResult? = current

    fun updateCurrentResult(result: MiSnapFinalResult?) {
        current = result
    }

    fun postFinalResult(result: MiSnapFinalResult) {
        outcome.postValue(MiSnapWorkflowStep.Result.Success(result))
    }

    fun postWorkflowError(context: Context, error: MiSnapWorkflowError) {
        Log.w("MiSnapWorkflow", "Workflow error in ${context.javaClass.simpleName}: $error")
        outcome.postValue(MiSnapWorkflowStep.Result.Error(error))
    }

    fun postNavigationError(error: NavigationError) {
        Log.e("MiSnapWorkflow", "Navigation error in ${error.screen.simpleName}: ${error.action}", error.exception)
        outcome.postValue(MiSnapWorkflowStep.Result.Error(MiSnapWorkflowError.Navigation(error.exception.message)))
    }
}
