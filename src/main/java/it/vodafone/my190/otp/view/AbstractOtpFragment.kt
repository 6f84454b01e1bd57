/*
 * Hosts the OTP Compose screen for subclasses, which supply the view model and a callback for
 * validation state. An injected SMS delegate is set up on attach and torn down on detach. Each
 * code its callback delivers goes to the view model as a complete OTP.
 */
package it.vodafone.my190.otp.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import it.vodafone.my190.sms.SmsOtpDelegate
import javax.inject.Inject

/**
 * Base fragment hosting the otp composable.
 */
@AndroidEntryPoint
abstract class AbstractOtpFragment : Hilt_AbstractOtpFragment() {
    abstract val viewModel: AbstractOtpViewModel

    abstract val otpCallback: (OtpUiState) -> Unit

    @Inject
    lateinit var smsOtpDelegate: SmsOtpDelegate

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The view model is read here, so it must be usable once the fragment is attached.
        smsOtpDelegate.setUp(fragmentClass = javaClass, otpLength = viewModel.otpLength) {
            viewModel.updateOtp(otp = it, otpComplete = true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        ComposeView(requireContext()).apply {
            // The composition is freed when the view's lifecycle ends, not when the fragment does.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                OtpScreen(otpViewModel = viewModel, validationStateCallback = otpCallback)
            }
        }

    override fun onDetach() {
        super.onDetach()
        // Pairs with the setUp in onAttach, so the delegate stays active only while the fragment
        // is attached.
        smsOtpDelegate.tearDown()
    }
}
