package it.vodafone.my190.otp.view

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.vodafone.my190.otp.util.OtpTimer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Base view model powering the otp screen. It drives the countdown timer and exposes immutable
 * [OtpUiState] updates for the Compose surface.
 */
abstract class AbstractOtpViewModel : ViewModel() {
    /**
     * Runs during base construction, before subclass properties are set, so overrides must not
     * depend on them.
     */
    protected val mutableState = MutableStateFlow(createInitialState())
    private val state = mutableState.asStateFlow()
    val uiState: StateFlow<OtpUiState> get() = state

    open val otpLength: Int
        get() = 6

    protected abstract fun createInitialState(): OtpUiState

    private val timer by lazy {
        OtpTimer { remainingTime ->
            viewModelScope.launch(Dispatchers.Main) {
                setRemainingTime(remainingTime)
            }
        }
    }

    init {
        startTimer()
    }

    fun startTimer(reset: Boolean = false) {
        timer.startTimer(reset)
    }

    override fun onCleared() {
        super.onCleared()
        // Stores the full time again so a later screen does not resume this countdown, then stops
        // the countdown that call restarts.
        timer.startTimer(reset = true)
        timer.reset()
    }

    fun clearOtp() {
        mutableState.update { it.withIdle("") }
    }

    fun updateOtp(
        otp: String,
        otpComplete: Boolean,
    ) {
        // Only complete digit-only input becomes success; anything else stays idle with the text
        // kept.
        if (TextUtils.isDigitsOnly(otp) && otpComplete) {
            mutableState.update { it.withSuccess(otp) }
            // State becomes success before the subclass reacts.
            onOtpComplete(otp)
        } else {
            mutableState.update { it.withIdle(otp) }
        }
    }

    private fun setRemainingTime(remainingTime: Int) {
        mutableState.update { it.withRemainingTime(remainingTime) }
    }

    protected abstract fun onOtpComplete(otp: String)
}
