/*
 * Hosts the summary screen for one MFA step as a Compose view. newInstance stores the step name
 * and an optional phone number in the arguments, and onCreate reads them back to load the step's
 * content into the summary view model. When the screen's callback fires, the fragment tracks the
 * page and then sends the step's action to the navigation view model it shares with the parent.
 */
package it.vodafone.my190.multifactorauth.ui.summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import it.vodafone.my190.multifactorauth.ui.navigation.MFAStep
import it.vodafone.my190.multifactorauth.ui.navigation.viewmodel.MFANavigationViewModel
import it.vodafone.my190.ui.KeyboardUtils

@AndroidEntryPoint
class MFASummaryFragment : Hilt_MFASummaryFragment() {

    // Shared with the parent fragment that hosts the MFA flow
    private val navigationViewModel by viewModels<MFANavigationViewModel>(ownerProducer = { requireParentFragment() })
    private val summaryViewModel by viewModels<MFASummaryViewModel>()

    /**
     * Holds the MFAStep name written by newInstance, which lets MFAStep.valueOf turn it back into
     * the enum. When the arguments lack it, content loading, tracking and dispatch are all
     * skipped.
     */
    private var mfaStep: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var phoneNumberOtp: String? = null
        arguments?.let {
            mfaStep = it.getString(MFA_STEP)
            phoneNumberOtp = it.getString(PHONE_NUMBER_OTP)
        }

        mfaStep?.let {
            // A missing phone number is passed on as an empty string.
            summaryViewModel.updateStepContent(it, phoneNumberOtp.orEmpty())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle rather than to
            // detachment from the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MFASummaryScreen(summaryViewModel.uiState) {
                    mfaStep?.let {
                        summaryViewModel.trackPage(MFAStep.valueOf(it), navigationViewModel.isLoginWithMFA)
                        // Tracking runs first, so the page is recorded before the action reaches
                        // the navigation view model.
                        navigationViewModel.dispatch(summaryViewModel.actionForStep(it))
                    }
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        KeyboardUtils.hideKeyboard(view)
        mfaStep?.let {
            summaryViewModel.trackEvent(MFAStep.valueOf(it), navigationViewModel.isLoginWithMFA)
        }
    }

    companion object {

        fun newInstance(mfaStep: MFAStep, phoneNumberOtp: String?) =
            MFASummaryFragment().apply {
                arguments = Bundle().apply {
                    putString(MFA_STEP, mfaStep.name)
                    putString(PHONE_NUMBER_OTP, phoneNumberOtp)
                }
            }

        private const val MFA_STEP = "mfa_step"
        private const val PHONE_NUMBER_OTP = "phone_number_otp"
    }
}
